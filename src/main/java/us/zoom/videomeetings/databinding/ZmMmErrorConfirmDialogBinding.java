/*
 * Wraps the error-confirm dialog layout, whose LinearLayout root holds a title, a message, a
 * divider view and an OK text button. Callers either inflate the layout through one of the inflate
 * methods or pass an existing root to bind. Both paths end in bind, which looks up all four
 * children and fails fast if any is absent, so a returned binding never has a null field.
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

public final class ZmMmErrorConfirmDialogBinding implements ViewBinding {
    public final TextView btnOK;
    public final View lineButton;
    public final TextView msg;
    private final LinearLayout rootView;
    public final TextView title;

    private ZmMmErrorConfirmDialogBinding(LinearLayout rootView, TextView btnOK, View lineButton, TextView msg, TextView title) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.lineButton = lineButton;
        this.msg = msg;
        this.title = title;
    }

    public static ZmMmErrorConfirmDialogBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root's XML layout_ attributes are not turned into layout params,
        // and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmErrorConfirmDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding the view by hand returns the layout root
        // itself rather than the parent, so bind receives the view it expects; when z is true,
        // viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.zm_mm_error_confirm_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ZmMmErrorConfirmDialogBinding bind(View view) {
        int id = R.id.btnOK;
        TextView btnOK = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnOK != null) {
            id = R.id.lineButton;
            View lineButton = ViewBindings.findChildViewById(view, id);
            if (lineButton != null) {
                id = R.id.msg;
                TextView msg = (TextView) ViewBindings.findChildViewById(view, id);
                if (msg != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        return new ZmMmErrorConfirmDialogBinding((LinearLayout) view, btnOK, lineButton, msg, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
