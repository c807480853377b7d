/*
 * Binds the zm_sip_call_monitor_status_view layout, whose root is a SipCallMonitorStatusView
 * containing the tvMonitorStatus TextView. The root is exposed both through getRoot and as the
 * public sipCallMonitorStatusView field, which hold the same object. bind finds only the text view
 * by id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipCallMonitorStatusView;

public final class ZmSipCallMonitorStatusViewBinding implements ViewBinding {
    public final SipCallMonitorStatusView sipCallMonitorStatusView;
    public final TextView tvMonitorStatus;
    private final SipCallMonitorStatusView rootView;

    private ZmSipCallMonitorStatusViewBinding(SipCallMonitorStatusView rootView, SipCallMonitorStatusView sipCallMonitorStatusView, TextView tvMonitorStatus) {
        this.rootView = rootView;
        this.sipCallMonitorStatusView = sipCallMonitorStatusView;
        this.tvMonitorStatus = tvMonitorStatus;
    }

    public static ZmSipCallMonitorStatusViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallMonitorStatusViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_call_monitor_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallMonitorStatusViewBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException before the missing-child check can run.
        SipCallMonitorStatusView sipCallMonitorStatusView = (SipCallMonitorStatusView) view;
        int id = R.id.tvMonitorStatus;
        TextView tvMonitorStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvMonitorStatus != null) {
            return new ZmSipCallMonitorStatusViewBinding(sipCallMonitorStatusView, sipCallMonitorStatusView, tvMonitorStatus);
        }
        // Reached only when tvMonitorStatus is absent among the root's descendants; the message
        // names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public SipCallMonitorStatusView getRoot() {
        return this.rootView;
    }
}
