/*
 * Binds the zm_sip_call_indicator_status_stub layout, whose root is itself a
 * SipCallIndicatorStatusView, with no children looked up. bind does no id search: it casts the
 * given view and stores it twice, so rootView and sipCallIndicatorStatus always refer to the same
 * object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipCallIndicatorStatusView;

public final class ZmSipCallIndicatorStatusStubBinding implements ViewBinding {
    public final SipCallIndicatorStatusView sipCallIndicatorStatus;
    private final SipCallIndicatorStatusView rootView;

    private ZmSipCallIndicatorStatusStubBinding(SipCallIndicatorStatusView rootView, SipCallIndicatorStatusView sipCallIndicatorStatus) {
        this.rootView = rootView;
        this.sipCallIndicatorStatus = sipCallIndicatorStatus;
    }

    public static ZmSipCallIndicatorStatusStubBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallIndicatorStatusStubBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_call_indicator_status_stub, parent, false);
        if (attachToParent) {
            // Attaching only after inflation keeps bind's argument the status view rather than the
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallIndicatorStatusStubBinding bind(View view) {
        // The only check is for null, which throws with the message rootView; a non-null view of
        // another type fails at the cast instead.
        if (view != null) {
            SipCallIndicatorStatusView statusView = (SipCallIndicatorStatusView) view;
            return new ZmSipCallIndicatorStatusStubBinding(statusView, statusView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public SipCallIndicatorStatusView getRoot() {
        return this.rootView;
    }
}
