/*
 * Turns a layout resource whose root is a ConstraintLayout into a typed holder for three text
 * views and a divider. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by resource ID and passes them to the private constructor. The holder only keeps
 * references and adds no behavior. bind needs every listed child to exist and fails with a
 * NullPointerException naming the first one that is absent, so instances come only from inflate or
 * bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Instances cannot change after creation: every view field is final and set once in the
 * constructor.
 */
public final class ZmItemConferenceBargeMenuNodeItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; in this class it is the same object as menuLayout, because bind passes
     * the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZMCommonTextView menuDesc;

    @NonNull
    public final View menuDivider;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final ZMCommonTextView menuText;

    @NonNull
    public final ZMCommonTextView tvVerified;

    @NonNull
    public static ZmItemConferenceBargeMenuNodeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent, so the root gets no layout params from a
        // container and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemConferenceBargeMenuNodeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout params.
        // Attaching is done separately below, which means bind receives the item root and not the
        // parent.
        View root = layoutInflater.inflate(R.layout.zm_item_conference_barge_menu_node_item, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the viewGroup must be non-null, or this call throws.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemConferenceBargeMenuNodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZMCommonTextView menuDesc, @NonNull View menuDivider, @NonNull ConstraintLayout menuLayout, @NonNull ZMCommonTextView menuText, @NonNull ZMCommonTextView tvVerified) {
        this.rootView = rootView;
        this.menuDesc = menuDesc;
        this.menuDivider = menuDivider;
        this.menuLayout = menuLayout;
        this.menuText = menuText;
        this.tvVerified = tvVerified;
    }

    @NonNull
    public static ZmItemConferenceBargeMenuNodeItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so on failure it holds the ID that was not found.
        // For example, if menu_desc and menu_divider exist but menu_text does not, the message
        // names menu_text.
        int id = R.id.menu_desc;
        ZMCommonTextView menuDesc = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (menuDesc != null) {
            id = R.id.menu_divider;
            View menuDivider = ViewBindings.findChildViewById(view, id);
            if (menuDivider != null) {
                // The root itself is used as menuLayout, so the view passed in must be a
                // ConstraintLayout or this cast throws ClassCastException.
                ConstraintLayout menuLayout = (ConstraintLayout) view;
                id = R.id.menu_text;
                ZMCommonTextView menuText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (menuText != null) {
                    id = R.id.tv_verified;
                    ZMCommonTextView tvVerified = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (tvVerified != null) {
                        return new ZmItemConferenceBargeMenuNodeItemBinding(menuLayout, menuDesc, menuDivider, menuLayout, menuText, tvVerified);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
