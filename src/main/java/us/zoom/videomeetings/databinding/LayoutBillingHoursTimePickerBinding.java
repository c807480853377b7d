/*
 * Binds a ConstraintLayout-rooted picker layout with three NumberPickers for hours, minutes and
 * seconds, each paired with a TextView. inflate builds the tree from the layout resource and
 * passes the root to bind. bind looks up all six children in a fixed order and throws on the first
 * one absent; otherwise it stores each reference in a final field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LayoutBillingHoursTimePickerBinding implements ViewBinding {
    @NonNull
    public final NumberPicker npHour;
    @NonNull
    public final NumberPicker npMinute;
    @NonNull
    public final NumberPicker npSecond;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvSecond;

    /**
     * Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static LayoutBillingHoursTimePickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutBillingHoursTimePickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the ConstraintLayout root is returned for bind to cast,
        // rather than the parent.
        View view = layoutInflater.inflate(R.layout.layout_billing_hours_time_picker, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The three pickers and the three text views each share a type, so the argument order in bind
     * is the only thing keeping hour, minute and second in their matching fields.
     */
    private LayoutBillingHoursTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute, @NonNull NumberPicker npSecond, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.npHour = npHour;
        this.npMinute = npMinute;
        this.npSecond = npSecond;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @NonNull
    public static LayoutBillingHoursTimePickerBinding bind(@NonNull View view) {
        // The pickers are looked up before the labels, hour to second. id is reassigned before
        // each lookup, so if np_second is missing, the message names np_second and no TextView is
        // checked.
        int id = R.id.np_hour;
        NumberPicker npHour = (NumberPicker) ViewBindings.findChildViewById(view, id);
        if (npHour != null) {
            id = R.id.np_minute;
            NumberPicker npMinute = (NumberPicker) ViewBindings.findChildViewById(view, id);
            if (npMinute != null) {
                id = R.id.np_second;
                NumberPicker npSecond = (NumberPicker) ViewBindings.findChildViewById(view, id);
                if (npSecond != null) {
                    id = R.id.tvHour;
                    TextView tvHour = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvHour != null) {
                        id = R.id.tvMinute;
                        TextView tvMinute = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvMinute != null) {
                            id = R.id.tvSecond;
                            TextView tvSecond = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvSecond != null) {
                                // The root is cast rather than searched for, so a
                                // non-ConstraintLayout view fails with ClassCastException.
                                return new LayoutBillingHoursTimePickerBinding((ConstraintLayout) view, npHour, npMinute, npSecond, tvHour, tvMinute, tvSecond);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
