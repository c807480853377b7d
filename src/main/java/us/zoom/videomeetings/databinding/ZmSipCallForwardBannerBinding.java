/*
 * Holds typed references to the zm_sip_call_forward_banner layout: a ConstraintLayout root holding
 * an image button and a text view. inflate builds the tree and calls bind, which looks up both
 * children in turn and either builds the instance or throws a NullPointerException naming the
 * first child it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSipCallForwardBannerBinding implements ViewBinding {
    public final ZMPrismImageButton btnBanner;
    /**
     * Always the same object as rootView, since bind passes the root view for both.
     */
    public final ConstraintLayout layoutCallForwardBanner;
    private final ConstraintLayout rootView;
    public final ZMPrismTextView txtBannerInfo;

    public static ZmSipCallForwardBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true, viewGroup must be non-null, or addView throws; inflation itself never
     * attaches, so bind receives the layout's root.
     */
    public static ZmSipCallForwardBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_sip_call_forward_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmSipCallForwardBannerBinding(ConstraintLayout constraintLayout, ZMPrismImageButton zMPrismImageButton, ConstraintLayout constraintLayout2, ZMPrismTextView zMPrismTextView) {
        this.rootView = constraintLayout;
        this.btnBanner = zMPrismImageButton;
        this.layoutCallForwardBanner = constraintLayout2;
        this.txtBannerInfo = zMPrismTextView;
    }

    /**
     * id is set before each lookup so the throw reports the missing view: with btnBanner absent,
     * the message ends in id/btnBanner and txtBannerInfo is never searched.
     */
    public static ZmSipCallForwardBannerBinding bind(View view) {
        int id = R.id.btnBanner;
        ZMPrismImageButton zMPrismImageButton = (ZMPrismImageButton) ViewBindings.findChildViewById(view, id);
        if (zMPrismImageButton != null) {
            // Cast only after btnBanner is found; a root that is not a ConstraintLayout then
            // throws a ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.txtBannerInfo;
            ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (zMPrismTextView != null) {
                return new ZmSipCallForwardBannerBinding(constraintLayout, zMPrismImageButton, constraintLayout, zMPrismTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
