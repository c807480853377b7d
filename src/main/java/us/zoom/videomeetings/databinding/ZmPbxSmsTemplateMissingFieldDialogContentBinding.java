/*
 * Binds the layout zm_pbx_sms_template_missing_field_dialog_content, a FrameLayout root holding
 * two TextViews and a ScrollView. inflate builds the tree and passes its root to bind, which looks
 * up the three views by ID in a fixed order and builds the instance only if all are found. getRoot
 * returns the root view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxSmsTemplateMissingFieldDialogContentBinding implements ViewBinding {
    @NonNull
    public final TextView alertDialogMsg;
    /**
     * Set once by the constructor to the view found under alert_dialog_sub_msg, which bind checks
     * second, between alert_dialog_msg and scrollView.
     */
    @NonNull
    public final TextView alertDialogSubMsg;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    private final FrameLayout rootView;

    private ZmPbxSmsTemplateMissingFieldDialogContentBinding(@NonNull FrameLayout rootView2, @NonNull TextView alertDialogMsg2, @NonNull TextView alertDialogSubMsg2, @NonNull ScrollView scrollView2) {
        this.rootView = rootView2;
        this.alertDialogMsg = alertDialogMsg2;
        this.alertDialogSubMsg = alertDialogSubMsg2;
        this.scrollView = scrollView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmPbxSmsTemplateMissingFieldDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; attachToRoot is false so the returned
     * view is the layout's root, and attaching is a separate addView call.
     */
    @NonNull
    public static ZmPbxSmsTemplateMissingFieldDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pbx_sms_template_missing_field_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsTemplateMissingFieldDialogContentBinding bind(@NonNull View rootView2) {
        // id holds the ID being looked up, so a failure stops the chain and reports that ID; for
        // example, with alert_dialog_msg present but alert_dialog_sub_msg absent, scrollView is
        // never checked and id equals R.id.alert_dialog_sub_msg at the throw.
        int id = R.id.alert_dialog_msg;
        TextView alertDialogMsg2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (alertDialogMsg2 != null) {
            id = R.id.alert_dialog_sub_msg;
            TextView alertDialogSubMsg2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (alertDialogSubMsg2 != null) {
                id = R.id.scrollView;
                ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView2, id);
                if (scrollView2 != null) {
                    // Reached only when all three lookups succeeded; the root is cast to
                    // FrameLayout here, so a root of another type fails with ClassCastException
                    // only after every child was found.
                    return new ZmPbxSmsTemplateMissingFieldDialogContentBinding((FrameLayout) rootView2, alertDialogMsg2, alertDialogSubMsg2, scrollView2);
                }
            }
        }
        // getResourceName converts the failed integer ID into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
