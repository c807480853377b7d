/*
 * Wraps the views of the zm_sip_call_history layout, whose root is a ZMPrismLinearLayout, in typed
 * final fields. The inflate methods create the view tree without attaching it during inflation,
 * optionally add it to a parent, then pass it to bind. bind searches the root for ten required
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. When all are found, the private constructor only stores them, so the instance
 * keeps no state beyond these references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpsi.ui.PSICallHistoryListview;

/**
 * All fields are set once by the constructor and are non-null for any instance bind returns.
 */
public final class ZmSipCallHistoryBinding implements ViewBinding {
    public final ZMPrismButton btnExitMode;
    public final ZMPrismTextView btnListEdit;
    public final ZMPrismButton btnMore;
    public final ZMPrismImageView ivAdditional;
    public final ZMPrismImageView ivKeyboard;
    public final ZMPrismImageView ivMoreNotifier;
    public final ZMPrismConstraintLayout layoutFilter;
    public final ZMPrismConstraintLayout layoutHeaderNewNav;
    /**
     * Typed as PSICallHistoryListview, so the view inflated under listviewCallHistory must be that
     * class or a subclass, or the cast in bind throws a ClassCastException.
     */
    public final PSICallHistoryListview listviewCallHistory;
    public final FrameLayout panelListViews;
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    private final ZMPrismLinearLayout rootView;
    public final TextView txtEmptyView;

    /**
     * No parent is given, so the root is not attached and gets no layout params from a container.
     */
    public static ZmSipCallHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, or addView throws. attachToRoot is false so that
     * inflate returns the layout's own root, which bind requires.
     */
    public static ZmSipCallHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_sip_call_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSipCallHistoryBinding(ZMPrismLinearLayout zMPrismLinearLayout, ZMPrismButton zMPrismButton, ZMPrismTextView zMPrismTextView, ZMPrismButton zMPrismButton2, ZMPrismImageView zMPrismImageView, ZMPrismImageView zMPrismImageView2, ZMPrismImageView zMPrismImageView3, ZMPrismConstraintLayout zMPrismConstraintLayout, ZMPrismConstraintLayout zMPrismConstraintLayout2, PSICallHistoryListview pSICallHistoryListview, FrameLayout frameLayout, TextView textView) {
        this.rootView = zMPrismLinearLayout;
        this.btnExitMode = zMPrismButton;
        this.btnListEdit = zMPrismTextView;
        this.btnMore = zMPrismButton2;
        this.ivAdditional = zMPrismImageView;
        this.ivKeyboard = zMPrismImageView2;
        this.ivMoreNotifier = zMPrismImageView3;
        this.layoutFilter = zMPrismConstraintLayout;
        this.layoutHeaderNewNav = zMPrismConstraintLayout2;
        this.listviewCallHistory = pSICallHistoryListview;
        this.panelListViews = frameLayout;
        this.txtEmptyView = textView;
    }

    /**
     * Each lookup first stores its id, so the final throw names exactly the first child not found;
     * children after it are never searched.
     */
    public static ZmSipCallHistoryBinding bind(View view) {
        int id = R.id.btnExitMode;
        ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (zMPrismButton != null) {
            id = R.id.btnListEdit;
            ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (zMPrismTextView != null) {
                id = R.id.btnMore;
                ZMPrismButton zMPrismButton2 = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (zMPrismButton2 != null) {
                    id = R.id.ivAdditional;
                    ZMPrismImageView zMPrismImageView = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                    if (zMPrismImageView != null) {
                        id = R.id.ivKeyboard;
                        ZMPrismImageView zMPrismImageView2 = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                        if (zMPrismImageView2 != null) {
                            id = R.id.ivMoreNotifier;
                            ZMPrismImageView zMPrismImageView3 = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
                            if (zMPrismImageView3 != null) {
                                // The resource id is layout_filter while the field is
                                // layoutFilter, so renaming the id in the layout means changing
                                // this reference, not the field name.
                                id = R.id.layout_filter;
                                ZMPrismConstraintLayout zMPrismConstraintLayout = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (zMPrismConstraintLayout != null) {
                                    id = R.id.layoutHeaderNewNav;
                                    ZMPrismConstraintLayout zMPrismConstraintLayout2 = (ZMPrismConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (zMPrismConstraintLayout2 != null) {
                                        id = R.id.listviewCallHistory;
                                        PSICallHistoryListview pSICallHistoryListview = (PSICallHistoryListview) ViewBindings.findChildViewById(view, id);
                                        if (pSICallHistoryListview != null) {
                                            id = R.id.panelListViews;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (frameLayout != null) {
                                                id = R.id.txtEmptyView;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    // The root is cast to ZMPrismLinearLayout only here,
                                                    // after every child has been found; any other root
                                                    // type throws a ClassCastException.
                                                    return new ZmSipCallHistoryBinding((ZMPrismLinearLayout) view, zMPrismButton, zMPrismTextView, zMPrismButton2, zMPrismImageView, zMPrismImageView2, zMPrismImageView3, zMPrismConstraintLayout, zMPrismConstraintLayout2, pSICallHistoryListview, frameLayout, textView);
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
        // For example, with txtEmptyView absent, id still holds R.id.txtEmptyView and the message
        // ends in id/txtEmptyView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
