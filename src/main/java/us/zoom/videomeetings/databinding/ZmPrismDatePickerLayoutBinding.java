/*
 * Binds a date picker layout whose root must be a ZMPrismLinearLayout to eight child views: a
 * calendar container and grid, a header with a chevron and title, a ZMPrismMothYearSelectorView,
 * and next and previous month buttons. inflate builds the view tree, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up each child by id in declaration order, stops
 * at the first one that is absent, and reports it by resource name. Only a fully resolved lookup
 * produces a binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.datetimepicker.ZMPrismMothYearSelectorView;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismGridLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismDatePickerLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismLinearLayout rootView;

    @NonNull
    public final ZMPrismFrameLayout calendarContainer;

    @NonNull
    public final ZMPrismGridLayout calendarGrid;

    @NonNull
    public final ZMPrismLinearLayout header;

    @NonNull
    public final ZMPrismImageView headerChevron;

    @NonNull
    public final ZMPrismTextView headerTitle;

    @NonNull
    public final ZMPrismMothYearSelectorView monthYearSelector;

    @NonNull
    public final ZMPrismImageButton nextMonth;

    @NonNull
    public final ZMPrismImageButton previousMonth;

    private ZmPrismDatePickerLayoutBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull ZMPrismFrameLayout calendarContainer,
            @NonNull ZMPrismGridLayout calendarGrid, @NonNull ZMPrismLinearLayout header,
            @NonNull ZMPrismImageView headerChevron, @NonNull ZMPrismTextView headerTitle,
            @NonNull ZMPrismMothYearSelectorView monthYearSelector,
            @NonNull ZMPrismImageButton nextMonth, @NonNull ZMPrismImageButton previousMonth) {
        this.rootView = rootView;
        this.calendarContainer = calendarContainer;
        this.calendarGrid = calendarGrid;
        this.header = header;
        this.headerChevron = headerChevron;
        this.headerTitle = headerTitle;
        this.monthYearSelector = monthYearSelector;
        this.nextMonth = nextMonth;
        this.previousMonth = previousMonth;
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrismDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that parent
        // without adding it. The root is then added below only on request.
        View root = inflater.inflate(R.layout.zm_prism_date_picker_layout, parent, false);
        // A true flag with a null parent ends in a NullPointerException from addView, so callers
        // that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPrismDatePickerLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Ids are stored just before each search, so after a break the value left in id identifies
        // the missing view.
        missingId: {
            id = R.id.calendarContainer;
            ZMPrismFrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.calendarGrid;
            ZMPrismGridLayout calendarGrid = ViewBindings.findChildViewById(rootView, id);
            if (calendarGrid == null) {
                break missingId;
            }

            id = R.id.header;
            ZMPrismLinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerChevron;
            ZMPrismImageView headerChevron = ViewBindings.findChildViewById(rootView, id);
            if (headerChevron == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            ZMPrismTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // When the calendar and header views are all present but monthYearSelector is not,
            // control leaves here with id equal to R.id.monthYearSelector, and neither month
            // button is searched.
            id = R.id.monthYearSelector;
            ZMPrismMothYearSelectorView monthYearSelector = ViewBindings.findChildViewById(rootView, id);
            if (monthYearSelector == null) {
                break missingId;
            }

            id = R.id.nextMonth;
            ZMPrismImageButton nextMonth = ViewBindings.findChildViewById(rootView, id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.previousMonth;
            ZMPrismImageButton previousMonth = ViewBindings.findChildViewById(rootView, id);
            if (previousMonth == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a non-ZMPrismLinearLayout root
            // surfaces as a ClassCastException, not as a missing-view error.
            return new ZmPrismDatePickerLayoutBinding((ZMPrismLinearLayout) rootView,
                    calendarContainer, calendarGrid, header, headerChevron, headerTitle,
                    monthYearSelector, nextMonth, previousMonth);
        }
        // Converting the id to its resource name gives a readable message, for example one naming
        // the previousMonth id when only that button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
