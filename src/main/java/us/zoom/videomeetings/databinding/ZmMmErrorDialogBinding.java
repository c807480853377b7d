/*
 * Binds the plain error dialog layout: a LinearLayout root with an error icon and a message text.
 * bind checks the icon first, then the message, and builds the binding only when both are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmErrorDialogBinding implements ViewBinding {
    public final ImageView imgErrorIcon;
    private final LinearLayout rootView;
    public final TextView txtErrorMsg;

    private ZmMmErrorDialogBinding(LinearLayout rootView, ImageView imgErrorIcon, TextView txtErrorMsg) {
        this.rootView = rootView;
        this.imgErrorIcon = imgErrorIcon;
        this.txtErrorMsg = txtErrorMsg;
    }

    public static ZmMmErrorDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmErrorDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.zm_mm_error_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ZmMmErrorDialogBinding bind(View view) {
        // id always holds the id being looked up, so the exception below names the first missing
        // child; for example, an icon present but no txtErrorMsg reports txtErrorMsg.
        int id = R.id.imgErrorIcon;
        ImageView imgErrorIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgErrorIcon != null) {
            id = R.id.txtErrorMsg;
            TextView txtErrorMsg = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtErrorMsg != null) {
                // The cast assumes the root passed in is a LinearLayout; another root type throws
                // ClassCastException here rather than the missing-view error.
                return new ZmMmErrorDialogBinding((LinearLayout) view, imgErrorIcon, txtErrorMsg);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
