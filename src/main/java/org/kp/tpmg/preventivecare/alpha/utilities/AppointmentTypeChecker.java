package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentAdditionalInfo;

import java.util.List;

/**
 * What an appointment's type says (video visit, Zoom group or class), the appointment's
 * additional values, and the links the app opens on its own web site.
 */
public final class AppointmentTypeChecker {

    public static final AppointmentTypeChecker INSTANCE = new AppointmentTypeChecker();

    private AppointmentTypeChecker() {
    }

    /** A one-on-one video visit (the video visit service or Zoom). */
    public static boolean isVideoAppointment(String appointmentType) {
        return "VIDEO_VISIT".equalsIgnoreCase(appointmentType) || "ZOOM_VISIT".equalsIgnoreCase(appointmentType);
    }

    /** A video visit, booked or started on demand (video visit express). */
    public static boolean isVVOrVVEAppointment(String appointmentType) {
        return isVideoAppointment(appointmentType) || "VIDEO_VISIT_ADHOC".equalsIgnoreCase(appointmentType);
    }

    /** A group appointment or a class held on Zoom. */
    public static boolean isZoomGroupOrClass(String appointmentType) {
        return "ZOOM_GROUP".equalsIgnoreCase(appointmentType) || "ZOOM_CLASS".equalsIgnoreCase(appointmentType);
    }

    /** The value of the appointment's additional value with the given name, or null. */
    public static String getValue(List<AppointmentAdditionalInfo> additionalInfoList, String name) {
        if (additionalInfoList != null) {
            for (AppointmentAdditionalInfo info : additionalInfoList) {
                if (info != null && name.equalsIgnoreCase(info.getName())) {
                    return info.getValue();
                }
            }
        }
        return null;
    }

    /** Hands a video visit's meeting link to the Zoom app (or whatever opens it). */
    public static void launchZoomUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the link is on the organisation's own web site (the host of kpOrgHomeUrl). */
    public static boolean isUrlHasKasierPermanenteHost(String url, Context context) {
        String homeUrl = Utils.getKeyValueFromConFigMapAppProfile("kpOrgHomeUrl");
        if (Utils.isEmpty(url) || Utils.isEmpty(homeUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String ownHost = Uri.parse(homeUrl.contains("://") ? homeUrl : "https://" + homeUrl).getHost();
        return host != null && ownHost != null && (host.equalsIgnoreCase(ownHost) || host.toLowerCase().endsWith("." + ownHost.toLowerCase()));
    }

    /**
     * The own web site opens in the app's language: the language goes in the query, before any
     * "#" part of the link.
     */
    public static String updateUrlAsPerHash(String url) {
        int hashIndex = url.indexOf('#');
        String address = hashIndex < 0 ? url : url.substring(0, hashIndex);
        String hash = hashIndex < 0 ? "" : url.substring(hashIndex);
        return address + (address.contains("?") ? "&" : "?") + "language=" + NetworkConfig.getLOCAL_LANGUAGE_CODE() + hash;
    }

    /** Logs a failed call (the analytics event's fields) to the app log. */
    public static void logFirebaseTracking(Context context, String eventName, String response, String category,
                                           String apiUrl, String headers, String errorCode, String errorMessage,
                                           String screenName, String signedInStatus) {
        AppLogger.info(eventName + " - " + screenName + " - " + category + " - " + signedInStatus + " - " + errorCode
                + " - " + Utils.handleStrNull(errorMessage) + " - " + Utils.handleStrNull(apiUrl) + " - " + response);
    }
}
