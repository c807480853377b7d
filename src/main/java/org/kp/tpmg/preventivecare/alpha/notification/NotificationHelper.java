package org.kp.tpmg.preventivecare.alpha.notification;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

/**
 * Whether the member gets the app's notifications, and what the app remembers about asking for
 * them (the notification promo screen, a denied permission).
 */
public class NotificationHelper {

    private static final String PREFERENCE_NAME = "notificationPref";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    private PreferenceStore prefs() {
        return PreferenceStore.getInstance(context, PREFERENCE_NAME);
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the device's notification settings of the app. */
    public void gotoAppNotifDeviceSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean getNotificationPermissionDeniedAtleastOnce() {
        return prefs().getBoolean("notificationPermissionDeniedAtleastOnce", false);
    }

    public void setNotificationPermissionDeniedAtleastOnce(boolean denied) {
        prefs().putBoolean("notificationPermissionDeniedAtleastOnce", denied, true);
    }

    public void setNotifPromoClosed(boolean closed) {
        prefs().putBoolean("notifPromoClosed", closed, true);
    }

    public boolean isNotifPromoClosed() {
        return prefs().getBoolean("notifPromoClosed", false);
    }

    /** The promo asks for notifications while they are off and the member hasn't closed it yet. */
    public boolean canShowNotifPromoScreen() {
        return !isNotificationEnabled() && !isNotifPromoClosed();
    }
}
