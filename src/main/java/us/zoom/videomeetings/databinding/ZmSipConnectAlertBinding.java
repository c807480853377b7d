/*
 * Binds the zm_sip_connect_alert layout, whose root is a SipConnectAlertView containing a Button,
 * a ProgressBar and a message TextView. bind fetches btnTry, progress and txtMsg in that order and
 * builds the binding only when all three exist. The root is cast rather than searched for, and
 * becomes the value getRoot returns.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.SipConnectAlertView;

public final class ZmSipConnectAlertBinding implements ViewBinding {
    public final Button btnTry;
    public final ProgressBar progress;
    /**
     * Private and reached through getRoot, which is typed as SipConnectAlertView, so callers need
     * no cast.
     */
    private final SipConnectAlertView rootView;
    public final TextView txtMsg;

    private ZmSipConnectAlertBinding(SipConnectAlertView rootView, Button btnTry, ProgressBar progress, TextView txtMsg) {
        this.rootView = rootView;
        this.btnTry = btnTry;
        this.progress = progress;
        this.txtMsg = txtMsg;
    }

    public static ZmSipConnectAlertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipConnectAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_connect_alert, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipConnectAlertBinding bind(View view) {
        // Because id is updated before every lookup, the exception below reports whichever child
        // was missing first. For example, if btnTry exists but progress does not, the message
        // names progress and txtMsg is never looked up.
        int id = R.id.btnTry;
        Button btnTry = (Button) ViewBindings.findChildViewById(view, id);
        if (btnTry != null) {
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                id = R.id.txtMsg;
                TextView txtMsg = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtMsg != null) {
                    return new ZmSipConnectAlertBinding((SipConnectAlertView) view, btnTry, progress, txtMsg);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public SipConnectAlertView getRoot() {
        return this.rootView;
    }
}
