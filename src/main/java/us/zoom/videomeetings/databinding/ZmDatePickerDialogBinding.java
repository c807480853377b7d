/*
 * Binds a layout whose root is itself a DatePicker, so there are no children to look up. bind only
 * checks for null and casts the root. As a result, getRoot() and datePicker always refer to the
 * same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmDatePickerDialogBinding implements ViewBinding {

    @NonNull
    private final DatePicker rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public static ZmDatePickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since the root is added to it after
     * inflation.
     */
    @NonNull
    public static ZmDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_date_picker_dialog, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public DatePicker getRoot() {
        return rootView;
    }

    private ZmDatePickerDialogBinding(@NonNull DatePicker rootView, @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    /**
     * The explicit null check throws NullPointerException with the message "rootView". A non-null
     * view that is not a DatePicker fails the cast with ClassCastException instead.
     */
    @NonNull
    public static ZmDatePickerDialogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same root object becomes both rootView and datePicker, so either field reaches the
        // one DatePicker.
        DatePicker datePicker = (DatePicker) rootView;

        return new ZmDatePickerDialogBinding((DatePicker) rootView, datePicker);
    }
}
