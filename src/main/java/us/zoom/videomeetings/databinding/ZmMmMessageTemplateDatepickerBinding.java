/*
 * Binds the date picker layout to typed fields for an error icon, a progress bar and a date text
 * view. The inflate overloads build the tree from zm_mm_message_template_datepicker and pass it to
 * bind. bind looks up those three children in order and constructs the object only when all are
 * present. Callers then read or update the views through the final public fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateDatepickerBinding implements ViewBinding {

    /**
     * Root of the picker; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView templateDatePickerError;

    @NonNull
    public final ProgressBar templateDatePickerProgress;

    @NonNull
    public final TextView templateDateTxt;

    @NonNull
    public static ZmMmMessageTemplateDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below.
        View root = inflater.inflate(R.layout.zm_mm_message_template_datepicker, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateDatepickerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView templateDatePickerError,
            @NonNull ProgressBar templateDatePickerProgress, @NonNull TextView templateDateTxt) {
        this.rootView = rootView;
        this.templateDatePickerError = templateDatePickerError;
        this.templateDatePickerProgress = templateDatePickerProgress;
        this.templateDateTxt = templateDateTxt;
    }

    /**
     * If templateDatePickerError is found but templateDatePickerProgress is not, id is left as
     * R.id.templateDatePickerProgress and the exception names it. templateDateTxt is then not
     * checked.
     */
    @NonNull
    public static ZmMmMessageTemplateDatepickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.templateDatePickerError;
            ImageView templateDatePickerError = ViewBindings.findChildViewById(rootView, id);
            if (templateDatePickerError == null) {
                break missingId;
            }

            id = R.id.templateDatePickerProgress;
            ProgressBar templateDatePickerProgress = ViewBindings.findChildViewById(rootView, id);
            if (templateDatePickerProgress == null) {
                break missingId;
            }

            id = R.id.templateDateTxt;
            TextView templateDateTxt = ViewBindings.findChildViewById(rootView, id);
            if (templateDateTxt == null) {
                break missingId;
            }

            // All three children exist. The root must be a LinearLayout for this cast.
            return new ZmMmMessageTemplateDatepickerBinding((LinearLayout) rootView,
                    templateDatePickerError, templateDatePickerProgress, templateDateTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
