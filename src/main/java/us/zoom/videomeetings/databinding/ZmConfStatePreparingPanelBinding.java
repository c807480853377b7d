/*
 * Wraps the inflated preparing-panel layout and exposes its root plus seven child views as typed
 * final fields, so callers reach them without repeated findViewById calls. Both inflate overloads
 * end in bind, and bind can also be called directly on a view inflated elsewhere. bind resolves
 * every required child by resource id in a fixed order and builds an instance only when all are
 * present. Otherwise it throws, so a constructed binding never holds a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmConfStatePreparingPanelBinding implements ViewBinding {
    public final Button btnCancelLeaveMeeting;
    public final ConstraintLayout confStatePreparePanel;
    public final Group leaveCancelGroup;
    public final View placehoder;
    public final ProgressBar progressBar;
    public final ZMTipLayer tipLayerForPreparing;
    public final ConstraintLayout topbar;
    public final TextView txtConnecting;
    private final ConstraintLayout rootView;

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout params from a
     * container.
     */
    public static ZmConfStatePreparingPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmConfStatePreparingPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attachment is wanted. With true,
        // LayoutInflater returns the parent instead of the inflated view, and bind must receive
        // the layout's own root.
        View root = layoutInflater.inflate(R.layout.zm_conf_state_preparing_panel, viewGroup, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps the layout params that inflate generated from
            // viewGroup while still returning the inflated root.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same object as confStatePreparePanel, because bind passes the root view for
        // both.
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private ZmConfStatePreparingPanelBinding(ConstraintLayout rootView, Button btnCancelLeaveMeeting, ConstraintLayout confStatePreparePanel, Group leaveCancelGroup, View placehoder, ProgressBar progressBar, ZMTipLayer tipLayerForPreparing, ConstraintLayout topbar, TextView txtConnecting) {
        this.rootView = rootView;
        this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
        this.confStatePreparePanel = confStatePreparePanel;
        this.leaveCancelGroup = leaveCancelGroup;
        this.placehoder = placehoder;
        this.progressBar = progressBar;
        this.tipLayerForPreparing = tipLayerForPreparing;
        this.topbar = topbar;
        this.txtConnecting = txtConnecting;
    }

    /**
     * The local id is reassigned before each lookup, so when a lookup fails it still holds the id
     * of the first missing view. Lookups stop at the first null.
     */
    public static ZmConfStatePreparingPanelBinding bind(View view) {
        int id = R.id.btnCancelLeaveMeeting;
        Button btnCancelLeaveMeeting = (Button) ViewBindings.findChildViewById(view, id);
        if (btnCancelLeaveMeeting != null) {
            // The root carries the panel's own id, so it is cast rather than searched for. A root
            // that is not a ConstraintLayout fails here with ClassCastException, after the button
            // lookup has already succeeded.
            ConstraintLayout confStatePreparePanel = (ConstraintLayout) view;
            id = R.id.leaveCancelGroup;
            Group leaveCancelGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (leaveCancelGroup != null) {
                id = R.id.placehoder;
                View placehoder = ViewBindings.findChildViewById(view, id);
                if (placehoder != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.tipLayerForPreparing;
                        ZMTipLayer tipLayerForPreparing = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                        if (tipLayerForPreparing != null) {
                            id = R.id.topbar;
                            ConstraintLayout topbar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (topbar != null) {
                                id = R.id.txtConnecting;
                                TextView txtConnecting = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtConnecting != null) {
                                    return new ZmConfStatePreparingPanelBinding(confStatePreparePanel, btnCancelLeaveMeeting, confStatePreparePanel, leaveCancelGroup, placehoder, progressBar, tipLayerForPreparing, topbar, txtConnecting);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if progressBar is absent, id
        // still equals R.id.progressBar and the message ends with its name in the
        // package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
