/*
 * Binds an inflated translation panel layout whose root is a LinearLayout, keeping typed
 * references to its back button, close button, left button frame, title bar, translation target
 * list and two title text views. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent when asked, and then pass the new root to bind. bind looks up each required
 * child by ID and builds the binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the missing view. A binding holds no state beyond the views found at bind time.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmMmTranslationFragmentBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final ConstraintLayout panelTitleBar;

    @NonNull
    public final RecyclerView translationTargetsRecycleView;

    @NonNull
    public final ZMDynTextSizeTextView txtSubTitle;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so instances come only from bind, where every argument has already been checked
     * non-null; the argument order here must match the call in bind.
     */
    private ZmMmTranslationFragmentBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull ZMDynTextSizeTextView subTitleView, @NonNull ZMDynTextSizeTextView titleView) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.leftButton = frameLayout;
        this.panelTitleBar = constraintLayout;
        this.translationTargetsRecycleView = recyclerView;
        this.txtSubTitle = subTitleView;
        this.txtTitle = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmTranslationFragmentBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that a failed lookup leaves it holding that
        // view's ID; e.g. if btnBack is found but btnClose is not, the exception names btnClose's
        // resource.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.leftButton;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.panelTitleBar;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.translation_targets_recycle_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.txtSubTitle;
                            ZMDynTextSizeTextView subTitleView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (subTitleView != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView titleView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    // The root is cast to LinearLayout unchecked, so binding a
                                    // view of another type throws ClassCastException instead of
                                    // the missing-view error.
                                    return new ZmMmTranslationFragmentBinding((LinearLayout) view, imageButton, button, frameLayout, constraintLayout, recyclerView, subTitleView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmTranslationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes are not
        // resolved against any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmTranslationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; a non-null parent is still passed so it can supply the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_translation_fragment, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, since addView is called on it
            // directly.
            viewGroup.addView(inflate);
        }
        // bind runs after any addView and searches only the inflated subtree, so attaching does
        // not change which views are found.
        return bind(inflate);
    }
}
