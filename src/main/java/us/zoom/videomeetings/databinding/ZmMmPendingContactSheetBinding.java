/*
 * Binds the pending-contact sheet layout, a LinearLayout root with two buttons and a subtitle
 * text, to typed fields. The inflate overloads build the view tree and pass its root to bind. bind
 * can also take a view the caller already holds. It returns a binding only when all three children
 * are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmPendingContactSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button cancelBtn;
    public final TextView subTitleTxt;
    public final Button viewRequestBtn;

    public static ZmMmPendingContactSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false, so parent, if given, only supplies layout params. Attaching
     * happens below, and parent must be non-null when attachToParent is true because addView is
     * called on it.
     */
    public static ZmMmPendingContactSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_pending_contact_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmPendingContactSheetBinding(LinearLayout rootView, Button cancelBtn,
            TextView subTitleTxt, Button viewRequestBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.subTitleTxt = subTitleTxt;
        this.viewRequestBtn = viewRequestBtn;
    }

    public static ZmMmPendingContactSheetBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The lookups run in field order and stop at the first miss, so if cancelBtn and
        // viewRequestBtn are both absent, the message names cancelBtn.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.subTitleTxt;
            TextView subTitleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleTxt == null) {
                break missingId;
            }

            id = R.id.viewRequestBtn;
            Button viewRequestBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (viewRequestBtn == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ZmMmPendingContactSheetBinding((LinearLayout) rootView, cancelBtn, subTitleTxt, viewRequestBtn);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
