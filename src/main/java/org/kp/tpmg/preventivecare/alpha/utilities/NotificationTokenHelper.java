package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;

/**
 * The device's push notification id, as the app stored it when the messaging service gave it.
 */
public final class NotificationTokenHelper {

    private NotificationTokenHelper() {
    }

    public static String getNotificationId(Context context) {
        return PreferenceStore.getInstance(context, "authcodePref").getString("notificationId", null);
    }
}
