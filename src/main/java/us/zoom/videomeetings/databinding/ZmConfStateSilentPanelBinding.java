/*
 * Binds the silent-mode panel. Its root and tip layer are held as views, and three included
 * sub-layouts are each wrapped in their own binding class. bind finds each include's root by id
 * and hands that view to the sub-binding's bind, so child bindings are built before this one. Any
 * missing required id stops the process with an exception naming that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmConfStateSilentPanelBinding implements ViewBinding {
    public final ConstraintLayout confStateSilent;
    public final ZmConfOnHoldViewBinding onHoldView;
    public final ZMTipLayer tipLayerForSilentMode;
    public final TextView txtPipStatus;
    public final ZmConfNoHostViewBinding vNoHostView;
    public final ZmConfWaitingRoomViewBinding vWaitingRoomView;
    private final ConstraintLayout rootView;

    /**
     * Inflates without a parent, so the panel root comes back detached and without parent layout
     * params.
     */
    public static ZmConfStateSilentPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmConfStateSilentPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value as the panel root instead of viewGroup. The
        // optional attachment below then adds that root.
        View root = layoutInflater.inflate(R.layout.zm_conf_state_silent_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Same object as confStateSilent.
        return this.rootView;
    }

    /**
     * The three sub-binding arguments are already-bound wrappers, not raw views. bind constructs
     * them from the included roots before calling this constructor.
     */
    private ZmConfStateSilentPanelBinding(ConstraintLayout rootView, ConstraintLayout confStateSilent, ZmConfOnHoldViewBinding onHoldView, ZMTipLayer tipLayerForSilentMode, TextView txtPipStatus, ZmConfNoHostViewBinding vNoHostView, ZmConfWaitingRoomViewBinding vWaitingRoomView) {
        this.rootView = rootView;
        this.confStateSilent = confStateSilent;
        this.onHoldView = onHoldView;
        this.tipLayerForSilentMode = tipLayerForSilentMode;
        this.txtPipStatus = txtPipStatus;
        this.vNoHostView = vNoHostView;
        this.vWaitingRoomView = vWaitingRoomView;
    }

    public static ZmConfStateSilentPanelBinding bind(View view) {
        // Cast first because the root is the confStateSilent view and needs no search. A root of
        // another type fails here, before any child lookup.
        ConstraintLayout confStateSilent = (ConstraintLayout) view;
        int id = R.id.onHoldView;
        View onHoldViewRoot = ViewBindings.findChildViewById(view, id);
        if (onHoldViewRoot != null) {
            // The include's root is bound through its own binding class as soon as it is found,
            // ahead of the remaining lookups of this panel.
            ZmConfOnHoldViewBinding onHoldView = ZmConfOnHoldViewBinding.bind(onHoldViewRoot);
            id = R.id.tipLayerForSilentMode;
            ZMTipLayer tipLayerForSilentMode = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
            if (tipLayerForSilentMode != null) {
                id = R.id.txtPipStatus;
                TextView txtPipStatus = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtPipStatus != null) {
                    id = R.id.vNoHostView;
                    View noHostViewRoot = ViewBindings.findChildViewById(view, id);
                    if (noHostViewRoot != null) {
                        // Like onHoldView, this is bound as soon as its root is found, before the
                        // waiting-room lookup.
                        ZmConfNoHostViewBinding vNoHostView = ZmConfNoHostViewBinding.bind(noHostViewRoot);
                        id = R.id.vWaitingRoomView;
                        View waitingRoomViewRoot = ViewBindings.findChildViewById(view, id);
                        if (waitingRoomViewRoot != null) {
                            // The waiting-room sub-binding is created inline as the last
                            // constructor argument, so it is built only after every other lookup
                            // has succeeded.
                            return new ZmConfStateSilentPanelBinding(confStateSilent, confStateSilent, onHoldView, tipLayerForSilentMode, txtPipStatus, vNoHostView, ZmConfWaitingRoomViewBinding.bind(waitingRoomViewRoot));
                        }
                    }
                }
            }
        }
        // id holds whichever lookup returned null. For example, if vNoHostView is absent, the
        // message ends with the resource name of R.id.vNoHostView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
