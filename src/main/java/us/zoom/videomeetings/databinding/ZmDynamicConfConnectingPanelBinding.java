/*
 * Binds a connecting panel layout: a ConstraintLayout root holding a cancel/leave button, a Group,
 * a placeholder view, a progress bar, a tip layer, a top bar and a status text. bind looks up
 * seven children by id, stops at the first that is null and throws with its resource name. The
 * root also fills dynamicConnectingPanel. The inflate factories feed the inflated tree straight
 * into bind.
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

public final class ZmDynamicConfConnectingPanelBinding implements ViewBinding {
    public final Button btnCancelLeaveMeeting;
    /**
     * Same object as rootView. It is filled from the root, not by an id lookup.
     */
    public final ConstraintLayout dynamicConnectingPanel;
    public final Group leaveCancelGroup;
    /**
     * Kept as a plain View, so no cast is applied to what its lookup returns.
     */
    public final View placehoder;
    public final ProgressBar progressbarConnecting;
    private final ConstraintLayout rootView;
    public final ZMTipLayer tipLayerForConnecting;
    public final ConstraintLayout topbar;
    public final TextView txtConnecting;

    public static ZmDynamicConfConnectingPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false, so the panel root is returned and attaching is manual. A true
     * attachToParent then needs a non-null viewGroup.
     */
    public static ZmDynamicConfConnectingPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_dynamic_conf_connecting_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmDynamicConfConnectingPanelBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, Group group, View view, ProgressBar progressBar, ZMTipLayer zMTipLayer, ConstraintLayout constraintLayout3, TextView textView) {
        this.rootView = constraintLayout;
        this.btnCancelLeaveMeeting = button;
        this.dynamicConnectingPanel = constraintLayout2;
        this.leaveCancelGroup = group;
        this.placehoder = view;
        this.progressbarConnecting = progressBar;
        this.tipLayerForConnecting = zMTipLayer;
        this.topbar = constraintLayout3;
        this.txtConnecting = textView;
    }

    public static ZmDynamicConfConnectingPanelBinding bind(View view) {
        // Declared outside the test because Java cannot declare a variable inside an if condition.
        // The && test leaves it definitely assigned inside the branch.
        View placeholderView;
        int id = R.id.btnCancelLeaveMeeting;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.leaveCancelGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            // Two checks in one test. If group is null, the && short-circuits and id keeps
            // R.id.leaveCancelGroup for the message. Otherwise id is reassigned to R.id.placehoder
            // inside the call, so a missing placeholder is reported under that name.
            if (group != null && (placeholderView = ViewBindings.findChildViewById(view, (id = R.id.placehoder))) != null) {
                id = R.id.progressbarConnecting;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.tipLayerForConnecting;
                    ZMTipLayer zMTipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                    if (zMTipLayer != null) {
                        id = R.id.topbar;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout2 != null) {
                            id = R.id.txtConnecting;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The root is passed twice, as rootView and as
                                // dynamicConnectingPanel.
                                return new ZmDynamicConfConnectingPanelBinding(constraintLayout, button, constraintLayout, group, placeholderView, progressBar, zMTipLayer, constraintLayout2, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
