package com.belrozo.videobox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import us.zoom.libtools.utils.ZmActivityUtil;

/** The system side of the app's notifications: whether they are allowed, and their settings page. */
public final class NotificationMgr {

    private NotificationMgr() {
    }

    public static boolean isNotificationEnabled(@Nullable Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public static void openNotificationSettings(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        ZmActivityUtil.startActivity(activity, intent);
    }
}
