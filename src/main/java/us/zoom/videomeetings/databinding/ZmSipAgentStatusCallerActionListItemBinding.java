/*
 * Binds the zm_sip_agent_status_caller_action_list_item layout, a ZMPrismRelativeLayout row with a
 * divider view, an action button and a label, to typed fields. inflate produces the view tree and
 * passes it to bind. bind looks up divider, ivAction and txtLabel in that order and stops with a
 * NullPointerException naming the first id it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSipAgentStatusCallerActionListItemBinding implements ViewBinding {
    public final ZMPrismView divider;
    public final ZMPrismButton ivAction;
    /**
     * Root of the row, exposed through getRoot typed as ZMPrismRelativeLayout.
     */
    private final ZMPrismRelativeLayout rootView;
    public final ZMPrismTextView txtLabel;

    public static ZmSipAgentStatusCallerActionListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSipAgentStatusCallerActionListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row itself; with attachToParent true the
        // row is added to viewGroup by hand, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_agent_status_caller_action_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSipAgentStatusCallerActionListItemBinding bind(View view) {
        // Each id is stored in i before its lookup so the throw below can name it; for example, if
        // only txtLabel is absent, the message ends in id/txtLabel.
        int i = R.id.divider;
        ZMPrismView zMPrismView = (ZMPrismView) ViewBindings.findChildViewById(view, i);
        if (zMPrismView != null) {
            i = R.id.ivAction;
            ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, i);
            if (zMPrismButton != null) {
                i = R.id.txtLabel;
                ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, i);
                if (zMPrismTextView != null) {
                    // The root cast here and the child casts above throw ClassCastException if the
                    // layout declares a different widget type for that id.
                    return new ZmSipAgentStatusCallerActionListItemBinding((ZMPrismRelativeLayout) view, zMPrismView, zMPrismButton, zMPrismTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ZMPrismRelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmSipAgentStatusCallerActionListItemBinding(ZMPrismRelativeLayout zMPrismRelativeLayout, ZMPrismView zMPrismView, ZMPrismButton zMPrismButton, ZMPrismTextView zMPrismTextView) {
        this.rootView = zMPrismRelativeLayout;
        this.divider = zMPrismView;
        this.ivAction = zMPrismButton;
        this.txtLabel = zMPrismTextView;
    }
}
