/*
 * Binds a ConstraintLayout-rooted layout with two image buttons, a text view and a divider view.
 * inflate builds the tree from the layout resource and hands the root to bind. bind resolves the
 * four children by id in a fixed order, throws on the first one missing, and otherwise stores each
 * one in a final field.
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

import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ItemviewCustomizeTabBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMPrismImageButton dragItemIb;
    @NonNull
    public final ZMPrismImageButton hideIb;
    @NonNull
    public final ZMPrismTextView tabNameTv;
    @NonNull
    public final View verticalDivider;

    /**
     * Inflates with no parent and no attachment, so the root has no container LayoutParams until
     * the caller adds it somewhere.
     */
    @NonNull
    public static ItemviewCustomizeTabBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemviewCustomizeTabBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the ConstraintLayout root, and not the parent, is returned
        // and can be cast in bind.
        View view = layoutInflater.inflate(R.layout.itemview_customize_tab_bar, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemviewCustomizeTabBarBinding(@NonNull ConstraintLayout rootView, @NonNull ZMPrismImageButton dragItemIb, @NonNull ZMPrismImageButton hideIb, @NonNull ZMPrismTextView tabNameTv, @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.dragItemIb = dragItemIb;
        this.hideIb = hideIb;
        this.tabNameTv = tabNameTv;
        this.verticalDivider = verticalDivider;
    }

    @NonNull
    public static ItemviewCustomizeTabBarBinding bind(@NonNull View view) {
        // Lookup order is drag button, hide button, name text, divider. id holds the current
        // lookup, so if tab_name_tv is absent, the message names tab_name_tv.
        int id = R.id.drag_item_ib;
        ZMPrismImageButton dragItemIb = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
        if (dragItemIb != null) {
            id = R.id.hide_ib;
            ZMPrismImageButton hideIb = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (hideIb != null) {
                id = R.id.tab_name_tv;
                ZMPrismTextView tabNameTv = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (tabNameTv != null) {
                    id = R.id.vertical_divider;
                    // Looked up as a plain View, so the divider may be any widget type.
                    View verticalDivider = ViewBindings.findChildViewById(view, id);
                    if (verticalDivider != null) {
                        // The cast throws ClassCastException if the view passed to bind is not a
                        // ConstraintLayout.
                        return new ItemviewCustomizeTabBarBinding((ConstraintLayout) view, dragItemIb, hideIb, tabNameTv, verticalDivider);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName renders the failing id as a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
