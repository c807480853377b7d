package com.belrozo.videobox.fragment.settings;

import androidx.annotation.Nullable;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.zimmsg.navigation.ChatNavigationProvider;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;

/**
 * The chat engine's notification settings as the notification settings page sets them. The
 * block-all settings are three values: messages (1 notify, 2 none), which messages (1 all,
 * 4 private only) and when (1 instantly, 2 only when idle). Without the engine's settings
 * (no messenger) nothing is stored.
 */
public final class NotificationSettingsHelper {

    private static final String KEY_NEW_USER = "NEW_USER_SET_MESSAGES_PREFERENCES_KEY";

    private NotificationSettingsHelper() {
    }

    @Nullable
    private static NotificationSettingMgr mgr() {
        return ChatNavigationProvider.getInstance().getNotificationSettingMgr();
    }

    public static void setNotifyAllMessages() {
        setBlockAll(1, 1, -1);
    }

    public static void setNotifyPrivateMessages() {
        setBlockAll(1, 4, -1);
    }

    public static void setNotifyNoMessages() {
        setBlockAll(2, -1, -1);
    }

    public static void setAlertInstant() {
        setBlockAll(-1, -1, 1);
    }

    public static void setAlertIdle() {
        setBlockAll(-1, -1, 2);
    }

    /** A value of -1 keeps the stored one. */
    private static void setBlockAll(int messages, int which, int when) {
        NotificationSettingMgr mgr = mgr();
        if (mgr == null) {
            return;
        }
        int[] settings = mgr.getBlockAllSettings();
        if (settings == null || settings.length < 3) {
            return;
        }
        mgr.applyBlockAllSettings(
                messages >= 0 ? messages : settings[0],
                which >= 0 ? which : settings[1],
                when >= 0 ? when : settings[2]);
    }

    public static boolean isDisableInMeeting() {
        NotificationSettingMgr mgr = mgr();
        return mgr != null && mgr.isDisableInMeeting();
    }

    public static void setDisableInMeeting(boolean disable) {
        NotificationSettingMgr mgr = mgr();
        if (mgr != null) {
            mgr.setDisableInMeeting(disable);
        }
    }

    public static boolean isDisableInMeetingLocked() {
        NotificationSettingMgr mgr = mgr();
        return mgr != null && mgr.isDisableInMeetingLocked();
    }

    /** A user who has not chosen which messages notify yet (the page clears it on a choice). */
    public static boolean isNewUser() {
        return PreferenceUtil.readBooleanValue(KEY_NEW_USER, true);
    }
}
