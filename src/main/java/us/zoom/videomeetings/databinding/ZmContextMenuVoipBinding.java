/*
 * Binds zm_context_menu_voip, a LinearLayout root with a ProgressBar and a TextView, to final
 * fields. The inflate overloads build the tree and hand its root to bind. bind requires both
 * children, checking the progress bar first. It throws a NullPointerException naming the first
 * missing view, so a returned binding never has null fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextMenuVoipBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Held as a ProgressBar; the generic lookup casts the found view to this type, so a view of
     * another class with this ID throws ClassCastException.
     */
    public final ProgressBar progressCallVoIP;

    public final TextView txtCallViaVoIP;

    public static ZmContextMenuVoipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuVoipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than the parent, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.zm_context_menu_voip, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuVoipBinding(LinearLayout rootView, ProgressBar progressCallVoIP,
            TextView txtCallViaVoIP) {
        this.rootView = rootView;
        this.progressCallVoIP = progressCallVoIP;
        this.txtCallViaVoIP = txtCallViaVoIP;
    }

    public static ZmContextMenuVoipBinding bind(View rootView) {
        int id;
        // progressCallVoIP is looked up before txtCallViaVoIP. id tracks the current lookup, so a
        // break leaves the ID of the first view not found.
        missingId: {
            id = R.id.progressCallVoIP;
            ProgressBar progressCallVoIP = ViewBindings.findChildViewById(rootView, id);
            if (progressCallVoIP == null) {
                break missingId;
            }

            id = R.id.txtCallViaVoIP;
            TextView txtCallViaVoIP = ViewBindings.findChildViewById(rootView, id);
            if (txtCallViaVoIP == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root cast expects a LinearLayout.
            return new ZmContextMenuVoipBinding((LinearLayout) rootView, progressCallVoIP,
                    txtCallViaVoIP);
        }
        // Builds the exception message from the resource name of the missing ID rather than its
        // integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
