/*
 * Binds the zm_dialog_setting_enter_pin_code layout, a ConstraintLayout root with two required
 * EditText children, returning a binding only when both are found and otherwise throwing with the
 * name of the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDialogSettingEnterPinCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The field names are camel-case forms of the snake_case ids et_extension and et_pin that bind
     * looks up.
     */
    public final EditText etExtension;
    public final EditText etPin;

    public static ZmDialogSettingEnterPinCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmDialogSettingEnterPinCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done below with addView, so the
        // inflated root, not the parent, reaches bind.
        View root = layoutInflater.inflate(R.layout.zm_dialog_setting_enter_pin_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmDialogSettingEnterPinCodeBinding(ConstraintLayout rootView, EditText etExtension, EditText etPin) {
        this.rootView = rootView;
        this.etExtension = etExtension;
        this.etPin = etPin;
    }

    public static ZmDialogSettingEnterPinCodeBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id = R.id.et_extension;
        EditText etExtension = (EditText) ViewBindings.findChildViewById(view, id);
        if (etExtension != null) {
            id = R.id.et_pin;
            EditText etPin = (EditText) ViewBindings.findChildViewById(view, id);
            if (etPin != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ZmDialogSettingEnterPinCodeBinding((ConstraintLayout) view, etExtension, etPin);
            }
        }
        // If et_extension is missing, id is still R.id.et_extension; if only et_pin is missing, id
        // was moved to R.id.et_pin before its check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
