/*
 * Gives typed access to the views of the fragment_mm_scheduled_message_date_time_picker layout,
 * rooted at a ConstraintLayout: date, time and time zone rows with their text views, save and
 * cancel buttons, a header layout, a title, an information line, an error line, a progress
 * indicator and a divider. Both inflate overloads end in bind, which finds all fourteen children
 * by id and builds an instance only when none is missing, so every public field is non-null. Which
 * child is reported when several are absent depends on the fixed order of the lookups in bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class FragmentMmScheduledMessageDateTimePickerBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same ConstraintLayout given to bind.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final Button cancelButton;

    @androidx.annotation.NonNull
    public final ConstraintLayout customReminderHeaderLayout;

    @androidx.annotation.NonNull
    public final LinearLayout dateLayout;

    @androidx.annotation.NonNull
    public final TextView dateTextview;

    /**
     * Typed as plain View, and its lookup in bind has no cast, so any view class with this id is
     * accepted.
     */
    @androidx.annotation.NonNull
    public final View divider1;

    @androidx.annotation.NonNull
    public final ZMPrismTextView errorMessageTextview;

    @androidx.annotation.NonNull
    public final ZMTextView informationTextview;

    @androidx.annotation.NonNull
    public final CircularProgressIndicator progressIndicator;

    @androidx.annotation.NonNull
    public final Button saveButton;

    @androidx.annotation.NonNull
    public final LinearLayout timeLayout;

    @androidx.annotation.NonNull
    public final TextView timeTextview;

    @androidx.annotation.NonNull
    public final LinearLayout timezoneLayout;

    @androidx.annotation.NonNull
    public final TextView timezoneTextview;

    @androidx.annotation.NonNull
    public final ZMCommonTextView title;

    /**
     * Same as the three-argument overload with no parent: the root gets no layout params from a
     * container and is left unattached.
     */
    @androidx.annotation.NonNull
    public static FragmentMmScheduledMessageDateTimePickerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMmScheduledMessageDateTimePickerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent while still returning the root itself; addView then attaches it.
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.fragment_mm_scheduled_message_date_time_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, reached only from bind. Several parameters share a type (three TextView, three
     * LinearLayout, two Button), so the argument order in bind must match this list exactly; a
     * swap would still compile but wire the wrong views to the fields.
     */
    private FragmentMmScheduledMessageDateTimePickerBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Button cancelButton, @androidx.annotation.NonNull ConstraintLayout customReminderHeaderLayout, @androidx.annotation.NonNull LinearLayout dateLayout, @androidx.annotation.NonNull TextView dateTextview, @androidx.annotation.NonNull View divider1, @androidx.annotation.NonNull ZMPrismTextView errorMessageTextview, @androidx.annotation.NonNull ZMTextView informationTextview, @androidx.annotation.NonNull CircularProgressIndicator progressIndicator, @androidx.annotation.NonNull Button saveButton, @androidx.annotation.NonNull LinearLayout timeLayout, @androidx.annotation.NonNull TextView timeTextview, @androidx.annotation.NonNull LinearLayout timezoneLayout, @androidx.annotation.NonNull TextView timezoneTextview, @androidx.annotation.NonNull ZMCommonTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.customReminderHeaderLayout = customReminderHeaderLayout;
        this.dateLayout = dateLayout;
        this.dateTextview = dateTextview;
        this.divider1 = divider1;
        this.errorMessageTextview = errorMessageTextview;
        this.informationTextview = informationTextview;
        this.progressIndicator = progressIndicator;
        this.saveButton = saveButton;
        this.timeLayout = timeLayout;
        this.timeTextview = timeTextview;
        this.timezoneLayout = timezoneLayout;
        this.timezoneTextview = timezoneTextview;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static FragmentMmScheduledMessageDateTimePickerBinding bind(@androidx.annotation.NonNull View view) {
        // Resource ids use snake_case names, each matched to a camelCase field, as cancel_button
        // to cancelButton. id is overwritten before every lookup so that, on falling out of the
        // nesting, it names the first view not found.
        int id = R.id.cancel_button;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.custom_reminder_header_layout;
            ConstraintLayout customReminderHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (customReminderHeaderLayout != null) {
                id = R.id.date_layout;
                LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (dateLayout != null) {
                    id = R.id.date_textview;
                    // Each cast assumes the layout declares that class, or a subclass, at the id;
                    // a view of another class raises ClassCastException here instead of the
                    // missing-view error.
                    TextView dateTextview = (TextView) ViewBindings.findChildViewById(view, id);
                    if (dateTextview != null) {
                        id = R.id.divider1;
                        View divider1 = ViewBindings.findChildViewById(view, id);
                        if (divider1 != null) {
                            // Lookups run in this fixed order and stop at the first null: if both
                            // error_message_textview and save_button are absent, only
                            // error_message_textview is reported, since it is checked first.
                            id = R.id.error_message_textview;
                            ZMPrismTextView errorMessageTextview = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (errorMessageTextview != null) {
                                id = R.id.information_textview;
                                ZMTextView informationTextview = (ZMTextView) ViewBindings.findChildViewById(view, id);
                                if (informationTextview != null) {
                                    id = R.id.progress_indicator;
                                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                    if (progressIndicator != null) {
                                        id = R.id.save_button;
                                        Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
                                        if (saveButton != null) {
                                            id = R.id.time_layout;
                                            LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (timeLayout != null) {
                                                id = R.id.time_textview;
                                                TextView timeTextview = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (timeTextview != null) {
                                                    id = R.id.timezone_layout;
                                                    LinearLayout timezoneLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (timezoneLayout != null) {
                                                        id = R.id.timezone_textview;
                                                        TextView timezoneTextview = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (timezoneTextview != null) {
                                                            id = R.id.title;
                                                            ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                            if (title != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; the root cast comes last, so a root that
                                                                // is not a ConstraintLayout fails with
                                                                // ClassCastException only after every child was
                                                                // found.
                                                                return new FragmentMmScheduledMessageDateTimePickerBinding((ConstraintLayout) view, cancelButton, customReminderHeaderLayout, dateLayout, dateTextview, divider1, errorMessageTextview, informationTextview, progressIndicator, saveButton, timeLayout, timeTextview, timezoneLayout, timezoneTextview, title);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message ends in the
        // entry name, such as id/time_layout, rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
