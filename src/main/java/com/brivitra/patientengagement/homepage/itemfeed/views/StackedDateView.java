/*
 * Shows a date as three stacked text lines, with the day always in the large H1 style and the
 * other parts in body style. setDateParts chooses the parts and their order. When the date is 365
 * or more whole days from now, or the caller forces it, the year replaces the weekday.
 * LayoutDirectionUtil.isOrderMonthWeekday decides whether the month or the day leads. Children are
 * bound lazily on the first setDateParts call, and bindViews seeds the text color from the
 * organization's branded tint, which every text setter applies again. The two static
 * isDateOutsideYear overloads hold the distance test and can be called without a view instance.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.VisitDisplayDetails;

import java.util.Calendar;
import java.util.Date;

public class StackedDateView extends LinearLayout {

    public enum TextStyle {
        LARGE,
        NORMAL
    }

    /**
     * Color applied by every text setter: the tint from bindViews, until setTextColor replaces it.
     */
    public int textColor;
    public MyChartTextView topEntry;
    public MyChartTextView middleEntry;
    public MyChartTextView bottomEntry;

    public StackedDateView(Context context) {
        super(context);
    }

    public StackedDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public StackedDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindViews() {
        topEntry = findViewById(R.id.wp_top_entry);
        middleEntry = findViewById(R.id.wp_middle_entry);
        bottomEntry = findViewById(R.id.wp_bottom_entry);

        // The tint is read through the session, so a session whose organization has a theme must
        // exist when this runs.
        textColor = SessionManager.get().getContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
    }

    /**
     * Touches the child views directly, so it needs bindViews to have run already.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        topEntry.setTextColor(textColor);
        middleEntry.setTextColor(textColor);
        bottomEntry.setTextColor(textColor);
    }

    public void setTopText(String text, TextStyle textStyle) {
        topEntry.setText(text);
        applyTextStyle(topEntry, textStyle);
    }

    public void setMiddleText(String text, TextStyle textStyle) {
        middleEntry.setText(text);
        applyTextStyle(middleEntry, textStyle);
    }

    public void setBottomText(String text, TextStyle textStyle) {
        bottomEntry.setText(text);
        applyTextStyle(bottomEntry, textStyle);
    }

    /**
     * Sets the font ramp first and the stored color after it, so every restyled line ends up in
     * textColor.
     */
    public final void applyTextStyle(MyChartTextView textView, TextStyle textStyle) {
        switch (textStyle) {
            case LARGE:
                textView.setFontRamp(FontRamp.H1);
                break;
            case NORMAL:
                textView.setFontRamp(FontRamp.Body);
                break;
            default:
                break;
        }
        textView.setTextColor(textColor);
    }

    public void setDetails(VisitDisplayDetails visitDisplayDetails) {
        setDetailsWithOverride(visitDisplayDetails, false);
    }

    public void setDetailsWithOverride(VisitDisplayDetails visitDisplayDetails, boolean overrideTimeCheck) {
        // Reads the four display strings and the date from the details, so the details object must
        // not be null.
        setDateParts(visitDisplayDetails.getWeekdayDisplayText(), visitDisplayDetails.getMonthDisplayText(),
                visitDisplayDetails.getDayDisplayText(), visitDisplayDetails.getYearDisplayText(),
                visitDisplayDetails.getDate(), overrideTimeCheck);
    }

    public void setDateParts(String weekdayDisplayText, String monthDisplayText, String dayDisplayText, String yearDisplayText, Date date, boolean overrideTimeCheck) {
        // Binding here lets callers set dates without calling bindViews first.
        if (topEntry == null) {
            bindViews();
        }
        //Show the year instead of the weekday if the dates are a year or more apart
        if (isDateOutsideYear(date, overrideTimeCheck)) {
            //month, day, year order
            if (LayoutDirectionUtil.isOrderMonthWeekday()) {
                // For a date two years away in month-first order: month on top, large day in the
                // middle, year below.
                setTopText(monthDisplayText, TextStyle.NORMAL);
                setMiddleText(dayDisplayText, TextStyle.LARGE);
                setBottomText(yearDisplayText, TextStyle.NORMAL);
            } //day, month, year order
            else {
                // Day-first order puts the large day on top.
                setTopText(dayDisplayText, TextStyle.LARGE);
                setMiddleText(monthDisplayText, TextStyle.NORMAL);
                setBottomText(yearDisplayText, TextStyle.NORMAL);
            }
        } else {
            // Same month-first or day-first choice as above, with the weekday in the year's place.
            if (LayoutDirectionUtil.isOrderMonthWeekday()) {
                //month, day, weekday order
                setTopText(monthDisplayText, TextStyle.NORMAL);
                setMiddleText(dayDisplayText, TextStyle.LARGE);
                setBottomText(weekdayDisplayText, TextStyle.NORMAL);
            } else {
                //weekday, day, month order
                setTopText(weekdayDisplayText, TextStyle.NORMAL);
                setMiddleText(dayDisplayText, TextStyle.LARGE);
                setBottomText(monthDisplayText, TextStyle.NORMAL);
            }
        }
    }

    /**
     * Forcing returns true before the date is examined. A null date without forcing counts as
     * within a year.
     */
    public static boolean isDateOutsideYear(Date date, boolean overrideTimeCheck) {
        if (overrideTimeCheck) {
            return true;
        } else {
            if (date == null) {
                return false;
            } else {
                // Compares against the current device time from the default Calendar.
                Calendar calendar = Calendar.getInstance();
                Date nowDateTime = calendar.getTime();
                return isDateOutsideYear(date, nowDateTime, overrideTimeCheck);
            }
        }
    }

    public static boolean isDateOutsideYear(Date date, Date nowDateTime, boolean overrideTimeCheck) {
        if (overrideTimeCheck) {
            return true;
        } else {
            //86400000 is the number of milliseconds per day
            long daysDiff = (Math.abs(date.getTime() - nowDateTime.getTime())) / (86400000);
            // The difference is absolute, so past and future dates count the same, and integer
            // division drops partial days. For example, 364 days and 23 hours gives 364, which is
            // false.
            return daysDiff >= 365;
        }
    }

    /**
     * Blanks the text but leaves the font ramps and color as they were set.
     */
    public void clearText(){
        topEntry.setText("");
        middleEntry.setText("");
        bottomEntry.setText("");
    }
}
