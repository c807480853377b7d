package epic.mychart.android.library.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;

/**
 * The library's notifications, all on its one channel: plain messages, a message that opens an
 * intent, the ongoing arrival-monitoring notification and the end of a community update that ran
 * while the app was in the background.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "epic.mychart.android.library.utilities.NotificationHelper#CHANNEL";

    /** The community update's notification: a newer update replaces it. */
    private static final int COMMUNITY_UPDATE_NOTIFICATION_ID = 50003;

    private NotificationHelper() {
    }

    /**
     * The library's channel, made on first use.
     */
    public static String getChannelId(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.wp_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return CHANNEL_ID;
    }

    /**
     * A message under the app's name; notificationId replaces the earlier one with that id.
     */
    public static void show(Context context, String channelId, String text, int notificationId) {
        notify(context, notificationId, builder(context, channelId, appName(context), text).build());
    }

    /**
     * A message that starts the intent when tapped.
     */
    public static void showNotification(Context context, int notificationId, Intent intent, int pendingIntentFlags,
                                        String title, String text) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                pendingIntentFlags | PendingIntent.FLAG_IMMUTABLE);
        notify(context, notificationId, builder(context, getChannelId(context), title, text)
                .setContentIntent(pendingIntent)
                .build());
    }

    /**
     * The ongoing notification of the arrival service while it watches for the patient at the
     * clinic (by its beacon, or by location).
     */
    public static Notification createArrivalMonitoringNotification(Context context, boolean monitoringBeacon,
                                                                   String appointmentName) {
        int textId = monitoringBeacon ? R.string.wp_appointment_arrival_monitoring_beacon_notification_text
                : R.string.wp_appointment_arrival_monitoring_notification_text;
        return builder(context, getChannelId(context),
                context.getString(R.string.wp_appointment_arrival_monitoring_notification_title),
                context.getString(textId, appointmentName))
                .setOngoing(true)
                .setAutoCancel(false)
                .build();
    }

    /**
     * The end of a community update (organizations connected or disconnected, or that failed),
     * for the person it ran for.
     */
    public static void showCommunityUpdateNotification(Context context, String myChartName, String successOrgs,
                                                       String errorOrgs, String personName, String organizationDetail,
                                                       String organizationSettings) {
        boolean hasSuccess = !StringUtils2.isNullOrWhiteSpace(successOrgs);
        boolean hasError = !StringUtils2.isNullOrWhiteSpace(errorOrgs);
        if (!hasSuccess && !hasError) {
            return;
        }
        String text;
        if (!hasError) {
            text = context.getString(R.string.wp_community_update_complete_notification_title, myChartName, successOrgs,
                    personName, organizationDetail);
        } else if (!hasSuccess) {
            text = context.getString(R.string.wp_community_update_complete_with_error_notification_title, myChartName,
                    errorOrgs, personName, organizationDetail);
        } else {
            text = context.getString(R.string.wp_community_update_complete_with_success_and_error_notification_title,
                    myChartName, successOrgs, errorOrgs, personName, organizationDetail);
        }
        show(context, getChannelId(context), text, COMMUNITY_UPDATE_NOTIFICATION_ID);
    }

    private static NotificationCompat.Builder builder(Context context, String channelId, String title, String text) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.wp_icon_notifications)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @SuppressWarnings("MissingPermission")
    private static void notify(Context context, int notificationId, Notification notification) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.areNotificationsEnabled()) {
            manager.notify(notificationId, notification);
        }
    }
}
