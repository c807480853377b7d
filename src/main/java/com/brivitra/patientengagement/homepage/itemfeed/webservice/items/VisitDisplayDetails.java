package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

/**
 * Contains information about visit data to display in feed
 */
public class VisitDisplayDetails {

    @SerializedName("DateIso")
    private String _dateIso; // The date of the appointment in ISO format
    @SerializedName("DayDisplayText")
    private String _dayDisplayText; // The Day of the appointment as String
    @SerializedName("DepartmentDisplayText")
    private String _departmentDisplayText; // The department of the appointment
    @SerializedName("MonthDisplayText")
    private String _monthDisplayText; // The month of the appointment as string
    @SerializedName("ProviderDisplayText")
    private String _providerDisplayText; // The provider of the appointment
    @SerializedName("TimeDisplayText")
    private String _timeDisplayText; // The time the appointment
    /**
     * The year is 0 when it is absent from the JSON. getYear uses it only when no date can be
     * parsed.
     */
    @SerializedName("Year")
    private int _year; //  The year of the appointment
    @SerializedName("YearDisplayText")
    private String _yearDisplayText; //  The year of the appointment as string
    @SerializedName("WeekdayDisplayText")
    private String _weekdayDisplayText; // The weekday of the appointment as a String
    @SerializedName("ArrivalLocationDisplayText")
    private String _arrivalLocationDisplayText; // The text used to show where the patient should arrive for checkin

    /**
     *
     * @return The arrival location for the appointment
     */
    public String getArrivalLocationDisplayText() { return _arrivalLocationDisplayText; }

    /**
     *
     * @return The department of the appointment
     */
    public String getDepartmentDisplayText() { return _departmentDisplayText; }

    /**
     *
     * @return The date as a date object for our appointment
     */
    public Date getDate() {
        Date dateToReturn = null;

        // The API is looked up on every call. If the MyChartRef component is not registered,
        // getDate returns null.
        IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        // A blank DateIso yields null without calling the parser.
        if (api != null && !StringUtils2.isNullOrWhiteSpace(_dateIso)){
            dateToReturn = api.getDateFromServerDateFormat(_dateIso);
        }

        return dateToReturn;
    }

    /**
     *
     * @return The day of the appointment as a string
     */
    public String getDayDisplayText() { return _dayDisplayText; }

    /**
     *
     * @return The month of the appointment as a string
     */
    public String getMonthDisplayText() { return _monthDisplayText; }

    /**
     *
     * @return The provider's name
     */
    public String getProviderDisplayText() { return _providerDisplayText; }

    /**
     *
     * @return The time that the meeting is at as a string
     */
    public String getTimeDisplayText() { return _timeDisplayText; }

    /**
     *
     * @return The year of the meeting
     */
    public int getYear() {
        // The parsed date takes precedence over the serialized Year field.
        Date theDate = getDate();
        if(theDate == null) {
            return _year;
        } else {
            // Calendar uses the device's default time zone, so the year can differ from the
            // server's. For example, an instant just after midnight on January 1 UTC is still
            // December 31 in zones west of UTC.
            Calendar cal = Calendar.getInstance();
            cal.setTime(theDate);
            return cal.get(Calendar.YEAR);
        }
    }

    /**
     *
     * @return The year of the meeting as a string
     */
    public String getYearDisplayText() { return _yearDisplayText; }

    /**
     *
     * @return The day of the week the meeting is at
     */
    public String getWeekdayDisplayText() { return _weekdayDisplayText; }
}
