package com.belrozo.videobox.utils.meeting;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

/**
 * The upcoming meeting reminder the notification settings show: the preference its time (in
 * minutes before the meeting, 0 for none) is kept under, and the label for a time.
 */
public final class MeetingReminderHelper {

    private static final String KEY_MEETING_REMINDER_TIME = "upcoming_meeting_reminder_time";

    private MeetingReminderHelper() {
    }

    @NonNull
    public static String getReminderPreferenceKey() {
        return KEY_MEETING_REMINDER_TIME;
    }

    @NonNull
    public static String getReminderLabel(int minutes) {
        Context context = VideoBoxApplication.getNonNullInstance();
        if (minutes <= 0) {
            return context.getString(R.string.zm_lbl_meeting_reminder_off_belfrag4);
        }
        return context.getString(R.string.zm_lbl_meeting_reminder_minutes_belfrag4, minutes);
    }
}
