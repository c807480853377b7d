/*
 * Binds the dialog_suspend_confirm layout: a LinearLayout root holding three TextViews named
 * btnCancel, btnSuspend and txtMessage. The inflate overloads build the tree and call bind, which
 * returns a binding only when all three are present and otherwise throws naming the first missing
 * ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DialogSuspendConfirmBinding implements ViewBinding {
    public final TextView btnCancel;
    public final TextView btnSuspend;
    private final LinearLayout rootView;
    public final TextView txtMessage;

    public static DialogSuspendConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent must be non-null when attachToParent is true; the root is added after inflation,
     * before bind checks its children.
     */
    public static DialogSuspendConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_suspend_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private DialogSuspendConfirmBinding(LinearLayout rootView, TextView btnCancel, TextView btnSuspend, TextView txtMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSuspend = btnSuspend;
        this.txtMessage = txtMessage;
    }

    /**
     * Lookups run in the order btnCancel, btnSuspend, txtMessage; if btnSuspend is missing, id
     * holds R.id.btnSuspend and txtMessage is never searched.
     */
    public static DialogSuspendConfirmBinding bind(View rootView) {
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnSuspend;
            TextView btnSuspend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSuspend != null) {
                id = R.id.txtMessage;
                TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtMessage != null) {
                    // Casting throws ClassCastException if the root is not a LinearLayout.
                    return new DialogSuspendConfirmBinding((LinearLayout) rootView, btnCancel, btnSuspend, txtMessage);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
