/*
 * Binds one floating-reaction item: a LinearLayout root holding a Lottie animation, an image view,
 * a name text in a ConstraintLayout panel and two FrameLayout containers. The holder is created
 * only through bind, reached directly or from either inflate overload, and only after all six
 * children are found in the order they are declared. A failure at any lookup skips the rest and
 * raises a NullPointerException naming that child's resource. Each field is final, so binding a
 * different view tree needs a new holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmViewFloatingReactionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animReaction;

    @NonNull
    public final ImageView customReaction;

    /**
     * Typed as ZMCommonTextView, so a plain TextView under the item_name id would fail the
     * assignment with ClassCastException.
     */
    @NonNull
    public final ZMCommonTextView itemName;

    @NonNull
    public final ConstraintLayout panelName;

    @NonNull
    public final FrameLayout panelReaction;

    @NonNull
    public final FrameLayout textReactionContainer;

    /**
     * Convenience overload with a null parent and no attaching.
     */
    @NonNull
    public static ZmViewFloatingReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmViewFloatingReactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, so the inflater itself never attaches the
        // root.
        View root = inflater.inflate(R.layout.zm_view_floating_reaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmViewFloatingReactionItemBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animReaction, @NonNull ImageView customReaction,
            @NonNull ZMCommonTextView itemName, @NonNull ConstraintLayout panelName,
            @NonNull FrameLayout panelReaction, @NonNull FrameLayout textReactionContainer) {
        this.rootView = rootView;
        this.animReaction = animReaction;
        this.customReaction = customReaction;
        this.itemName = itemName;
        this.panelName = panelName;
        this.panelReaction = panelReaction;
        this.textReactionContainer = textReactionContainer;
    }

    @NonNull
    public static ZmViewFloatingReactionItemBinding bind(@NonNull View rootView) {
        int id;
        // The block exits only through the return below or a break. After a break, id names the
        // lookup that just failed.
        missingId: {
            id = R.id.anim_reaction;
            LottieAnimationView animReaction = ViewBindings.findChildViewById(rootView, id);
            if (animReaction == null) {
                break missingId;
            }

            id = R.id.custom_reaction;
            ImageView customReaction = ViewBindings.findChildViewById(rootView, id);
            if (customReaction == null) {
                break missingId;
            }

            id = R.id.item_name;
            ZMCommonTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.panel_name;
            ConstraintLayout panelName = ViewBindings.findChildViewById(rootView, id);
            if (panelName == null) {
                break missingId;
            }

            id = R.id.panel_reaction;
            FrameLayout panelReaction = ViewBindings.findChildViewById(rootView, id);
            if (panelReaction == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means all six children were
            // non-null.
            id = R.id.text_reaction_container;
            FrameLayout textReactionContainer = ViewBindings.findChildViewById(rootView, id);
            if (textReactionContainer == null) {
                break missingId;
            }

            return new ZmViewFloatingReactionItemBinding((LinearLayout) rootView, animReaction,
                    customReaction, itemName, panelName, panelReaction, textReactionContainer);
        }
        // Builds the error text from the resource name. If id were not a valid resource,
        // getResourceName would itself throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
