package com.belrozo.videobox.fragment.reminder;

/**
 * Whether the notification settings hide their meeting section. The section holds the meeting
 * reminder, whose time the client keeps itself, so nothing asks for it to be hidden.
 */
public final class ReminderStateHelper {

    private ReminderStateHelper() {
    }

    public static boolean shouldHideMeetingSettings() {
        return false;
    }
}
