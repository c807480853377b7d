/*
 * Gives typed access to the zm_sip_income_emergency_pop layout. It uses the same twelve child IDs
 * and field types as ZmSipIncomeEmergencyBinding, but its root is a LinearLayout. inflate builds
 * the layout and passes its root to bind, which requires each child by ID before constructing the
 * binding. Any missing child makes bind throw instead of returning. Code that only touches the
 * shared fields can treat either binding alike, but getRoot returns a different type here.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipEmergencyTopView;

public final class ZmSipIncomeEmergencyPopBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to LinearLayout. A root of any other class makes bind
     * fail with ClassCastException, and only after all children have been found.
     */
    private final LinearLayout rootView;
    public final ImageView btnClose;
    public final ImageView btnListenerCall;
    public final SipEmergencyTopView emergencyTopView;
    /**
     * The root is itself a LinearLayout, but it is never looked up by ID. Only these inner panels
     * are.
     */
    public final LinearLayout panelCallBtns;
    public final LinearLayout panelMonitorCall;
    public final FrameLayout topView;
    public final TextView tvBuddyName;
    public final TextView tvPeerNumber;
    public final TextView tvStatus;
    public final TextView txtEmergencyView;
    public final TextView txtListenerCall;
    /**
     * Must be a Chronometer or a subclass in the layout, or the typed lookup in bind throws
     * ClassCastException.
     */
    public final Chronometer txtTimer;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every argument has been checked for null, so nothing is
     * validated here.
     */
    private ZmSipIncomeEmergencyPopBinding(LinearLayout rootView, ImageView btnClose,
            ImageView btnListenerCall, SipEmergencyTopView emergencyTopView, LinearLayout panelCallBtns,
            LinearLayout panelMonitorCall, FrameLayout topView, TextView tvBuddyName, TextView tvPeerNumber,
            TextView tvStatus, TextView txtEmergencyView, TextView txtListenerCall, Chronometer txtTimer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnListenerCall = btnListenerCall;
        this.emergencyTopView = emergencyTopView;
        this.panelCallBtns = panelCallBtns;
        this.panelMonitorCall = panelMonitorCall;
        this.topView = topView;
        this.tvBuddyName = tvBuddyName;
        this.tvPeerNumber = tvPeerNumber;
        this.tvStatus = tvStatus;
        this.txtEmergencyView = txtEmergencyView;
        this.txtListenerCall = txtListenerCall;
        this.txtTimer = txtTimer;
    }

    /**
     * Chains twelve lookups, each nested inside the previous null check, so the first missing view
     * stops the chain and leads to the throw at the end.
     */
    public static ZmSipIncomeEmergencyPopBinding bind(View view) {
        // id tracks the lookup underway, starting with btnClose, so the error below names the
        // first view that was not found.
        int id = R.id.btnClose;
        ImageView btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btnListenerCall;
            ImageView btnListenerCall = ViewBindings.findChildViewById(view, id);
            if (btnListenerCall != null) {
                id = R.id.emergencyTopView;
                SipEmergencyTopView emergencyTopView = ViewBindings.findChildViewById(view, id);
                if (emergencyTopView != null) {
                    id = R.id.panelCallBtns;
                    LinearLayout panelCallBtns = ViewBindings.findChildViewById(view, id);
                    if (panelCallBtns != null) {
                        id = R.id.panelMonitorCall;
                        LinearLayout panelMonitorCall = ViewBindings.findChildViewById(view, id);
                        if (panelMonitorCall != null) {
                            id = R.id.topView;
                            FrameLayout topView = ViewBindings.findChildViewById(view, id);
                            if (topView != null) {
                                id = R.id.tvBuddyName;
                                TextView tvBuddyName = ViewBindings.findChildViewById(view, id);
                                if (tvBuddyName != null) {
                                    id = R.id.tvPeerNumber;
                                    TextView tvPeerNumber = ViewBindings.findChildViewById(view, id);
                                    if (tvPeerNumber != null) {
                                        id = R.id.tvStatus;
                                        TextView tvStatus = ViewBindings.findChildViewById(view, id);
                                        if (tvStatus != null) {
                                            id = R.id.txtEmergencyView;
                                            TextView txtEmergencyView = ViewBindings.findChildViewById(view, id);
                                            if (txtEmergencyView != null) {
                                                id = R.id.txtListenerCall;
                                                TextView txtListenerCall = ViewBindings.findChildViewById(view, id);
                                                if (txtListenerCall != null) {
                                                    id = R.id.txtTimer;
                                                    Chronometer txtTimer = ViewBindings.findChildViewById(view, id);
                                                    if (txtTimer != null) {
                                                        // Every child exists, and the root is cast last.
                                                        return new ZmSipIncomeEmergencyPopBinding((LinearLayout) view, btnClose, btnListenerCall, emergencyTopView, panelCallBtns, panelMonitorCall, topView, tvBuddyName, tvPeerNumber, tvStatus, txtEmergencyView, txtListenerCall, txtTimer);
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
        // Example: if every view but txtTimer is present, eleven lookups succeed, id ends as
        // R.id.txtTimer, and the exception message ends in package:id/txtTimer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so no LayoutParams come from a parent until the caller adds the
     * root.
     */
    public static ZmSipIncomeEmergencyPopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipIncomeEmergencyPopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the new root is returned rather than viewGroup, and viewGroup
        // only supplies LayoutParams. A true attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_sip_income_emergency_pop, viewGroup, false);
        if (attachToParent) {
            // Added before binding, so a failing bind leaves the root already inside viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
