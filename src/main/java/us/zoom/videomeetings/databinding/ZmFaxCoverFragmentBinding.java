/*
 * Binds the R.layout.zm_fax_cover_fragment layout, rooted in a ZMPrismConstraintLayout, to twelve
 * typed child views plus the root. Callers either use one of the two inflate overloads or pass an
 * existing tree to bind, and both paths end in bind. bind walks the IDs in a fixed order, stops at
 * the first one absent, and only then builds the instance through the private constructor. The
 * resulting object holds references into one view tree and keeps no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmFaxCoverFragmentBinding implements ViewBinding {
    /**
     * Every public field is non-null, since bind throws before construction if any of them is
     * missing.
     */
    public final ZMPrismButton btnCancel;
    public final ZMPrismImageButton btnClose;
    public final ZMPrismButton btnSave;
    public final ZMPrismImageView imgPdf;
    public final ZMPrismImageView imgPreview;
    public final ZMPrismRelativeLayout infoBanner;
    public final ZMPrismConstraintLayout layoutCovers;
    public final ZMPrismLinearLayout layoutPreview;
    public final ZMPrismRecyclerView rvCover;
    /**
     * Private; getRoot returns it with the narrowed ZMPrismConstraintLayout type.
     */
    private final ZMPrismConstraintLayout rootView;
    public final ZMPrismConstraintLayout titleBar;
    public final ZMPrismTextView tvPreviewTitle;
    public final ZMPrismTextView tvTitle;

    /**
     * Same as inflating with a null parent and no attach, which leaves placement to the caller.
     */
    public static ZmFaxCoverFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmFaxCoverFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching happens explicitly afterwards,
        // so the same root reaches bind whether or not it joined the parent. viewGroup must be
        // non-null if attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_fax_cover_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type, so a
     * swapped argument would still compile but store the wrong view.
     */
    private ZmFaxCoverFragmentBinding(ZMPrismConstraintLayout rootView, ZMPrismButton btnCancel, ZMPrismImageButton btnClose, ZMPrismButton btnSave, ZMPrismImageView imgPdf, ZMPrismImageView imgPreview, ZMPrismRelativeLayout infoBanner, ZMPrismConstraintLayout layoutCovers, ZMPrismLinearLayout layoutPreview, ZMPrismRecyclerView rvCover, ZMPrismConstraintLayout titleBar, ZMPrismTextView tvPreviewTitle, ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.imgPdf = imgPdf;
        this.imgPreview = imgPreview;
        this.infoBanner = infoBanner;
        this.layoutCovers = layoutCovers;
        this.layoutPreview = layoutPreview;
        this.rvCover = rvCover;
        this.titleBar = titleBar;
        this.tvPreviewTitle = tvPreviewTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The twelve lookups are nested null checks, so a failure costs only the lookups up to the
     * missing view. For example, if btnCancel through layoutPreview are found but rvCover is not,
     * the ninth check fails, id stays R.id.rvCover, and the throw names it.
     */
    public static ZmFaxCoverFragmentBinding bind(View view) {
        // id tracks the ID being looked up so the exception can report it.
        int id = R.id.btnCancel;
        ZMPrismButton btnCancel = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnClose;
            ZMPrismImageButton btnClose = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.btnSave;
                ZMPrismButton btnSave = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (btnSave != null) {
                    id = R.id.imgPdf;
                    ZMPrismImageView imgPdf = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                    if (imgPdf != null) {
                        id = R.id.imgPreview;
                        ZMPrismImageView imgPreview = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                        if (imgPreview != null) {
                            id = R.id.infoBanner;
                            ZMPrismRelativeLayout infoBanner = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (infoBanner != null) {
                                id = R.id.layoutCovers;
                                ZMPrismConstraintLayout layoutCovers = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutCovers != null) {
                                    id = R.id.layoutPreview;
                                    ZMPrismLinearLayout layoutPreview = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (layoutPreview != null) {
                                        id = R.id.rvCover;
                                        ZMPrismRecyclerView rvCover = (ZMPrismRecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (rvCover != null) {
                                            id = R.id.titleBar;
                                            ZMPrismConstraintLayout titleBar = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (titleBar != null) {
                                                id = R.id.tvPreviewTitle;
                                                ZMPrismTextView tvPreviewTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvPreviewTitle != null) {
                                                    id = R.id.tvTitle;
                                                    ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvTitle != null) {
                                                        // The root cast is checked only here, after all
                                                        // children are found. A root of another type throws
                                                        // ClassCastException.
                                                        return new ZmFaxCoverFragmentBinding((ZMPrismConstraintLayout) view, btnCancel, btnClose, btnSave, imgPdf, imgPreview, infoBanner, layoutCovers, layoutPreview, rvCover, titleBar, tvPreviewTitle, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup; the message uses the full resource name of the missing
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
