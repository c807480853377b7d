/*
 * Gives typed access to the zm_sip_income_emergency layout. The inflate overloads build that
 * layout and pass its root to bind, which finds twelve child views by ID and hands them, with the
 * root, to the private constructor. bind returns a binding only when every child is present and
 * the root is a ConstraintLayout; otherwise it throws. All fields are final and set once, so a
 * binding never changes after it is created.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipEmergencyTopView;

public final class ZmSipIncomeEmergencyBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only after all twelve children have been
     * found.
     */
    private final ConstraintLayout rootView;
    public final ImageView btnClose;
    public final ImageView btnListenerCall;
    public final SipEmergencyTopView emergencyTopView;
    public final LinearLayout panelCallBtns;
    public final LinearLayout panelMonitorCall;
    /**
     * topView and emergencyTopView have separate IDs, and bind requires both to exist under the
     * root.
     */
    public final FrameLayout topView;
    public final TextView tvBuddyName;
    public final TextView tvPeerNumber;
    public final TextView tvStatus;
    public final TextView txtEmergencyView;
    public final TextView txtListenerCall;
    /**
     * Typed as Chronometer, so the view under txtTimer must be a Chronometer or a subclass, or the
     * lookup fails with ClassCastException.
     */
    public final Chronometer txtTimer;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private and unchecked: bind is the only caller and has already rejected every null.
     */
    private ZmSipIncomeEmergencyBinding(ConstraintLayout rootView, ImageView btnClose,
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
     * Looks up children in declaration order with one nested null check each. id is updated before
     * every lookup, so it always names the view being sought.
     */
    public static ZmSipIncomeEmergencyBinding bind(View view) {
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
                                                        // All twelve lookups succeeded, so only the root
                                                        // cast remains before construction.
                                                        return new ZmSipIncomeEmergencyBinding((ConstraintLayout) view, btnClose, btnListenerCall, emergencyTopView, panelCallBtns, panelMonitorCall, topView, tvBuddyName, tvPeerNumber, tvStatus, txtEmergencyView, txtListenerCall, txtTimer);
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
        // Example: with btnListenerCall missing, btnClose is found, id becomes
        // R.id.btnListenerCall, and that lookup returns null. The message then ends in
        // package:id/btnListenerCall. Lookups after the failing one are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root's layout attributes do not become LayoutParams until it
     * is added somewhere.
     */
    public static ZmSipIncomeEmergencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSipIncomeEmergencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams, and attachToRoot is false so the inflater
        // returns the new root itself. If attachToParent is true, parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.zm_sip_income_emergency, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind throws, the root remains inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
