/*
 * Static helpers for appointment screens. They turn epoch-millisecond strings into localized date
 * and time text, switching to Spanish patterns or SpanishUtils when NetworkConfig reports the
 * language code "es". They build share bodies joined with <br/> markup and calendar event
 * descriptions joined with plain newlines, with labels fetched through Utils.getStringOnKey from
 * the map that Utils.initializeLocale returns. Custom booking codes are read from a
 * comma-separated config value. Appointment flows are routed through KillSwitch2 and Utilities,
 * and the RunTimeData singleton is the shared state that several methods read and write before
 * navigation is handed over.
 */
package org.kp.tpmg.preventivecare.alpha.utilities;

import app.common.util.DateUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.preventivecare.alpha.landingpage.NavigationHome;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.json.Identifier;
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingProviders;

/**
 * Every method is static except the four view-binding methods at the end, which need an instance
 * such as the one getInstance returns.
 */
public class AppointmentUtils {

    /**
     * Public and mutable, so any code can replace it or set it to null; getInstance builds a new
     * one whenever it finds null here.
     */
    public static AppointmentUtils instance;

    public static Calendar calendar;
    /**
     * One process-wide value shared by every caller, starting as true; a change made by one screen
     * is seen by all others that read it.
     */
    public static boolean joinEnabled = true;

    /**
     * Finishes the activity when RunTimeData marks the launch as coming from a notification or
     * sets the ComingFromIFYDForMyChart flag. Only the IFYD flag is reset before finishing;
     * without that reset the next call would still see it set and would finish that activity too.
     * The notification flag is not touched here.
     */
    public static void finishIfFromNotification(Activity activity) {
        if (RunTimeData.getInstance().isFromNotification() || RunTimeData.getInstance().isComingFromIFYDForMyChart()) {
            RunTimeData.getInstance().setComingFromIFYDForMyChart(false);
            activity.finish();
        }
    }

    /**
     * Returns true when the code matches the part before the first dash of any entry in the CSTBOK
     * custom_booking_code config value, ignoring case. Returns false when either the config value
     * or the code is empty. The Boolean result is never null.
     */
    public static Boolean checkCustomBookingCodeForKillSwitchExist(Context context, String customBookingCode) {
        String customBookingCodeArray = Utils.getConfigValueForKey("CSTBOK", "custom_booking_code", context);
        boolean isCustomBookingCodePresent = false;
        if (!Utils.isEmpty(customBookingCodeArray) && !Utils.isEmpty(customBookingCode)) {
            // Example: config "ABC-101, XYZ-202" and code "xyz": the entries are "ABC-101" and "
            // XYZ-202"; the second is trimmed to "XYZ-202", split into "XYZ" and "202", and "XYZ"
            // matches, so the loop stops with true.
            String[] keyArray = customBookingCodeArray.split(",");
            for (String key : keyArray) {
                // An entry with no dash splits into a single element, so the whole trimmed entry
                // is compared; "ABC" alone would still match "abc" here, while
                // getProcedureIdForCustomBookingCode skips such entries and returns "".
                String[] codeArr = key.trim().split("-");
                if (codeArr != null) {
                    if (!Utils.isEmpty(codeArr[0]) && (customBookingCode.equalsIgnoreCase(codeArr[0].trim())) ) {
                        isCustomBookingCodePresent = true;
                        break;
                    }
                }
            }
        }

        return isCustomBookingCodePresent;
    }

    /**
     * Formats only month and day, with no year or time. The result is null for a null date. The
     * zone passed in decides which calendar day is shown for the instant.
     */
    public static String formatDateToString(Date date, String zoneId) {
        SimpleDateFormat spf;
        String formattedDate = null;

        if(date == null) {
            return null;
        }

        // The language comes from NetworkConfig, but because no Locale is given the month name is
        // rendered in the device default locale. For "es" the pattern reads day, then "de", then
        // the month; otherwise it reads month, then a two-digit day, as in a month name followed
        // by "05".
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es")) {
            spf = new SimpleDateFormat("dd 'de' MMMM");
        } else {
            spf = new SimpleDateFormat("MMMM dd");
        }

        // A null, empty or blank zone ID falls back to the device default zone. An ID that
        // TimeZone does not recognise yields GMT, so a misspelt zone silently shifts the day
        // rather than failing.
        if (zoneId == null || "".equalsIgnoreCase(zoneId.trim())) {
            zoneId = Calendar.getInstance().getTimeZone().getID();
        }
        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
        spf.setTimeZone(timeZone);
        formattedDate = spf.format(date);
        return formattedDate;
    }

    /**
     * Produces the "MM/dd/yyyy" text for an epoch-millisecond string, in the locale that
     * Utils.getLocale returns for the RunTimeData context. Any failure, such as a non-numeric
     * string like "abc" raising NumberFormatException, is logged and yields null, so callers must
     * handle a null result.
     */
    public static String getAppointmentDateForSharingViaEmail(String appointmentTime) {
        String appointmentStringDate = null;
        try {
            long apptTimeInLong = Long.parseLong(appointmentTime);
            Date date = new Date(apptTimeInLong);
            SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy", Utils.getLocale(RunTimeData.getInstance().getContext()));
            appointmentStringDate = spf.format(date);

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
        return appointmentStringDate;
    }

    /**
     * Builds the in-person share body as HTML-style text: a title, the two time lines, then
     * optional provider, location and phone blocks, each closed by a blank <br/> line, and finally
     * the trailing label. patientDetails must not be null; it supplies the names, the street
     * address, "displayTime" and the extra location text by key.
     */
    public static String getAppointmentSharingContentForInPersonVisit(
            Context context,
            String providerEventName,
            String providerAddress,
            String phoneNumber,
            String appointmentTime,
            HashMap<String, String> patientDetails) {

        // A key that is absent from the map comes back as null. The name values reach
        // String.format as they are, while the other values pass through Utils.handleStrNull
        // before their length is checked.
        String patientFirstName = patientDetails.get("patientFirstName");
        String providerName = patientDetails.get("providerName");
        String streetAddress = patientDetails.get("streetAddress");
        String apptTimeWithDate = patientDetails.get("displayTime");
        String additionalLocationInfo = patientDetails.get("additionalLocationInfo");
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();

        // The label under in_person_event_name is a format template that is filled with the first
        // name and then the provider name, in that order.
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "in_person_event_name"), patientFirstName, providerName));
        displayEventDetailsBuilder.append("<br/><br/>");

        // appointmentTime and the "displayTime" value are always written, even when empty, so the
        // body keeps the same line layout in every case.
        displayEventDetailsBuilder.append(appointmentTime);
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append(apptTimeWithDate);
        displayEventDetailsBuilder.append("<br/><br/>");
        // Provider block: when both values are present the name and address share one block
        // separated by a single <br/>; when only one is present that one is written alone; when
        // neither is present nothing is written. Example: only the address set gives the address
        // followed by <br/><br/>.
        if (Utils.handleStrNull(providerEventName).length() > 0 && Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
        } else if (Utils.handleStrNull(providerEventName).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("<br/><br/>");
        } else if (Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
        }

        // Location block: the street address and the additional info get separate blocks, each
        // closed by <br/><br/>. Either one alone is written by itself, and both empty adds
        // nothing.
        if (Utils.handleStrNull(streetAddress).length() > 0 && Utils.handleStrNull(additionalLocationInfo).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("<br/><br/>");
        } else if (Utils.handleStrNull(streetAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
        } else if (Utils.handleStrNull(additionalLocationInfo).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("<br/><br/>");
        }

        // The phone check uses plain length, so a number made only of spaces is still written
        // here, unlike the office-visit variant, which trims first.
        if (Utils.handleStrNull(phoneNumber).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("<br/><br/>");
        }

        // The body closes with the label stored under
        // share_appointment_online_visit_trailing_part.
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_online_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the office-visit share body in the same layout as the in-person version. It differs
     * in its title key, in taking the formatted date-time line as its own argument rather than
     * from the map, and in its trailing label. patientDetails must not be null.
     */
    public static String getAppointmentSharingContentForOfficeVisit(
            Context context,
            String providerEventName,
            String providerAddress,
            String phoneNumber,
            String appointmentTime,
            String formattedApptTimeWithDate,
            HashMap<String, String> patientDetails) {

        String patientName = patientDetails.get("patientFirstName");
        String providerName = patientDetails.get("providerName");
        String streetAddress = patientDetails.get("streetAddress");
        String additionalLocationInfo = patientDetails.get("additionalLocationInfo");
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        // The office_appointment_share_title template is filled with the first name and the
        // provider name. Separate <br/> appends give the same blank line as the "<br/><br/>" used
        // elsewhere.
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "office_appointment_share_title"), patientName, providerName));
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append(appointmentTime);
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append(formattedApptTimeWithDate);
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append("<br/>");

        // Emptiness here is tested with isEmpty on the handleStrNull value, which is the same as
        // the length checks in the sibling builders. The provider block rules are the same: both
        // values together, or whichever one is present.
        if (!Utils.handleStrNull(providerEventName).isEmpty() && !Utils.handleStrNull(providerAddress).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        } else if (!Utils.handleStrNull(providerEventName).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        } else if (!Utils.handleStrNull(providerAddress).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        }

        // The both-present test names the additional info first, but the output still puts the
        // street address first and the additional info in its own block after it.
        if (!Utils.handleStrNull(additionalLocationInfo).isEmpty() && !Utils.handleStrNull(streetAddress).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        } else if (!Utils.handleStrNull(streetAddress).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        } else if (!Utils.handleStrNull(additionalLocationInfo).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        }

        // The phone number is trimmed only for the test, so whitespace-only input is skipped,
        // while a number that has content is written untrimmed.
        if (!Utils.handleStrNull(phoneNumber).trim().isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append("<br/>");
        }

        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_office_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the online-visit share body from ready-made strings: a title filled with the first
     * name and the procedure note, an optional time block, an optional phone block, and then the
     * online second-part label and the trailing label, separated by a blank <br/> line.
     */
    public static String getAppointmentSharingContentForOnlineVisit(Context context, String patientFirstName, String procedureNote, String phoneNumber, String formattedApptTimeWithDate, String formattedAppointmentTimeWithUserTimeZone) {

        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "online_event_name"), patientFirstName, procedureNote));
        displayEventDetailsBuilder.append("<br/><br/>");

        // The whole time block depends on the date-time line. When that line is blank, the
        // user-time-zone line is dropped as well, even if it has text.
        if (!Utils.handleStrNull(formattedApptTimeWithDate).trim().isEmpty()) {
            displayEventDetailsBuilder.append(formattedApptTimeWithDate);
            displayEventDetailsBuilder.append("<br/>");

            // Only the zone line itself is conditional. The closing <br/><br/> is appended either
            // way, so an empty zone line leaves a <br/> directly followed by the blank line.
            if (!Utils.handleStrNull(formattedAppointmentTimeWithUserTimeZone).trim().isEmpty())
                displayEventDetailsBuilder.append(formattedAppointmentTimeWithUserTimeZone);
            displayEventDetailsBuilder.append("<br/><br/>");
        }
        if (!Utils.handleStrNull(phoneNumber).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("<br/><br/>");
        }

        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_online_visit_second_part"));
        displayEventDetailsBuilder.append("<br/><br/>");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_online_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the phone-visit share body. It has the same layout as the online version, except that
     * both time lines are always written and the phone-specific second-part label is used before
     * the shared online trailing label.
     */
    public static String getAppointmentSharingContentForPhoneVisit(
            Context context,
            String patientFirstName,
            String procedureNote,
            String phoneNumber,
            String formattedApptTimeWithDate,
            String formattedAppointmentTimeWithUserTimeZone) {

        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "phone_event_name"), patientFirstName, procedureNote));
        displayEventDetailsBuilder.append("<br/><br/>");

        // Neither time string is checked, and StringBuilder writes a null String argument as the
        // text "null", so callers should pass empty strings rather than null.
        displayEventDetailsBuilder.append(formattedApptTimeWithDate);
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append(formattedAppointmentTimeWithUserTimeZone);
        displayEventDetailsBuilder.append("<br/><br/>");

        if (!Utils.handleStrNull(phoneNumber).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("<br/><br/>");
        }
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_phone_visit_second_part"));
        displayEventDetailsBuilder.append("<br/><br/>");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_online_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the procedure-visit share body from the map's first name, provider name, street
     * address and providerNameForSurgery values, plus the provider name and address passed in.
     * patientDetails must not be null.
     */
    public static String getAppointmentSharingContentForProcedureVisit(Context context, String providerAddress, String providerEventName, HashMap<String, String> patientDetails) {

        String patientFirstName = patientDetails.get("patientFirstName");
        String providerName = patientDetails.get("providerName");
        String streetAddress = patientDetails.get("streetAddress");
        String providerNameForSurgery = patientDetails.get("providerNameForSurgery");
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();

        // The title uses the map's provider name, while the later "procedure with" line uses
        // providerNameForSurgery, so the two lines can name different providers.
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "procedure_event_name"), patientFirstName, providerName));
        displayEventDetailsBuilder.append("<br/><br/>");

        // The event name is appended only when its handleStrNull value is non-empty, and it always
        // sits in its own block, apart from the address.
        if (!Utils.handleStrNull(providerEventName).isEmpty()) {
            displayEventDetailsBuilder.append(providerEventName);
            displayEventDetailsBuilder.append("<br/><br/>");
        }

        // Here the provider address pairs with the street address, which differs from the other
        // builders, where the address pairs with the event name. Both values share one block split
        // by a single <br/>, or whichever one is present is written alone.
        if (!Utils.handleStrNull(providerAddress).isEmpty() && !Utils.handleStrNull(streetAddress).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("<br/>");
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
        } else if (Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
        } else if (Utils.handleStrNull(streetAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("<br/><br/>");
        }
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "appointment_share_procedure_visit_procedure_with"), patientFirstName, providerNameForSurgery));
        displayEventDetailsBuilder.append("<br/><br/>");
        // The last line joins two labels with a single space rather than a line break, so they
        // read as one sentence.
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_procedure_visit_second_starting_part") + " " + Utils.getStringOnKey(context, appLAbelMap, "appointment_share_procedure_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the video-visit share body: a title filled with the first name and the procedure
     * note, both time lines written unconditionally, an optional phone block, and then the video
     * second-part and trailing labels.
     */
    public static String getAppointmentSharingContentForVideoVisit(
            Context context,
            String patientFirstName,
            String procedureNote,
            String phoneNumber,
            String formattedApptTimeWithDate,
            String formattedAppointmentTimeWithUserTimeZone) {

        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "video_event_name"), patientFirstName, procedureNote));
        displayEventDetailsBuilder.append("<br/><br/>");

        displayEventDetailsBuilder.append(formattedApptTimeWithDate);
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append(formattedAppointmentTimeWithUserTimeZone);
        displayEventDetailsBuilder.append("<br/><br/>");

        if (!Utils.handleStrNull(phoneNumber).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("<br/><br/>");
        }
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_video_visit_second_part"));
        displayEventDetailsBuilder.append("<br/><br/>");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_video_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the zoom-visit share body. The second time line can carry a meridiem suffix, and the
     * second-part and trailing labels are specific to this type. formattedApptMeridiem must be
     * non-null because isEmpty is called on it directly.
     */
    public static String getAppointmentSharingContentForZoomVisit(
            Context context,
            String patientFirstName,
            String procedureNote,
            String phoneNumber,
            String formattedZoomDateTime,
            String formattedAppointmentTimeWithUserTimeZone,
            String formattedApptMeridiem) {

        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(String.format(Utils.getStringOnKey(context, appLAbelMap, "zoom_event_name"), patientFirstName, procedureNote));
        displayEventDetailsBuilder.append("<br/><br/>");

        displayEventDetailsBuilder.append(formattedZoomDateTime);
        displayEventDetailsBuilder.append("<br/>");
        displayEventDetailsBuilder.append(formattedAppointmentTimeWithUserTimeZone);

        // A non-empty meridiem is joined to the user-zone line with " - ". Example: "2:05" and
        // "PM" give "2:05 - PM". An empty meridiem leaves the line as it is.
        if(!formattedApptMeridiem.isEmpty()) {
            displayEventDetailsBuilder.append(" - ").append(formattedApptMeridiem);
        }
        displayEventDetailsBuilder.append("<br/><br/>");

        if (!Utils.handleStrNull(phoneNumber).isEmpty()) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("<br/><br/>");
        }
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_zoom_visit_second_part"));
        displayEventDetailsBuilder.append("<br/><br/>");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "share_appointment_zoom_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Turns an epoch-millisecond string into a short weekday, the full month and an unpadded day.
     * Spanish goes through SpanishUtils with its first letter capitalized; other languages use a
     * pattern with no Locale, so the names follow the device default locale.
     */
    public static String getApptDate(String sourceDate) {

        // The string is parsed without a try block, so a non-numeric or null value throws out of
        // this method; the same holds for every getAppt* formatter below.
        long apptTimeInLong = Long.parseLong(sourceDate);
        Date date = new Date(apptTimeInLong);
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es")) {
            return Utilities.capitalizeFirstLetter(SpanishUtils.convertDate(date, SpanishUtils.OutputDateFormat.EEE_o_d_de_MMMM));
        } else
            return new SimpleDateFormat("EEE, MMMM d").format(date);
    }

    /**
     * In SimpleDateFormat, "EE" gives the short weekday name just as "EEE" does, since only four
     * or more letters select the full name. The day here is padded to two digits, for example
     * "05".
     */
    public static String getApptDateFullDayString(String sourceDate) {
        long apptTimeInLong = Long.parseLong(sourceDate);
        Date date = new Date(apptTimeInLong);
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es"))
            return Utilities.capitalizeFirstLetter(SpanishUtils.convertDate(date, SpanishUtils.OutputDateFormat.EE_oc_d_de_MMMM));
        else
            return new SimpleDateFormat("EE, MMMM dd").format(date);
    }

    /**
     * Formats the clock time as hour, minutes, a space and the AM/PM marker; for an afternoon time
     * this gives text like "2:05 PM". The locale is pinned to es-ES or en-US according to the
     * language code, so the marker text follows that language.
     */
    public static String getApptTime(String sourceDate) {
        SimpleDateFormat timeFormatter;
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es"))
            timeFormatter = new SimpleDateFormat("h:mm aaa", new Locale("es", "ES"));
        else
            timeFormatter = new SimpleDateFormat("h:mm aaa", new Locale("en", "US"));

        // Setting the zone explicitly makes the formatter use the device default zone as it stands
        // at the time of the call.
        timeFormatter.setTimeZone(TimeZone.getDefault());
        long apptTimeInLong = Long.parseLong(sourceDate);
        Date date = new Date(apptTimeInLong);

        return timeFormatter.format(date);
    }

    /**
     * Like getApptTime but with no space before the marker, for example "2:05PM", and it takes a
     * Long. A null Long throws when unboxed for the Date constructor.
     */
    public static String getApptTimeForSharing(Long apptTime) {

        DateFormat timeFormat;
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es")) {
            timeFormat = new SimpleDateFormat("h:mmaaa", new Locale("es", "ES"));
            timeFormat.setTimeZone(TimeZone.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("h:mmaaa", new Locale("en", "US"));
            timeFormat.setTimeZone(TimeZone.getDefault());
        }
        return timeFormat.format(new Date(apptTime));
    }


    /**
     * Hour and minutes only, for example "2:05" for 14:05. This is the form the zoom share body
     * pairs with a separate meridiem string.
     */
    public static String getApptTimeWithoutMeridiem(String sourceDate) {
        SimpleDateFormat timeFormatter;
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es"))
            timeFormatter = new SimpleDateFormat("h:mm", new Locale("es", "ES"));
        else
            timeFormatter = new SimpleDateFormat("h:mm", new Locale("en", "US"));

        timeFormatter.setTimeZone(TimeZone.getDefault());
        long apptTimeInLong = Long.parseLong(sourceDate);
        Date date = new Date(apptTimeInLong);

        return timeFormatter.format(date);
    }


    /**
     * Maps a button tag to a fixed English name, with no localization. Example:
     * "join_now_soft_update" gives "Join Now". The tag must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public static String getButtonNameForCJABasedOnTag(String buttonTag) {
        // Unknown tags are returned unchanged
        String buttonName = buttonTag;
        // Three tags share "View Details" and two share "Join Now". Any other tag falls to the
        // empty default and comes back unchanged.
        switch (buttonTag) {
            case "view_details":
            case "join_using_zoom_app":
            case "join_using_zoom_app_with_soft_update":
                buttonName = "View Details";
                break;
            case "install_zoom_app":
                buttonName = "Install Zoom App";
                break;
            case "checkin_now":
                buttonName = "Check In";
                break;
            case "join_now":
            case "join_now_soft_update":
                buttonName = "Join Now";
                break;
            case "app_update":
                buttonName = "App Update Required";
                break;
            default:
                break;
        }

        return buttonName;
    }

    /**
     * Formats the date as short month, day and four-digit year. Spanish uses SpanishUtils; other
     * languages use Utils.getLocale for the RunTimeData context rather than the fixed en-US used
     * in getUpcomingApptDate.
     */
    public static String getCancerCareApptDate(String sourceDate) {
        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es"))
            return SpanishUtils.convertDate(new Date(Long.parseLong(sourceDate)), SpanishUtils.OutputDateFormat.MMM_d_yyyy);
        else
            return new SimpleDateFormat("MMM d, yyyy", Utils.getLocale(RunTimeData.getInstance().getContext())).format(new Date(Long.parseLong(sourceDate)));
    }

    /**
     * Parses a JSON array of Identifier objects with Gson and returns the id of the first entry
     * whose type equals "CSN", ignoring case. Example: a list whose second entry has type "csn"
     * and id "42" returns "42". Empty input, unparsable JSON or no match all give null.
     */
    public static String getCsnId(String strIdentifiers) {
        try {
            if (!Utils.isEmpty(strIdentifiers)) {
                // The anonymous TypeToken subclass keeps the generic List<Identifier> type at
                // runtime, so Gson builds Identifier objects rather than plain maps.
                Type listType = new TypeToken<List<Identifier>>() {
                }.getType();
                List<Identifier> identifiers = (List<Identifier>) new Gson().fromJson(strIdentifiers, listType);
                if (identifiers != null && !identifiers.isEmpty()) {
                    for (Identifier id : identifiers) {
                        // An entry with a null type throws here; the catch block logs it and the
                        // method returns null, even if a later entry would have matched.
                        if (id.getType().equalsIgnoreCase("CSN")) {
                            return id.getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
        return null;

    }

    /**
     * Picks the display name by fallback: the given name if it is not empty, else the primary
     * member's name looked up by MRN, else the name stored in RunTimeData.
     */
    public static String getDisplayName(String memberName, FrontController frontController, Context appContext) {
        if (Utils.isEmpty(memberName)) {
            // The name lookup runs on the frontController passed in, but the MRN comes from the
            // FrontController singleton, so both must refer to the same signed-in state.
            memberName = Utils.handleStrNull(frontController.getMemberNameForPrimaryMember(appContext, FrontController.getInstance().getMRN(appContext)));
            if (Utils.isEmpty(memberName)) {
                memberName = RunTimeData.getInstance().getVVMemberName();
            }
        }
        // The final guard means the result is never null; when every source is empty or null the
        // caller gets "".
        return memberName != null ? memberName : "";
    }

    /**
     * Picks the title template by type and fills it with the first name and provider name, after
     * turning nulls into "". The explicit type strings are tested before the AppointmentTypeChecker checks. Any
     * type that matches nothing gets the online title.
     */
    public static String getEventTileForAddToCalendar(Context context, String appointmentType, String patientFirstName, String providerName) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        patientFirstName = Utils.handleStrNull(patientFirstName);
        providerName = Utils.handleStrNull(providerName);
        if ("PHONE_VISIT".equalsIgnoreCase(appointmentType)) {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "phone_event_name"), patientFirstName, providerName);
        } else if ("OFFICE_VISIT".equalsIgnoreCase(appointmentType)) {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "office_event_name"), patientFirstName, providerName);
        } else if (AppointmentTypeChecker.isVideoAppointment(appointmentType)) {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "video_event_name"), patientFirstName, providerName);
        } else if ("SURGERY_VISIT".equalsIgnoreCase(appointmentType)) {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "procedure_event_name"), patientFirstName, providerName);
        } else if ("OFFICE_CLASS".equalsIgnoreCase(appointmentType) || "OFFICE_GROUP".equalsIgnoreCase(appointmentType)) {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "in_person_event_name"), patientFirstName, providerName);
        } else if (AppointmentTypeChecker.isZoomGroupOrClass(appointmentType)) {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "zoom_event_name"), patientFirstName, providerName);

        } else {
            return String.format(Utils.getStringOnKey(context, appLAbelMap, "online_event_name"), patientFirstName, providerName);
        }
    }

    /**
     * Parses a "yyyy-MM-dd" check-in date and reformats it with formatDateToString. Null, empty or
     * unparsable input gives "" rather than null, unlike formatDateToString.
     */
    public static String getFormattedAppointmentCheckInDate(String pcsCheckinDate) {
        if (pcsCheckinDate != null && !pcsCheckinDate.isEmpty()) {
            try {
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The parser has no zone set, so the date becomes midnight in the device default
                // zone. Passing "" to formatDateToString formats in that same zone, so the
                // calendar day does not shift.
                Date newDate = spf.parse(pcsCheckinDate);
                Calendar pcsCheckinCalendar = Calendar.getInstance();
                pcsCheckinCalendar.setTime(newDate);
                return formatDateToString(pcsCheckinCalendar.getTime(), "");
            } catch (Exception e) {
                AppLogger.info(e.getMessage());
            }
        }
        return "";
    }

    /**
     * Builds the in-person calendar event description in plain text with "\n" breaks: the first
     * name, the first-part label and the provider name on one line, then optional provider,
     * location and phone blocks, and finally the shared event trailing label. patientDetails must
     * not be null.
     */
    public static String getInPersonVisitEventDetails(
            Context context,
            String providerEventName,
            String providerAddress,
            String phoneNumber,
            HashMap<String, String> patientDetails) {

        String patientFirstName = patientDetails.get("patientFirstName");
        String providerName = patientDetails.get("providerName");
        String streetAddress = patientDetails.get("streetAddress");
        String additionalLocationInfo = patientDetails.get("additionalLocationInfo");
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        // The opening line is joined from pieces with single spaces rather than a format template,
        // so an empty name leaves a leading space.
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_in_person_visit_first_part"));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.handleStrNull(providerName));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        if (Utils.handleStrNull(providerEventName).length() > 0 && Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(providerEventName).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }

        // The street address and the additional info get separate blocks, each followed by a blank
        // line; either one alone is written by itself.
        if (Utils.handleStrNull(streetAddress).length() > 0 && Utils.handleStrNull(additionalLocationInfo).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(streetAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(additionalLocationInfo).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }

        if (Utils.handleStrNull(phoneNumber).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }
        // This trailing label, event_details_trailing_part, is shared with the office, online and
        // other event-description builders rather than being specific to this type.
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_details_trailing_part"));

        return displayEventDetailsBuilder.toString();

    }

    /**
     * Builds up to two uppercase initials. Examples: ("ab", "cd") gives "AC"; ("", "cd") gives
     * "C"; (null, "cd") gives "C"; (null, null) gives "". An initial is added only for a name that
     * is non-null and non-empty.
     */
    public static String getInitialsToDisplay(String firstName, String lastName) {
        StringBuilder initials = new StringBuilder();
        // This block runs only when both names are non-null; the checks below cover the cases
        // where exactly one is null, so no name is counted twice.
        if (null != firstName && null != lastName) {
            if (!firstName.isEmpty()) {
                initials.append(firstName.substring(0, 1).toUpperCase());
            }
            if (!lastName.isEmpty()) {
                initials.append(lastName.substring(0, 1).toUpperCase());
            }
        }

        if (null == firstName && null != lastName && !lastName.isEmpty()) {
            initials.append(lastName.substring(0, 1).toUpperCase());
        } else if (null == lastName && null != firstName && !firstName.isEmpty()) {
            initials.append(firstName.substring(0, 1).toUpperCase());
        }
        return initials.toString();
    }


    /**
     * Lazily creates the shared instance on the first call and returns the same object on later
     * calls for as long as the public field is left alone.
     */
    public static AppointmentUtils getInstance() {
        if (instance == null) {
            instance = new AppointmentUtils();
        }
        return instance;
    }

    /**
     * Builds the office-visit calendar description. It matches the in-person version except for
     * its first-part label and a phone check that trims first, so a whitespace-only number is
     * skipped.
     */
    public static String getOfficeVisitEventDetails(
            Context context,
            String providerEventName,
            String providerAddress,
            String phoneNumber,
            HashMap<String, String> patientDetails) {

        String patientFirstName = patientDetails.get("patientFirstName");
        String providerName = patientDetails.get("providerName");
        String streetAddress = patientDetails.get("streetAddress");
        String additionalLocationInfo = patientDetails.get("additionalLocationInfo");
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_office_visit_first_part"));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.handleStrNull(providerName));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");

        if (Utils.handleStrNull(providerEventName).length() > 0 && Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(providerEventName).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }

        // The test names the additional info first, but the output order is still the street
        // address block and then the additional info block.
        if (Utils.handleStrNull(additionalLocationInfo).length() > 0 && Utils.handleStrNull(streetAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(streetAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(streetAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(additionalLocationInfo).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(additionalLocationInfo));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }

        if (Utils.handleStrNull(phoneNumber).trim().length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_details_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the online-visit calendar description: a line of name, label and procedure note, an
     * optional phone block, the online second-part label, and then the shared event trailing
     * label, with each section separated by a blank line.
     */
    public static String getOnlineVisitEventDetails(Context context, String patientFirstName, String procedureNote, String phoneNumber) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_online_visit_first_part"));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.handleStrNull(procedureNote));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        if (Utils.handleStrNull(phoneNumber).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");

        }

        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_online_visit_second_part"));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_details_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the phone-visit calendar description. Its layout matches the online one, but every
     * label, including the trailing one, is phone-specific.
     */
    public static String getPhoneVisitEventDetails(Context context, String patientFirstName, String procedureNote, String phoneNumber) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_phone_visit_first_part"));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.handleStrNull(procedureNote));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        if (Utils.handleStrNull(phoneNumber).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_phone_visit_second_part"));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_phone_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Uses the same fallback chain as getDisplayName to find a member name, then returns the given
     * first name followed by the second part of that member name. It returns "" when either name
     * is empty or the member name has neither a comma nor a space.
     */
    public static String getPreferredDisplayName(String firstName, String memberName, FrontController frontController, Context appContext) {
        if (Utils.isEmpty(memberName)) {
            memberName = Utils.handleStrNull(frontController.getMemberNameForPrimaryMember(appContext, FrontController.getInstance().getMRN(appContext)));
            if (Utils.isEmpty(memberName)) {
                memberName = RunTimeData.getInstance().getVVMemberName();
            }
        }

        if (!Utils.isEmpty(memberName) && !Utils.isEmpty(firstName)) {
            // The ", " form is tested before a plain space. Example: "Last, Given" with first name
            // "Pat" gives "Pat Given", and "Given Last" gives "Pat Last", because the token after
            // the first space is taken.
            if (memberName.contains(", ")) {
                return firstName + " " + memberName.split(",")[1].trim();
            } else if (memberName.contains(" ")) {
                return firstName + " " + memberName.split(" ")[1].trim();
            }
        }
        return "";
    }

    /**
     * Returns the text after the first dash of the config entry whose part before the dash matches
     * the code, ignoring case. Example: config "ABC-101, XYZ-202" with code "abc" gives "101". No
     * config or no match gives "". customBookingCode must be non-null, since equalsIgnoreCase is
     * called on it.
     */
    public static String getProcedureIdForCustomBookingCode(Context context, String customBookingCode) {
        String customBookingCodeArray = Utils.getConfigValueForKey("CSTBOK", "custom_booking_code", context);
        String procedureId = "";
        if (!Utils.isEmpty(customBookingCodeArray)) {

            String[] keyArray = customBookingCodeArray.split(",");
            for (String key : keyArray) {
                // Entries without a dash are skipped here, so they never supply a procedure ID
                // even though checkCustomBookingCodeForKillSwitchExist counts them as a match.
                if (key.contains("-")) {
                    String[] codeArr = key.trim().split("-");
                    if (codeArr != null && codeArr.length > 0) {
                        if (!Utils.isEmpty(codeArr[0]) && customBookingCode.equalsIgnoreCase(codeArr[0].trim())) {
                            // Only the whole entry is trimmed, not the ID itself, so "ABC-101"
                            // yields "101", and a space inside the entry after the dash would be
                            // kept.
                            procedureId = codeArr[1];
                            break;
                        }

                    }

                }
            }
        }

        return procedureId;
    }

    /**
     * Builds the procedure-visit calendar description: a line of name, label and provider, an
     * optional procedure note block, the provider name and address block, and then two procedure
     * labels joined by a space.
     */
    public static String getProcedureVisitEventDetails(Context context, String patientFirstName, String providerName, String procedureNote, String providerEventName,
                                                       String providerAddress) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_procedure_visit_first_part"));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.handleStrNull(providerName));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        // The procedure note gets its own block only when non-empty. This builder has no phone or
        // street address section.
        if (Utils.handleStrNull(procedureNote).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(procedureNote));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");

        }
        if (Utils.handleStrNull(providerEventName).length() > 0 && Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(providerEventName).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerEventName));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        } else if (Utils.handleStrNull(providerAddress).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerAddress));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }

        // The closing sentence is two labels joined by a single space, with no blank line between
        // them.
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_procedure_visit_second_starting_part")).append(" ").append(
                Utils.getStringOnKey(context, appLAbelMap, "event_detail_procedure_visit_second_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Formats a short weekday, short month and unpadded day. The English branch fixes the en-US
     * locale, so its names stay English whatever the device locale is.
     */
    public static String getUpcomingApptDate(String sourceDate) {


        if (NetworkConfig.getLOCAL_LANGUAGE_CODE().equalsIgnoreCase("es"))
            return Utilities.capitalizeFirstLetter(SpanishUtils.convertDate(new Date(Long.parseLong(sourceDate)), SpanishUtils.OutputDateFormat.EEE_o_d_de_MMM_o));
        else
            return new SimpleDateFormat("EEE, MMM d", new Locale("en", "US")).format(new Date(Long.parseLong(sourceDate)));
    }

    /**
     * Builds the video-visit calendar description in the same layout as the online and phone
     * builders, with video-specific labels for the first part, the second part and the trailing
     * text.
     */
    public static String getVideoVisitEventDetails(Context context, String patientFirstName, String procedureNote, String phoneNumber) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_video_visit_first_part"));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.handleStrNull(procedureNote));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        if (Utils.handleStrNull(phoneNumber).length() > 0) {
            displayEventDetailsBuilder.append(Utils.handleStrNull(phoneNumber));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");

        }

        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_video_visit_second_part"));
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append("\n");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_video_visit_trailing_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Builds the zoom-visit calendar description: the name and label, then an optional provider
     * name and an optional schedule ID, each preceded by a blank line, and the second-part label
     * at the end.
     */
    public static String getZoomVisitEventDetails(Context context, String patientFirstName, String providerName, String scheduleId) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        StringBuilder displayEventDetailsBuilder = new StringBuilder();
        displayEventDetailsBuilder.append(Utils.handleStrNull(patientFirstName));
        displayEventDetailsBuilder.append(" ");
        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_zoom_visit_first_part"));
        // Only the schedule ID is followed by a blank line. With a provider but no schedule ID,
        // the second-part label is appended directly after the provider name with no separator;
        // with neither, it follows the first-part label directly.
        if (Utils.handleStrNull(providerName).length() > 0) {
            displayEventDetailsBuilder.append("\n\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(providerName));
        }

        if (Utils.handleStrNull(scheduleId).length() > 0) {
            displayEventDetailsBuilder.append("\n\n");
            displayEventDetailsBuilder.append(Utils.handleStrNull(scheduleId));
            displayEventDetailsBuilder.append("\n");
            displayEventDetailsBuilder.append("\n");
        }

        displayEventDetailsBuilder.append(Utils.getStringOnKey(context, appLAbelMap, "event_detail_zoom_visit_second_part"));

        return displayEventDetailsBuilder.toString();
    }

    /**
     * Returns true once it has handed navigation for the feature to KillSwitch2; otherwise it
     * returns whatever Utilities.getModuleCodeForFeatureLevelUpgrade decides for the feature.
     */
    public static Boolean handleAppointmentListFlowForKillSwitch(FragmentActivity fragmentActivity, String featureName) {
        // Java's && binds tighter than ||, so this reads as (disabled and navigable) or migration
        // enabled; migration alone is enough to take this branch.
        if(KillSwitch2.isFeatureDisabled(featureName) &&
                KillSwitch2.canNavigateForFeature(featureName)
                || KillSwitch2.isMyChartMigrationEnabled(featureName)) {
            KillSwitch2.handleMyChartFeatureNavigation(featureName, fragmentActivity, "", "");
            // This runs after the hand-over so that an activity opened from a notification closes
            // instead of staying behind the destination.
            finishIfFromNotification(fragmentActivity);
            return true;
        }
        else{
            return Utilities.getModuleCodeForFeatureLevelUpgrade(fragmentActivity, featureName, fragmentActivity.getSupportFragmentManager());
        }
    }

    /**
     * Picks where an appointment tap leads for the APTDTL feature, with the checks in this order:
     * the upgrade check first (NULL), then VV or VVE types (details), then the migrated or
     * hidden-but-navigable feature path, and details for everything else.
     */
    public static AppointmentNavigation handleKillSwitchForAppointmentDetails(AppointmentListWrapperClass appointmentListWrapperClass, FragmentActivity fragmentActivity) {
        String featureName = "APTDTL";
        // A true result from the upgrade check wins over every other rule; NULL then tells the
        // caller not to navigate itself.
        if (Utilities.getModuleCodeForFeatureLevelUpgrade(fragmentActivity, featureName, fragmentActivity.getSupportFragmentManager())) {
            return AppointmentNavigation.NULL;
        } else if (null!=appointmentListWrapperClass && null!=appointmentListWrapperClass.getAppointmentType() && AppointmentTypeChecker.isVVOrVVEAppointment(appointmentListWrapperClass.getAppointmentType())) {
            return AppointmentNavigation.AppointmentDetails;
        }else if((appointmentListWrapperClass != null && KillSwitch2.isMyChartMigrationEnabled(featureName))
                || appointmentListWrapperClass != null &&  !((Boolean) KillSwitch2.checkFeatureVisibilityStatus(featureName).getFirst())
                && KillSwitch2.canNavigateForFeature(featureName)) {
            // When an encounter CSN is present, the relationship ID for the appointment's MRN is
            // stored in RunTimeData first, and then the CSN is passed on with the "encCSN" key, so
            // the hand-over already sees the right relationship ID.
            if (appointmentListWrapperClass.getEncCSN() != null && !appointmentListWrapperClass.getEncCSN().isEmpty()) {
                String mrn = appointmentListWrapperClass.getMrn();
                RunTimeData.getInstance().setRelationShipId(FrontController.getInstance().getRelIDForMrn(fragmentActivity, mrn));
                KillSwitch2.handleMyChartFeatureNavigation(featureName, fragmentActivity, "encCSN", appointmentListWrapperClass.getEncCSN());
                return AppointmentNavigation.NULL;
            } else {
                // Without a CSN, Boolean.TRUE.equals treats a null ad-hoc flag as false, so only
                // an explicit true leads to details and every other case goes to the list.
                if (Boolean.TRUE.equals(appointmentListWrapperClass.getVideoVisitAdhoc())) {
                    return AppointmentNavigation.AppointmentDetails;
                } else {
                    return AppointmentNavigation.AppointmentList;
                }
            }
        } else {
            return AppointmentNavigation.AppointmentDetails;
        }
    }

    public static Boolean isCustomBookingKillSwitchHandled(String customBookingCode, String featureCode, FragmentActivity fragmentActivity, String relId) {
        /*
         * When the feature is disabled or migrated and the custom booking code is configured:
         * 1. Gets the procedure ID for the custom booking code
         * 2. Sets the relationship ID into the RunTimeData
         * 3. Hands navigation for featureCode over with the procedure ID
         * and returns true.
         * */
        if ((KillSwitch2.isFeatureDisabled(featureCode) &&
                KillSwitch2.canNavigateForFeature(featureCode) ||
                KillSwitch2.isMyChartMigrationEnabled(featureCode)) && checkCustomBookingCodeForKillSwitchExist(fragmentActivity, customBookingCode)) {

            String procedureId = getProcedureIdForCustomBookingCode(fragmentActivity, customBookingCode);
            RunTimeData.getInstance().setRelationShipId(relId);
            KillSwitch2.handleMyChartFeatureNavigation(featureCode, fragmentActivity , procedureId , "");
            return true;
        }
        // Otherwise the result is true only if the upgrade check returns true and the code is
        // configured. The upgrade check is always evaluated first, and the config lookup runs only
        // when it returns true.
        return Utilities.getModuleCodeForFeatureLevelUpgrade(fragmentActivity, featureCode, fragmentActivity.getSupportFragmentManager()) && checkCustomBookingCodeForKillSwitchExist(fragmentActivity, customBookingCode);
    }

    /**
     * Returns true when any provider's facility ID equals the given ID, ignoring case. A null
     * list, an empty ID or no match gives false, and providers with a null facility ID are
     * skipped.
     */
    public static Boolean isFacilityPreferredFacility(List<BookingProviders> preferredProviderList, String facilityId) {
        if (null != preferredProviderList && !Utils.isEmpty(facilityId)) {
            for (BookingProviders providers : preferredProviderList) {
                if (providers.getFacilityId() != null && providers.getFacilityId().equalsIgnoreCase(facilityId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when the epoch-millisecond string is strictly before the current moment.
     * An instant equal to now counts as not past, and unparsable input is logged and counts as not
     * past.
     */
    public static boolean isPastAppointment(String upcomingApptDate) {
        boolean pastAppointment = false;
        try {
            long apptTimeInLong = Long.parseLong(upcomingApptDate);
            Date date = new Date(apptTimeInLong);
            Date todaysDate = new Date();
            if (date.before(todaysDate)) {
                pastAppointment = true;
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
        return pastAppointment;
    }

    /**
     * Returns whether the end is less than 60 whole minutes after the start. Both strings are
     * parsed by DateUtils.convertDateStringToLong.
     */
    public static boolean isTimeDurationBetweenStartAndEndLessThanOneHour(String timeStart, String timeEnd) {
        boolean isLessThanOneHour = true;
        try {
            long timeStartLong = DateUtils.convertDateStringToLong(timeStart);
            long timeEndLong = DateUtils.convertDateStringToLong(timeEnd);
            long diff = timeEndLong - timeStartLong;
            // toMinutes truncates, so a gap of 59 minutes and 59 seconds gives 59 and true, while
            // exactly 60 minutes gives false. An end before the start gives a negative value,
            // which is also true. If parsing throws, the default of true is returned.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            isLessThanOneHour = minutes < 60;

        } catch (Exception e) {
            AppLogger.exception(e.getLocalizedMessage());
        }
        return isLessThanOneHour;
    }

    /**
     * Shows the join button only when the appointment start is already before the adjusted current
     * time and the value from DateUtils.calculateMinDifference is within 30 for zoom groups and
     * classes, or within 15 for other types.
     */
    public static boolean isValidToShowJoinButtonNew(AppointmentListWrapperClass appointmentListWrapperClass) {

        Calendar currentTime = DateUtils.getCurrentPSTTime();
        long appointmentStart = DateUtils.convertDateStringToLong(appointmentListWrapperClass.getStart());

        Calendar appointmentStartCal = Calendar.getInstance();
        appointmentStartCal.setTimeInMillis(appointmentStart);
        // currentTime is replaced by the result of DateUtils.setCalendarData, and it is that
        // adjusted calendar that both the comparison and the difference use.
        currentTime = DateUtils.setCalendarData(currentTime);

        Date currentDate = new Date(currentTime.getTimeInMillis());
        Date appointmentDate = new Date(appointmentStartCal.getTimeInMillis());
        long timeDiff = DateUtils.calculateMinDifference(appointmentStartCal.getTimeInMillis(), currentTime.getTimeInMillis());

        if (appointmentDate.before(currentDate)) {
            // For a zoom group or class the 30 limit is tested first. A value of 20 passes there;
            // a value of 40 fails it and then also fails the 15 limit of the fallback branch. Any
            // start that is not before the adjusted now returns false.
            if (AppointmentTypeChecker.isZoomGroupOrClass((appointmentListWrapperClass.getAppointmentType())) && timeDiff <= 30) {
                AppLogger.info("TimeDiff is : " + timeDiff);
                return true;
            } else if (timeDiff <= 15) {
                AppLogger.info("TimeDiff is : " + timeDiff);
                return true;
            }
        }
        return false;
    }

    /**
     * Switches the main activity to the appointments navigation item; for any other activity type
     * it does nothing.
     */
    public static void navigateToAppointmentListScreen(FragmentActivity activity) {
        if (activity instanceof KpUserMainActivity) {
            ((KpUserMainActivity) activity).selectItem(NavigationHome.APPOINTMENTS.getPosition());
        }
    }

    public static void navigateToHomeScreen(Activity homeScreen) {
        Intent intent = new Intent(homeScreen, LandingPageActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing task's activities, so the landing
        // page becomes the only screen, and finishing the caller also removes it at once.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (null != homeScreen) {
            homeScreen.startActivity(intent);
            homeScreen.finish();
        }
    }

    /**
     * Only "OFFICE_VISIT", in any letter case, gives true. Empty or null input, the listed remote
     * and surgery types, and any unknown type all give false.
     */
    public static Boolean shouldShowFacilityForReferralSlots(String appointmentType) {
        if (Utils.isEmpty(appointmentType)) {
            return false;
        }
        // toUpperCase uses the default locale, and the case labels are fixed uppercase strings, so
        // lowercase input such as "office_visit" still matches.
        switch (appointmentType.toUpperCase()) {
            case "PHONE_VISIT":
            case "VIDEO_GROUP":
            case "VIDEO_CLASS":
            case "VIDEO_VISIT":
            case "SURGERY_VISIT":
            case "WEBINAR_VISIT":
            case "ZOOM_VISIT":
            case "ZOOM_GROUP":
            case "ZOOM_CLASS":
                return false;
            case "OFFICE_VISIT":
                return true;
        }
        return false;
    }

    /**
     * Builds a non-cancelable dialog with the message in the layout's text view. It only creates
     * the dialog; the caller must call show() and later dismiss it, since back presses cannot
     * close it.
     */
    public static AlertDialog showProgressDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loadingView = inflater.inflate(R.layout.alert_dialog, null);
        TextView loadingTextView = loadingView.findViewById(R.id.tv_cancel_appt_text);
        loadingTextView.setText(message);
        builder.setView(loadingView);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Sets the icon, the label and the accessibility description for the appointment type.
     * SURGERY_VISIT shows as office, and the zoom and webinar types share the webinar label.
     * appointmentType must be non-null because toUpperCase is called on it.
     */
    public void appointmentTypeView(
            ImageView apptTypeImageView,
            TextView apptTypeText,
            ConstraintLayout apptTypeLayout,
            String appointmentType,
            Context context) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        switch (appointmentType.toUpperCase()) {
            case "PHONE_VISIT":
                setPhoneTypeView(apptTypeImageView, apptTypeText, context, appLAbelMap);
                break;
            case "SURGERY_VISIT":
            case "OFFICE_VISIT":
                apptTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_office));
                apptTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "appt_type_office"));
                apptTypeText.setContentDescription(context.getString(R.string.avaialable_officetype));
                break;
            case "VIDEO_VISIT":
            case "VIDEO_CLASS":
            case "VIDEO_GROUP":
                setVideoTypeView(apptTypeImageView, apptTypeText, context, appLAbelMap);
                break;
            case "ZOOM_VISIT":
            case "ZOOM_GROUP":
            case "ZOOM_CLASS":
            case "WEBINAR_VISIT":
                apptTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_online));
                apptTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "appt_type_webinar"));
                apptTypeText.setContentDescription(context.getString(R.string.avaialable_webinartype));
                break;
            default:
                // Only the default branch changes visibility, and only to hide the whole layout;
                // making it visible again for a known type is left to the caller.
                apptTypeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Slot variant of appointmentTypeView that takes no layout: for an unknown type it hides the
     * icon and the text separately, and it labels zoom types differently from webinars.
     */
    public void appointmentTypeViewForSlot(
            ImageView appointmentTypeImageView,
            TextView appointmentTypeText,
            String appointmentType,
            Context context) {
        Map<String, String> appLAbelMap = Utils.initializeLocale(context);
        switch (appointmentType.toUpperCase()) {
            case "PHONE_VISIT":
                setPhoneTypeView(appointmentTypeImageView, appointmentTypeText, context, appLAbelMap);
                break;
            case "SURGERY_VISIT":
            case "OFFICE_VISIT":
                appointmentTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_office));
                appointmentTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "appt_type_office"));
                appointmentTypeText.setContentDescription(context.getString(R.string.avaialable_officetype));
                break;
            case "VIDEO_VISIT":
            case "VIDEO_CLASS":
            case "VIDEO_GROUP":
                setVideoTypeView(appointmentTypeImageView, appointmentTypeText, context, appLAbelMap);
                break;
            case "ZOOM_VISIT":
            case "ZOOM_GROUP":
            case "ZOOM_CLASS":
                // Zoom types get the online_class_visit label here, while WEBINAR_VISIT below
                // keeps the webinar label, with the accessibility descriptions swapped between the
                // two compared with appointmentTypeView.
                appointmentTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_online));
                appointmentTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "online_class_visit"));
                appointmentTypeText.setContentDescription(context.getString(R.string.avaialable_webinartype));
                break;
            case "WEBINAR_VISIT":
                appointmentTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_online));
                appointmentTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "appt_type_webinar"));
                appointmentTypeText.setContentDescription(context.getString(R.string.avaialable_zoom_group_class_type));
                break;
            default:
                appointmentTypeImageView.setVisibility(View.GONE);
                appointmentTypeText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by both type-view methods so that phone appointments get the same icon, label and
     * description wherever they are shown.
     */
    public final void setPhoneTypeView(ImageView appointmentTypeImageView, TextView appointmentTypeText, Context context, Map<String, String> appLAbelMap) {
        appointmentTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_phone));
        appointmentTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "appt_type_telephone"));
        appointmentTypeText.setContentDescription(context.getString(R.string.avaialable_telephonetype));
    }

    /**
     * The video counterpart of setPhoneTypeView, used for VIDEO_VISIT, VIDEO_CLASS and VIDEO_GROUP
     * in both type-view methods.
     */
    public final void setVideoTypeView(ImageView appointmentTypeImageView, TextView appointmentTypeText, Context context, Map<String, String> appLAbelMap) {
        appointmentTypeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.type_video));
        appointmentTypeText.setText(Utils.getStringOnKey(context, appLAbelMap, "appt_type_video"));
        appointmentTypeText.setContentDescription(context.getString(R.string.avaialable_videotype));
    }

}
