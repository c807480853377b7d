/*
 * Binds the zm_sip_call_new_nav layout, a ZMPrismLinearLayout holding a ViewPager2, a ViewStub and
 * a ZMAlertView. bind resolves them in the order contentPager, stubCallForwardBanner, txtErrorMsg
 * and constructs the binding only after all three are found; otherwise it throws with the id of
 * the first one missing. The stubCallForwardBanner field keeps the ViewStub object itself, so
 * whatever the stub later inflates is not captured by this binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public final class ZmSipCallNewNavBinding implements ViewBinding {
    public final ViewPager2 contentPager;
    /**
     * Holds the placeholder as found at bind time. ViewStub.inflate replaces it in the hierarchy
     * and returns the new view, so the inflated banner has to be taken from that call, not from
     * this field.
     */
    public final ViewStub stubCallForwardBanner;
    public final ZMAlertView txtErrorMsg;
    private final ZMPrismLinearLayout rootView;

    private ZmSipCallNewNavBinding(ZMPrismLinearLayout rootView, ViewPager2 contentPager, ViewStub stubCallForwardBanner, ZMAlertView txtErrorMsg) {
        this.rootView = rootView;
        this.contentPager = contentPager;
        this.stubCallForwardBanner = stubCallForwardBanner;
        this.txtErrorMsg = txtErrorMsg;
    }

    public static ZmSipCallNewNavBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallNewNavBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_call_new_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallNewNavBinding bind(View view) {
        int id = R.id.contentPager;
        ViewPager2 contentPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (contentPager != null) {
            id = R.id.stubCallForwardBanner;
            // The stub can be found and cast only while it is still in the hierarchy, so bind has
            // to run before the stub is inflated.
            ViewStub stubCallForwardBanner = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (stubCallForwardBanner != null) {
                id = R.id.txtErrorMsg;
                ZMAlertView txtErrorMsg = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                if (txtErrorMsg != null) {
                    return new ZmSipCallNewNavBinding((ZMPrismLinearLayout) view, contentPager, stubCallForwardBanner, txtErrorMsg);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ZMPrismLinearLayout getRoot() {
        return this.rootView;
    }
}
