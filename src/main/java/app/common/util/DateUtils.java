/*
 * Converts the app's date and time strings (compact "yyyyMMdd" dates with "HHmm" times, ISO-style
 * stamps, slash dates and epoch-millisecond strings) into display text and epoch values, and picks
 * which appointment in a list is due next. No formatter is kept in a field; each call creates its
 * own. Most parse failures are logged and turned into "", null or 0, and the newer helpers treat 0
 * from convertDateStringToLong as unreadable. Times are read in the device zone unless a method
 * sets America/Los_Angeles, and setCalendarData moves a Pacific wall-clock reading into a
 * device-zone Calendar so the two can be compared field by field. getNextDueApptInPST also records
 * its choice's index in the shared AppState instance.
 */
package app.common.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.appointment.state.AppState;

import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;

public class DateUtils {

    /**
     * Reads "yyyy-MM-dd" and returns "MMM dd, yyyy" in the device locale, so month 03, day 05
     * becomes "Mar 05, yyyy". parse(String) needs only a leading match, so longer text that starts
     * with such a date is accepted. Unparseable text is logged and gives "".
     */
    public static String formatDashDateToMonthDayYear(String date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date tempDate = null;
        try {
            tempDate = sdf1.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }

        SimpleDateFormat valueSdf = new SimpleDateFormat("MMM dd, yyyy");
        return valueSdf.format(tempDate);
    }

    /**
     * Whole minutes from endDate to startDate, positive when startDate is later. toMinutes
     * truncates toward zero, so 90 000 ms gives 1 and -90 000 ms gives -1.
     */
    public static long calculateMinDifference(long startDate, long endDate) {

        long difference = startDate - endDate;

        return TimeUnit.MILLISECONDS.toMinutes(difference);
    }

    /**
     * True when the appointment's wall-clock start, read in the device zone, is earlier than the
     * Pacific wall clock one minute from now. Example: at 09:59:30 Pacific the cut-off is
     * 10:00:30, so a 10:00 start gives true and a 10:01 start gives false.
     */
    public static boolean canApptReschedulableOrCancallable(String apptDate, String apptTime) {

        // The extra 60 000 ms moves the cut-off one minute ahead, so a start within the next
        // minute already counts as earlier.
        Long currentDateTimeWith1Min = new Date().getTime();
        currentDateTimeWith1Min += 60000L;

        Calendar apptDateInPSTCal = Calendar.getInstance();
        apptDateInPSTCal.setTimeZone(setTimeZoneToPST());
        apptDateInPSTCal.setTimeInMillis(currentDateTimeWith1Min);

        Logger.info("PST DATE AND TIME : " + apptDateInPSTCal.get(Calendar.DAY_OF_MONTH) + " : "
                + apptDateInPSTCal.get(Calendar.HOUR) + " : " + apptDateInPSTCal.get(Calendar.MINUTE)
                + " AM_PM : " + +apptDateInPSTCal.get(Calendar.AM_PM));

        // A parse failure yields 0, the epoch, which is earlier than any cut-off and so gives
        // true.
        Long apptLongDueDate = DateUtils.getApptDateTimeyyyymmddHHmm(apptDate, apptTime);
        Calendar apptDateCal = Calendar.getInstance();
        apptDateCal.setTimeInMillis(apptLongDueDate);

        Logger.info("APPOINTMENT DATE AND TIME : " + apptDateCal.get(Calendar.DAY_OF_MONTH) + " : "
                + apptDateCal.get(Calendar.HOUR) + " : " + apptDateCal.get(Calendar.MINUTE)
                + " AM_PM : " + +apptDateCal.get(Calendar.AM_PM));

        Logger.info("Time stamp 1 : " +  apptDateCal.getTimeInMillis());

        Logger.info("Time stamp 2 : " +  apptDateInPSTCal.getTimeInMillis());

        Calendar currentPSTCal = Calendar.getInstance();

        // setCalendarData rebuilds the Pacific date, hour, minute and AM/PM inside a device-zone
        // calendar, so the test below compares wall-clock readings rather than instants. The
        // instance created on the line before is replaced.
        currentPSTCal = DateUtils.setCalendarData(apptDateInPSTCal);

        Logger.info("Time stamp 3 : " +  currentPSTCal.getTimeInMillis());

        Logger.info("PST DATE AND TIME ----: " + currentPSTCal.get(Calendar.DAY_OF_MONTH) + " : "
                + currentPSTCal.get(Calendar.HOUR) + " : " + currentPSTCal.get(Calendar.MINUTE)
                + " AM_PM : " + +currentPSTCal.get(Calendar.AM_PM));
        // Calendar.before compares instants; equal instants give false.
        if (apptDateCal.before(currentPSTCal))
            return true;
        return false;
    }


    /**
     * True when dateTwo falls strictly after today's Pacific date and strictly before dateOne, or
     * when both dates are the same day. All three are "yyyyMMdd" values read as local midnight.
     * Example: with today T and dateOne T+5, dateTwo T+2 gives true, while T or T+6 gives false.
     * Any parse failure is logged and gives false.
     */
    public static boolean compareTwoApptDates(String dateOne, String dateTwo) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date futureAppt = sdf.parse(dateOne);
            Date pastAppt = sdf.parse(dateTwo);
            Date deviceDate = sdf.parse(getDeviceDateInPST());


            if ((pastAppt.before(futureAppt) && pastAppt.after(deviceDate)) || pastAppt.equals(futureAppt)) {
                return true;
            }

        } catch (Exception pe) {
            Logger.exception("compareTwoDates - " + pe.getMessage());
        }
        return false;
    }

    /**
     * True when today's Pacific date is on or after apptDate ("yyyyMMdd"), meaning the appointment
     * day has arrived or passed. Unparseable input gives false.
     */
    public static boolean compareTwoDates(String apptDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date apptDt = null;
        Date deviceDate = null;
        try {
            apptDt = sdf.parse(apptDate);
            deviceDate = sdf.parse(getDeviceDateInPST());
        } catch (ParseException pe) {
            Logger.exception("compareTwoDates - " + pe.getMessage());
            return false;
        }
        return (deviceDate.after(apptDt) || deviceDate.equals(apptDt));

    }

    /**
     * Chooses a pattern from the text's shape, parses with Locale.US in the device zone and
     * returns epoch milliseconds. Empty text and text that does not parse both give 0.
     */
    public static long convertDateStringToLong(String dateTime) {
        long result = 0;
        String format = "";
        if (!AppUtils.isEmpty(dateTime)) {
            // isDateFormatWithSecs uses an unanchored find, so any text containing a date, T and
            // hours:minutes:seconds takes this branch, including stamps that end in a fraction or
            // Z. parse stops after the seconds and ignores the rest, so "...T9:05:07.123Z" is read
            // as 9:05:07 device time with the fraction dropped.
            if (DateUtils.isDateFormatWithSecs(dateTime)) {
                format = "yyyy-MM-dd'T'H:mm:ss";
            } else {
                format = "yyyy-MM-dd'T'H:mm:ss.SSS'Z'";
                if (!DateUtils.isDateFormatWithMillis(dateTime)) {
                    format = "yyyy-MM-dd'T'H:mm:ss'Z'";
                }
            }
            SimpleDateFormat smf = new SimpleDateFormat(format, Locale.US);

            try {
                Date et = smf.parse(dateTime);
                result = et.getTime();
            } catch (ParseException pe) {
                // A failed parse leaves result at 0, the value the helpers further down read as
                // unreadable.
                Logger.exception(pe.getMessage());
            }
        }
        return result;
    }

    /**
     * Formats an epoch-millisecond string as 12-hour Pacific time, so an instant at 17:05 Pacific
     * gives "05:05 PM". Empty input gives "", and non-numeric text throws NumberFormatException
     * from parseLong.
     */
    public static String convertTimestampToPST(String timestamp) {
        String resultDate = "";
        String format = "hh:mm aaa";

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        if (!AppUtils.checkIfEmpty(timestamp)) {
            resultDate = sdf.format(new Date(Long.parseLong(timestamp)));
        }
        return resultDate;
    }

    /**
     * Turns "MM/dd/yyyy" into "MMM d, yyyy" through getDateMMMMdyyyy, so "03/05/yyyy" becomes "Mar
     * 5, yyyy". Empty input and unparseable text both give "".
     */
    public static String formatOriginalDueDate(String date) {

        String resDate = "";
        if (AppUtils.isEmpty(date)) {
            return resDate;
        }

        resDate = getDateMMMMdyyyy(date);
        return resDate;
    }

    /**
     * Empty-guarded wrapper over formatDashDateToMonthDayYear. It takes "yyyy-MM-dd" and returns
     * "MMM dd, yyyy", or "" for empty or bad input.
     */
    public static String formatPublishDate(String date) {
        String resDate = "";
        if (AppUtils.isEmpty(date)) {
            return resDate;
        }
        resDate = DateUtils.formatDashDateToMonthDayYear(date);
        return resDate;
    }

    /**
     * Formats epoch milliseconds as "MMM dd, yyyy" in the device zone and locale; there is no
     * failure path.
     */
    public static String formatPublishListDate(long date) {
        Date dt = new Date(date);
        SimpleDateFormat valueSdf = new SimpleDateFormat("MMM dd, yyyy");
        return valueSdf.format(dt);
    }

    /**
     * Joins date and time as "yyyyMMdd, HHmm", parses in the device zone, and returns epoch ms, or
     * 0 on failure. With an empty time the pattern is only "yyyyMMdd" and the leftover ", " is
     * ignored, giving local midnight of that day. A time of "0930" gives 09:30 local.
     */
    public static Long getApptDateTimeyyyymmddHHmm(String date, String time) {

        String format = AppUtils.isEmpty(time) ? "yyyyMMdd" : "yyyyMMdd, HHmm";
        Long result = 0l;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            Date apptDate = sdf.parse(date + ", " + time);
            result = apptDate.getTime();
        } catch (ParseException pe) {
            Logger.exception("getApptDateTime_yyyymmddHHmm - " + pe.getMessage());
        }

        return result;
    }

    /**
     * Same as getApptDateTimeyyyymmddHHmm, but the text is read as Pacific wall time, so the
     * result is the real instant of a Pacific appointment whatever the device zone. Example:
     * "0930" on a device two hours ahead of Pacific gives an instant the device shows as 11:30.
     */
    public static Long getApptDateTimeyyyymmddHHmmForNativeCalendar(String date, String time) {

        TimeZone tzUTC = TimeZone.getTimeZone("America/Los_Angeles");

        String format = AppUtils.isEmpty(time) ? "yyyyMMdd" : "yyyyMMdd, HHmm";
        Long result = 0l;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        sdf.setTimeZone(tzUTC);

        try {
            Date apptDate = sdf.parse(date + ", " + time);
            result = apptDate.getTime();
        } catch (ParseException pe) {
            Logger.exception("getApptDateTime_yyyymmddHHmm - " + pe.getMessage());
        }

        return result;
    }

    /**
     * Keeps the calendar date of an ISO-style stamp as "yyyyMMdd". The 'Z' is matched as literal
     * text, so the stamp is parsed and re-formatted in the same device zone and the date comes
     * back as written. A parse failure gives "".
     */
    public static String getApptDateyyyymmdd(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date apptDate = null;
        try {
            apptDate = sdf.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        Format zoneFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);

        try {

            date = zoneFormatter.format(apptDate);
        } catch (Exception pe) {
            Logger.exception("getApptDateTime_yyyymmddHHmm - " + pe.getMessage());
            return "";
        }
        return date;
    }

    /**
     * Abbreviated weekday ("EEE", device zone and locale) of epoch milliseconds;
     * SimpleDateFormat.format(Object) accepts a Number as milliseconds. A null argument is
     * rejected by format, logged, and yields null.
     */
    public static String getApptDayReschedule(Long longDate) {
        String result = null;

        Format zoneFormatter = new SimpleDateFormat("EEE");
        try {

            result = zoneFormatter.format(longDate);
        } catch (Exception pe) {
            Logger.info("getDate_mon_day - " + pe.getMessage());
        }
        return result;


    }


    /**
     * Epoch-millisecond string to "hh:mm aaa" in the device zone; the explicit default zone is the
     * one the constructor already uses. Null or non-numeric input throws from parseLong.
     */
    public static String getApptTime(String time) {
        DateFormat dateFormatted = new SimpleDateFormat("hh:mm aaa");
        dateFormatted.setTimeZone(TimeZone.getDefault());
        return dateFormatted.format(new Date(Long.parseLong(time)));
    }

    /**
     * The written 24-hour time of an ISO-style stamp as "HHmm", so "...T14:05:00Z" gives "1405".
     * Parsing and formatting share the device zone; failure gives "".
     */
    public static String getApptTimeHHmm(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date apptDate = null;
        try {
            apptDate = sdf.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        Format zoneFormatter = new SimpleDateFormat("HHmm", Locale.US);

        try {

            date = zoneFormatter.format(apptDate.getTime());
        } catch (Exception pe) {
            Logger.exception("getApptDateTime_yyyymmddHHmm - " + pe.getMessage());
            return "";
        }
        return date;
    }


    /**
     * Epoch milliseconds to "h:mm aaa" with no leading zero, so 09:05 gives "9:05 AM". A null
     * argument fails on unboxing, is logged, and yields null.
     */
    public static String getApptTimeReschedule(Long time) {
        String timeStamp = null;
        SimpleDateFormat dateToBeFormatted = new SimpleDateFormat("h:mm aaa");

        try {
            dateToBeFormatted.setTimeZone(TimeZone.getDefault());
            timeStamp =  dateToBeFormatted.format(new Date(time));
        } catch (Exception e) {
            Logger.info("getApptTime - " + e.getMessage());

        }
        return timeStamp;


    }


    /**
     * Today's device-zone date as "yyyyMMdd"; getDeviceDateInPST gives the Pacific date instead.
     */
    public static String getCurrentDateForAppt() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(System.currentTimeMillis());

    }

    public static String getCurrentDateForeAlert() {
        return new SimpleDateFormat("MM/dd/yyyy").format(new Date());
    }

    /**
     * Formats now as "yyyyMMdd" and parses it back, which drops the time of day and leaves local
     * midnight of today.
     */
    public static Date getCurrentDateInDateFormat() {
        Date date = null;
        long dueDate = System.currentTimeMillis();
        SimpleDateFormat smf = new SimpleDateFormat("yyyyMMdd");
        try {
            date = smf.parse(smf.format(dueDate));
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
        }
        return date;
    }

    /**
     * A Calendar holding the current instant with its zone set to Pacific, so its get fields read
     * Pacific wall-clock values.
     */
    public static Calendar getCurrentPSTTime() {


        Long apptDate = new Date().getTime();


        Calendar appDateInPSTCal = Calendar.getInstance();
        appDateInPSTCal.setTimeZone(setTimeZoneToPST());
        appDateInPSTCal.setTimeInMillis(apptDate);

        return appDateInPSTCal;
    }

    /**
     * ISO-style stamp to "EEEE, MMMM dd", such as "Tuesday, March 05", in the device locale. A
     * parse failure gives "", and if formatting throws the input comes back unchanged.
     */
    public static String getDateEEEEMMMdd(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date apptDate = null;
        try {
            apptDate = sdf.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        Format zoneFormatter = new SimpleDateFormat("EEEE, MMMM dd");
        try {

            date = zoneFormatter.format(apptDate.getTime());
        } catch (Exception pe) {
            Logger.exception("getDateEEEEMMMdd - " + pe.getMessage());
        }
        return date;
    }

    /**
     * "MM/dd/yyyy" to "MMM dd, yyyy" with a two-digit day. Catching Exception also covers null
     * input; every failure gives "".
     */
    public static String getDateMMMMddyyyy(String originalDate) {
        SimpleDateFormat baseFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy");

        String targetFormatDate = "";
        try {
            targetFormatDate = targetFormat.format(baseFormat.parse(originalDate));
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        return targetFormatDate;
    }



    /**
     * Like getDateMMMMddyyyy but without day padding, so "03/05/yyyy" gives "Mar 5, yyyy"; only
     * ParseException is caught here.
     */
    public static String getDateMMMMdyyyy(String date) {
        String formattedDate = "";
        SimpleDateFormat baseFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date givenDate = null;
        try {
            givenDate = baseFormat.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMM d, yyyy");
        formattedDate = targetFormat.format(givenDate);
        return formattedDate;
    }

    /**
     * The date of an ISO-style stamp with a short month name, such as "Mar 5, yyyy"; failure gives
     * "".
     */
    public static String getDateMMMMdyyyyWithTime(String date) {
        String formattedDate = "";
        SimpleDateFormat baseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date givenDate = null;
        try {
            givenDate = baseFormat.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMM d, yyyy");
        formattedDate = targetFormat.format(givenDate);
        return formattedDate;
    }

    /**
     * Same input as getDateMMMMdyyyyWithTime, but the output uses the full month name, such as
     * "March 5, yyyy".
     */
    public static String getDateMMMdyyyyWithTime(String date) {
        String formattedDate = "";
        SimpleDateFormat baseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date givenDate = null;
        try {
            givenDate = baseFormat.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat targetFormat = new SimpleDateFormat("MMMM d, yyyy");
        formattedDate = targetFormat.format(givenDate);
        return formattedDate;
    }

    /**
     * Parses the "yyyyMMdd" date and "HHmm" time in the device zone and returns Date.toString(),
     * shaped "EEE MMM dd HH:mm:ss zzz yyyy". An empty time is not special-cased, so it fails to
     * parse and gives "".
     */
    public static String getDateTimeyyyymmddHHmm(String date, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd, HHmm", Locale.US);
        String result = "";
        try {
            result = sdf.parse(date + ", " + time).toString();
        } catch (ParseException pe) {
            Logger.exception("getApptDateTime_yyyymmddHHmm - " + pe.getMessage());
        }
        return result;
    }

    /**
     * Epoch-millisecond string to "EEEE, MMM dd, hh:mm aaa", such as "Tuesday, Mar 05, 02:05 PM".
     * parseLong runs outside the try, so non-numeric input throws rather than returning "".
     */
    public static String getDateWeekMonDayTime(String originalDate) {
        SimpleDateFormat targetFormat = new SimpleDateFormat("EEEE, MMM dd, hh:mm aaa");

        String targetFormatDate = "";
        Long tempTime = Long.parseLong(originalDate);
        try {
            targetFormatDate = targetFormat.format(tempTime);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        return targetFormatDate;
    }

    /**
     * Epoch milliseconds to "MMM dd", such as "Mar 05"; null when format rejects the argument.
     */
    public static String getDate_mon_day(Long longDate) {
        String result = null;

        Format zoneFormatter = new SimpleDateFormat("MMM dd");
        try {

            result = zoneFormatter.format(longDate);
        } catch (Exception pe) {
            Logger.info("getDate_mon_day - " + pe.getMessage());
        }
        return result;


    }
    /**
     * Reverses getDateMMMMdyyyy, turning "MMM d, yyyy" into "MM/dd/yyyy". The month name is
     * matched against the device locale's month names.
     */
    public static String getDateinMMDDYYYY(String date) {
        String formattedDate = "";
        SimpleDateFormat baseFormat = new SimpleDateFormat("MMM d, yyyy");
        Date givenDate = null;
        try {
            givenDate = baseFormat.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy");
        formattedDate = targetFormat.format(givenDate);
        return formattedDate;
    }



    /**
     * Epoch-millisecond string to the device-zone "yyyyMMdd"; non-numeric text throws
     * NumberFormatException.
     */
    public static String getDateyyyymmdd(String date) {
        String result = "";
        Long dueDate = Long.parseLong(date);
        SimpleDateFormat smf = new SimpleDateFormat("yyyyMMdd");
        result = smf.format(dueDate);
        return result;
    }

    /**
     * "yyyyMMdd" to an upper-case abbreviated weekday, such as "TUE" in an English locale; null
     * when the date does not parse. The Timestamp wraps the same instant, so the weekday matches
     * the parsed Date.
     */
    public static String getDayOfWeek(String sysDate) {
        String dayOfWeek = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date parsedDate = sdf.parse(sysDate);
            Timestamp tempTimeStamp = new Timestamp(parsedDate.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE");
            dayOfWeek = dateFormat.format(tempTimeStamp);
            dayOfWeek = dayOfWeek.toUpperCase();
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
        }
        return dayOfWeek;
    }

    /**
     * Today's device-zone date, which can differ from getDeviceDateInPST near midnight. At 01:00
     * on a device three hours ahead of Pacific, this date is one day later than the Pacific one.
     */
    public static String getDeviceDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date());

    }
    /**
     * The Pacific calendar date of now; compareTwoDates, compareTwoApptDates and isApptOnToday use
     * it as today.
     */
    public static String getDeviceDateInPST() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        return sdf.format(new Date());
    }

    /**
     * Builds "yyyyMMdd" from a map keyed "Date", "Month" and "Year". Month is Calendar's
     * zero-based month, so 0 is January. A missing key throws on unboxing, and a day past the
     * month's end rolls over because Calendar is lenient: Month 1 with Date 30 lands in early
     * March.
     */
    public static String getFormattedDate(Map<String, Integer> data) {

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, data.get("Date"));
        cal.set(Calendar.MONTH, data.get("Month"));
        cal.set(Calendar.YEAR, data.get("Year"));
        return df.format(cal.getTime());
    }

    /**
     * Picks the appointment to show next in three passes over the list, in list order. Pass one
     * takes the first "v"-type appointment whose wall-clock start is at most 120 minutes behind,
     * or at most 15 minutes ahead of, the Pacific wall-clock now, and records its index in
     * AppState. When none qualifies, pass two takes the first non-surgery appointment starting no
     * earlier than 15 minutes ago, and pass three may replace that choice with a surgery. Returns
     * null when nothing qualifies.
     */
    public static AppointmentListData getNextDueApptInPST(List<AppointmentListData> apptList) {
        boolean isVVAppt = false;
        AppointmentListData appointmentListData = null;
        for (int i = 0; i < apptList.size(); i++) {
            if ("v".equalsIgnoreCase(apptList.get(i).getAppttype())) {

                // The start is read in the device zone. The apptPSTCal copy keeps its wall clock
                // but takes the seconds of the current moment from setCalendarData.
                Long apptDate = DateUtils.getApptDateTimeyyyymmddHHmm(apptList.get(i).getAppointmentDate(),
                        apptList.get(i).getAppointmentTime());

                Calendar apptDateCal = Calendar.getInstance();
                apptDateCal.setTimeInMillis(apptDate);
                Logger.info("Appt Date is : " + apptDateCal);

                Calendar apptPSTCal = Calendar.getInstance();

                apptPSTCal = DateUtils.setCalendarData(apptDateCal);

                Calendar currentDateTime = Calendar.getInstance();
                currentDateTime.setTimeZone(DateUtils.setTimeZoneToPST());
                currentDateTime.setTimeInMillis(System.currentTimeMillis());

                Calendar currentPSTCal = Calendar.getInstance();

                // The Pacific wall clock of now, moved into a device-zone calendar so it can be
                // compared with the appointment's local wall clock; 10:00 Pacific reads as 10:00
                // here on any device.
                currentPSTCal = DateUtils.setCalendarData(currentDateTime);

                Logger.info("currentDateTime Date is : " + currentDateTime);

                long apptDateInMillis = apptPSTCal.getTimeInMillis();
                long currentPSTInMillis = currentPSTCal.getTimeInMillis();

                // Both copies carry the current moment's seconds, so the differences count whole
                // wall-clock minutes. Example at 10:00 Pacific: a start at 08:30 is 90 minutes
                // past and chosen, a start at 10:10 is 10 ahead and chosen, and a start at 10:20
                // is 20 ahead and skipped.
                if (apptDateCal.before(currentPSTCal)) {
                    Logger.info("Past appointment");
                    long apptTimeDiff = TimeUnit.MILLISECONDS.toMinutes(currentPSTInMillis - apptDateInMillis);
                    Logger.info("TimeDiff is : " + apptTimeDiff);
                    // The boundary is included: a start exactly 120 minutes ago qualifies, but 121
                    // does not.
                    if (apptTimeDiff <= 120L) {
                        isVVAppt = true;
                        appointmentListData = apptList.get(i);
                        // The break keeps later entries from overriding the first match.
                        AppState.getInstance().setNextApptIndex(i);
                        break;
                    }


                } else {
                    Logger.info("Future appointment");
                    long apptTimeDiff = TimeUnit.MILLISECONDS.toMinutes(apptDateInMillis - currentPSTInMillis);
                    Logger.info("TimeDiff is : " + apptTimeDiff);
                    if (apptTimeDiff <= 15L) {
                        isVVAppt = true;
                        appointmentListData = apptList.get(i);
                        AppState.getInstance().setNextApptIndex(i);
                        break;
                    }
                }


            }
        }

        // The cut-off is now minus 15 minutes, read on the Pacific wall clock and moved into the
        // device zone the same way as above.
        if (!isVVAppt) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, -15);
            // Setting the zone after add keeps the shifted instant; only the fields read from cal
            // become Pacific values.
            cal.setTimeZone(DateUtils.setTimeZoneToPST());
            Date datePSt = cal.getTime();
            Calendar currentPSTCal = Calendar.getInstance();
            currentPSTCal = DateUtils.setCalendarData(cal);
            Logger.info("Landing page Current date : " + datePSt);
            Logger.info("Landing page  PST DATE AND TIME : " + currentPSTCal.get(Calendar.DAY_OF_MONTH) + " : "
                    + currentPSTCal.get(Calendar.HOUR) + " : " + currentPSTCal.get(Calendar.MINUTE)
                    + " AM_PM : " + +currentPSTCal.get(Calendar.AM_PM));

            for (int i = 0; i < apptList.size(); i++) {

                // The first non-surgery entry whose device-zone start is not before the cut-off
                // wins, decided by list order rather than earliest start. Example: with a cut-off
                // of 09:45, starts listed as 11:00 then 10:00 give 11:00.
                if (!apptList.get(i).isSurgery()) {
                    AppointmentListData nonSurgeryAppt = apptList.get(i);
                    Long apptLongDueDate = DateUtils.getApptDateTimeyyyymmddHHmm(apptList.get(i).getAppointmentDate(), apptList.get(i).getAppointmentTime());
                    Date apptDate = new Date(apptLongDueDate);
                    Calendar apptDateCal = Calendar.getInstance();
                    apptDateCal.setTime(apptDate);
                    Logger.info("Landing page apptDate date : " + apptDate);
                    Logger.info("Landing page  DATE AND TIME : " + apptDateCal.get(Calendar.DAY_OF_MONTH) + " : "
                            + apptDateCal.get(Calendar.HOUR) + " : " + apptDateCal.get(Calendar.MINUTE)
                            + " AM_PM : " + +apptDateCal.get(Calendar.AM_PM));

                    if (!apptDateCal.before(currentPSTCal)) {
                        AppState.getInstance().setNextApptIndex(i);
                        appointmentListData = nonSurgeryAppt;
                        break;
                    }


                }


            }
        }

        // The surgery pass runs whenever no video appointment was chosen, and it does not write
        // the AppState index.
        if (!isVVAppt) {

            for (int i = 0; i < apptList.size(); i++) {

                if (apptList.get(i).isSurgery()) {

                    // For each surgery, in order: with no current choice, or one without a date,
                    // the surgery is taken. A current choice dated today in Pacific time is kept.
                    // A surgery dated today replaces it. Otherwise compareTwoApptDates replaces it
                    // when the surgery falls after today and before the choice, or on the same
                    // day. Any rule that fires ends the pass; otherwise the next surgery is tried.
                    if (appointmentListData == null || appointmentListData.getAppointmentDate() == null) {
                        appointmentListData = apptList.get(i);
                        break;
                    } else if (isApptOnToday(appointmentListData.getAppointmentDate())) {//if D1 = today
                        break;
                    } else if (isApptOnToday(apptList.get(i).getAppointmentDate())) {//if D2 = today
                        appointmentListData = apptList.get(i);
                        break;
                    } else if (compareTwoApptDates(appointmentListData.getAppointmentDate(), apptList.get(i).getAppointmentDate())) {//if D1>D2
                        appointmentListData = apptList.get(i);
                        break;
                    }


                }
            }
        }


        return appointmentListData;
    }


    /**
     * Returns true as soon as one "v"-type appointment either starts after now, by any margin, or
     * started no more than 120 wall-clock minutes ago. A null list gives false, and each entry
     * checked needs a non-null type.
     */
    public static boolean getNextDueVVApptInPST(List<AppointmentListData> apptList) {

        if (apptList != null) {
            for (int i = 0; i < apptList.size(); i++) {
                if (apptList.get(i).getAppttype().equalsIgnoreCase("v")) {

                    Long apptDate = DateUtils.getApptDateTimeyyyymmddHHmm(apptList.get(i).getAppointmentDate(),
                            apptList.get(i).getAppointmentTime());

                    Calendar apptDateCal = Calendar.getInstance();
                    apptDateCal.setTimeInMillis(apptDate);
                    Logger.info("Appt Date is : " + apptDateCal);

                    Calendar apptPSTCal = Calendar.getInstance();

                    apptPSTCal = DateUtils.setCalendarData(apptDateCal);

                    Calendar currentDateTime = Calendar.getInstance();
                    currentDateTime.setTimeZone(DateUtils.setTimeZoneToPST());
                    currentDateTime.setTimeInMillis(System.currentTimeMillis());

                    Calendar currentPSTCal = Calendar.getInstance();

                    currentPSTCal = DateUtils.setCalendarData(currentDateTime);

                    Logger.info("currentDateTime Date is : " + currentDateTime);

                    long apptDateInMillis = apptPSTCal.getTimeInMillis();
                    long currentPSTInMillis = currentPSTCal.getTimeInMillis();

                    // Here the test compares instants (the appointment read in the device zone
                    // against the current moment), while the minute gap uses the Pacific
                    // wall-clock copies.
                    if (apptDateCal.before(currentDateTime)) {
                        Logger.info("Past appointment");
                        long apptTimeDiff = TimeUnit.MILLISECONDS.toMinutes(currentPSTInMillis - apptDateInMillis);
                        Logger.info("TimeDiff is : " + apptTimeDiff);
                        if (apptTimeDiff <= 120L)
                            return true;


                    } else {
                        Logger.info("Future appointment");
                        return true;
                    }


                }
            }
        }
        return false;
    }

    /**
     * "yyyyMMdd" to "MM/dd/yyyy"; failure gives "".
     */
    public static String getReferralInitDate(String reqInitDate) {
        SimpleDateFormat dt = new SimpleDateFormat("yyyyMMdd");
        Date submitDate = null;
        try {
            submitDate = dt.parse(reqInitDate);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat dateformatter = new SimpleDateFormat("MM/dd/yyyy");
        reqInitDate = dateformatter.format(submitDate);
        return reqInitDate;

    }

    /**
     * "yyyyMMdd" to "EEE MMM dd, yyyy", such as "Tue Mar 05, yyyy"; failure gives "".
     */
    public static String getSurgeryDueDate(String date) {
        String surgeryDate;
        SimpleDateFormat dt = new SimpleDateFormat("yyyyMMdd");
        Date tempDate = null;
        try {
            tempDate = dt.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat valueSdf = new SimpleDateFormat("EEE MMM dd, yyyy");
        surgeryDate = valueSdf.format(tempDate);
        return surgeryDate;
    }

    /**
     * "yyyyMMdd" to "EEEE, MMM dd" with no year, such as "Tuesday, Mar 05"; failure gives "".
     */
    public static String getSurgeryDueDateHomePage(String date) {
        String surgeryDate;
        SimpleDateFormat dt = new SimpleDateFormat("yyyyMMdd");
        Date tempDate = null;
        try {
            tempDate = dt.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        SimpleDateFormat valueSdf = new SimpleDateFormat("EEEE, MMM dd");
        surgeryDate = valueSdf.format(tempDate);
        return surgeryDate;
    }

    /**
     * "yyyyMMdd" to a Date at local midnight, or null after logging.
     */
    public static Date getSurgeryDueDateInDateFormat(String date) {
        Date newDate = null;
        SimpleDateFormat smf = new SimpleDateFormat("yyyyMMdd");
        try {
            newDate = smf.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
        }

        return newDate;
    }

    /**
     * The written time of an ISO-style stamp in 12-hour form, so "...T14:05:00Z" gives "02:05 PM";
     * a parse failure gives "".
     */
    public static String getTimeHHSS(String date) {
        String timeStamp = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date apptDate = null;
        try {
            apptDate = sdf.parse(date);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return timeStamp;
        }
        Format zoneFormatter = new SimpleDateFormat("hh:mm aa");

        try {

            date = zoneFormatter.format(apptDate.getTime());
        } catch (Exception pe) {
            Logger.exception("getTimeHHSS - " + pe.getMessage());
        }
        return date;
    }

    /**
     * True only when a "yyyyMMdd" date equals today's Pacific date. Both parse to local midnight,
     * so Date.equals compares whole days; any failure gives false.
     */
    public static boolean isApptOnToday(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date futureAppt = sdf.parse(date);

            Date deviceDate = sdf.parse(getDeviceDateInPST());


            if ((deviceDate.equals(futureAppt))) {
                return true;
            }

        } catch (Exception pe) {
            Logger.exception("compareTwoDates - " + pe.getMessage());
        }
        return false;
    }


    /**
     * An unanchored find, true when the text anywhere contains a date, T, a time with seconds, one
     * character, three digits and Z. The unescaped dot accepts any character in that place.
     */
    public static boolean isDateFormatWithMillis(String date) {

        String pattern = "[0-9]{1,4}-[0-9]{1,2}-[0-9]{1,2}T[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}.[0-9]{3}Z";

        Pattern patt = Pattern.compile(pattern);
        Matcher matcher = patt.matcher(date);

        boolean matchFound = matcher.find();

        return matchFound;
    }


    /**
     * Also unanchored, so any text that satisfies isDateFormatWithMillis satisfies this pattern
     * too.
     */
    public static boolean isDateFormatWithSecs(String date) {


        String pattern = "[0-9]{1,4}-[0-9]{1,2}-[0-9]{1,2}T[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}";

        Pattern patt = Pattern.compile(pattern);
        Matcher matcher = patt.matcher(date);

        boolean matchFound = matcher.find();


        return matchFound;
    }

    /**
     * Compares year, then month, then day, and returns true when today is a later day.
     */
    public static boolean isNextDay(Calendar endDate) {
        // curDate uses the device zone, while endDate's fields are read in its own zone. MONTH is
        // zero-based on both sides, so the direct comparison stays consistent.
        Calendar curDate = Calendar.getInstance();

        if (curDate.get(Calendar.YEAR) > endDate.get(Calendar.YEAR)
                || curDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR) && (curDate.get(Calendar.MONTH) > endDate.get(Calendar.MONTH)
                || curDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH) && curDate.get(Calendar.DAY_OF_MONTH) > endDate.get(Calendar.DAY_OF_MONTH)))
            return true;
        else
            return false;

    }
    /**
     * Epoch-millisecond string to the weekday name, or the weekday with 12-hour time such as
     * "Tuesday 2:05 PM", in the device zone and locale. Non-numeric text throws.
     */
    public static String prepareDayHourIn12Hrs(String time, boolean displayDayOnly) {
        String timeStamp = "";
        Long tempTime = Long.parseLong(time);
        SimpleDateFormat sdf = null;
        if (displayDayOnly)
            sdf = new SimpleDateFormat("EEEE");
        else
            sdf = new SimpleDateFormat("EEEE h:mm aaa");

        timeStamp = sdf.format(tempTime);
        return timeStamp;
    }

    /**
     * Copies parentCal's date, 12-hour hour, minute and AM/PM, as seen in its own zone, into a new
     * device-zone calendar; seconds and milliseconds stay those of the current moment. A Pacific
     * calendar at 3:45 PM becomes a device calendar at 3:45 PM, whatever the offset between the
     * zones.
     */
    public static Calendar setCalendarData(Calendar parentCal) {

        Calendar tempCal = Calendar.getInstance();
        tempCal.set(Calendar.DATE, parentCal.get(Calendar.DAY_OF_MONTH));
        tempCal.set(Calendar.MONTH, parentCal.get(Calendar.MONTH));
        tempCal.set(Calendar.YEAR, parentCal.get(Calendar.YEAR));
        // HOUR runs 0 to 11 and AM_PM picks the half of the day, so 15:45 arrives as HOUR 3 with
        // PM and is rebuilt as 15:45.
        tempCal.set(Calendar.HOUR, parentCal.get(Calendar.HOUR));
        tempCal.set(Calendar.MINUTE, parentCal.get(Calendar.MINUTE));
        tempCal.set(Calendar.AM_PM, parentCal.get(Calendar.AM_PM));
        return tempCal;
    }

    /**
     * Formats epoch ms in the device zone with a literal Z and an unpadded hour, such as
     * "...T9:05:07Z".
     */
    public static String setEmailComposeDateFormat(long longDateTime) {

        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss'Z'");
        String dateString = smf.format(longDateTime);


        return dateString;
    }

    /**
     * America/Los_Angeles follows daylight saving, so its offset is UTC−8 in winter and UTC−7 in
     * summer.
     */
    public static TimeZone setTimeZoneToPST() {
        TimeZone tz = TimeZone.getTimeZone("America/Los_Angeles");
        return tz;
    }


    /**
     * Formats an ISO-style stamp as "yyyyMMdd, HHmm", parses that back (which drops the seconds),
     * and returns Date.toString(). "...T14:05:37Z" gives that day at 14:05:00; a stamp that does
     * not parse gives "".
     */
    public static String getApptDateTimeyyyymmddHHmm(String apptDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date appDate = null;
        try {
            appDate = sdf.parse(apptDate);
        } catch (ParseException pe) {
            Logger.exception(pe.getMessage());
            return "";
        }
        String apptSimpleDate = null;
        DateFormat zoneFormatter = new SimpleDateFormat("yyyyMMdd, HHmm", Locale.US);

        String apptDateTime = "";

        try {

            apptSimpleDate = zoneFormatter.format(appDate);
            Date app = zoneFormatter.parse(apptSimpleDate);
            apptDateTime = app.toString();
        } catch (Exception pe) {
            Logger.exception("getApptDateTime_yyyymmddHHmm - " + pe.getMessage());
        }
        return apptDateTime;

    }

    /** The appointment's start (as convertDateStringToLong reads it) as the device date, "yyyyMMdd". */
    public static String getApptDateNew(String start) {
        long startMillis = convertDateStringToLong(start);
        // 0 is how convertDateStringToLong reports empty or unparseable text, so such input gives
        // "".
        return startMillis == 0 ? "" : new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(startMillis));
    }

    /** The appointment's start as the device's 24-hour time, "HHmm". */
    public static String getApptTimeHHmmNew(String start) {
        long startMillis = convertDateStringToLong(start);
        return startMillis == 0 ? "" : new SimpleDateFormat("HHmm", Locale.US).format(new Date(startMillis));
    }

    /** The appointment's start as "yyyyMMddHHmm" (device time), the form the IFYD assets use. */
    public static String getIFYDApptDateTimeyyyymmddHHmm(String start) {
        long startMillis = convertDateStringToLong(start);
        return startMillis == 0 ? "" : new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(new Date(startMillis));
    }

    /** Today in the given pattern, for example "MM-dd-yyyy". */
    public static String getCurrentDate(String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** A sent date (as convertDateStringToLong reads it) in epoch millis, 0 when it can't be read. */
    public static long convertDateToMillisecondFormat(String sentDate) {
        return convertDateStringToLong(sentDate);
    }

    /** The date and time a stamp names, or null when it can't be read. */
    public static Date convertStringDate(String dateTime) {
        long millis = convertDateStringToLong(dateTime);
        return millis == 0 ? null : new Date(millis);
    }

    /** An appointment is still to come: it starts today or later. */
    public static boolean isAppointmentInRange(String appointmentDate) {
        long startMillis = convertDateStringToLong(appointmentDate);
        if (startMillis == 0) {
            return false;
        }
        // Local midnight today in the device zone, with seconds and milliseconds cleared so a
        // start at exactly 00:00:00 still counts. At 15:00, an appointment that started at 09:00
        // today is still in range.
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        return startMillis >= startOfToday.getTimeInMillis();
    }

    /**
     * An appointment belongs in the upcoming section until 120 minutes after it started; a surgery
     * stays there for its whole day.
     */
    public static boolean isAppointmentInRangeForUpcomingAppointmentsSection(String start, boolean hasSurgery) {
        long startMillis = convertDateStringToLong(start);
        if (startMillis == 0) {
            return false;
        }
        if (hasSurgery) {
            return isAppointmentInRange(start);
        }
        // A future start gives a negative difference and passes. A start exactly 120 minutes ago
        // passes, but one a millisecond older does not.
        return System.currentTimeMillis() - startMillis <= TimeUnit.MINUTES.toMillis(120);
    }

    /**
     * As getNextDueApptInPST for the appointment list's wrappers: the first video appointment that
     * started at most 120 minutes ago or starts within 15 minutes, else the first appointment that
     * starts no earlier than 15 minutes ago; an empty wrapper when none does.
     */
    public static AppointmentListWrapperClass getNextDueAppntInPST(List<AppointmentListWrapperClass> appointments) {
        if (appointments != null) {
            // Both passes measure against this one moment.
            long now = System.currentTimeMillis();
            for (AppointmentListWrapperClass appointment : appointments) {
                long startMillis = convertDateStringToLong(appointment.getStart());
                // toMinutes truncates toward zero, so a start 120 minutes 59 seconds ago gives
                // -120 and still qualifies, and one 15 minutes 59 seconds ahead gives 15.
                long minutesToStart = TimeUnit.MILLISECONDS.toMinutes(startMillis - now);
                if (startMillis != 0 && AppointmentTypeChecker.isVideoAppointment(appointment.getAppointmentType())
                        && minutesToStart >= -120 && minutesToStart <= 15) {
                    return appointment;
                }
            }
            for (AppointmentListWrapperClass appointment : appointments) {
                long startMillis = convertDateStringToLong(appointment.getStart());
                // Takes the first readable start no earlier than 15 minutes ago, any distance
                // ahead; truncation also lets through a start up to 15 minutes 59 seconds ago.
                if (startMillis != 0 && TimeUnit.MILLISECONDS.toMinutes(startMillis - now) >= -15) {
                    return appointment;
                }
            }
        }
        // A new empty wrapper rather than null signals that nothing qualified, including for a
        // null list.
        return new AppointmentListWrapperClass();
    }
}
