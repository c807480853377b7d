/*
 * Binds the layout zm_pbx_sms_template_detail_dialog_content, a FrameLayout root holding a message
 * TextView and a ScrollView. inflate builds the tree and hands the root to bind, which looks both
 * views up by ID and builds the instance only if both are found. getRoot returns the root.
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

public final class ZmPbxSmsTemplateDetailDialogContentBinding implements ViewBinding {
    @NonNull
    public final TextView alertDialogMsg;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    private final FrameLayout rootView;

    private ZmPbxSmsTemplateDetailDialogContentBinding(@NonNull FrameLayout rootView2, @NonNull TextView alertDialogMsg2, @NonNull ScrollView scrollView2) {
        this.rootView = rootView2;
        this.alertDialogMsg = alertDialogMsg2;
        this.scrollView = scrollView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmPbxSmsTemplateDetailDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating with attachToRoot false
     * returns the layout's own root, which is then attached separately with addView.
     */
    @NonNull
    public static ZmPbxSmsTemplateDetailDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pbx_sms_template_detail_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsTemplateDetailDialogContentBinding bind(@NonNull View rootView2) {
        // Lookups run in order, alert_dialog_msg then scrollView, and id always holds the current
        // one; if alert_dialog_msg is absent, scrollView is never checked and the message names
        // alert_dialog_msg.
        int id = R.id.alert_dialog_msg;
        TextView alertDialogMsg2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (alertDialogMsg2 != null) {
            id = R.id.scrollView;
            ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView2, id);
            if (scrollView2 != null) {
                // The root must be a FrameLayout; the cast runs only after both lookups succeed,
                // so another root type fails here with ClassCastException.
                return new ZmPbxSmsTemplateDetailDialogContentBinding((FrameLayout) rootView2, alertDialogMsg2, scrollView2);
            }
        }
        // getResourceName turns the failed ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
