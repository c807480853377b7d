/*
 * Binds the R.layout.zm_fax_cover_item_layout layout, rooted in a ConstraintLayout, to its four
 * child views so a caller can fill them without repeated lookups. inflate creates the tree and
 * hands it to bind. bind resolves btnMore, frameLayout, ivSmallPreview and tvTitle in that order
 * and throws on the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmFaxCoverItemLayoutBinding implements ViewBinding {
    public final ZMPrismButton btnMore;
    public final ZMPrismFrameLayout frameLayout;
    public final ZMPrismImageView ivSmallPreview;
    private final ConstraintLayout rootView;
    public final ZMPrismTextView tvTitle;

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    public static ZmFaxCoverItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A non-null viewGroup is required when attachToParent is true. The root is attached by
     * addView, not by the inflater.
     */
    public static ZmFaxCoverItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fax_cover_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmFaxCoverItemLayoutBinding(ConstraintLayout rootView, ZMPrismButton btnMore, ZMPrismFrameLayout frameLayout, ZMPrismImageView ivSmallPreview, ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.frameLayout = frameLayout;
        this.ivSmallPreview = ivSmallPreview;
        this.tvTitle = tvTitle;
    }

    /**
     * If, say, only ivSmallPreview is absent, the first two checks pass and id is left at
     * R.id.ivSmallPreview. The exception then names that view.
     */
    public static ZmFaxCoverItemLayoutBinding bind(View view) {
        int id = R.id.btnMore;
        ZMPrismButton btnMore = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (btnMore != null) {
            id = R.id.frameLayout;
            ZMPrismFrameLayout frameLayout = (ZMPrismFrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.ivSmallPreview;
                ZMPrismImageView ivSmallPreview = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                if (ivSmallPreview != null) {
                    id = R.id.tvTitle;
                    ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // Casting the root to ConstraintLayout throws ClassCastException when the
                        // tree has a different root type.
                        return new ZmFaxCoverItemLayoutBinding((ConstraintLayout) view, btnMore, frameLayout, ivSmallPreview, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
