// Stand-in for the native chat engine's usage-event log (not part of this build): the engine sends
// each event to the usage server; without it there is nowhere to send them, so they are dropped.
package us.zoom.zmsg.ptapp;

import androidx.annotation.Nullable;

public class ZoomLogEventTracking {

    private ZoomLogEventTracking() {
    }

    /** A custom reminder was set on a message. */
    public static void eventTrackRemindMeCustom(int presetMinutes, @Nullable String sessionId, long serverTime,
                                                int timeout, int secondsUntil, int noteLength) {
    }

    /** A tab of the reminders page was picked (the event's code: 178 all, 179 upcoming, 180 past). */
    public static void eventTrackReminderTabs(int event) {
    }

    /** The home screen switched to the meetings tab. */
    public static void eventTrackSwitchTabToMeeting() {
    }

    /** How long a sent message took to reach its state. */
    public static void eventTrackIMPerformance(@Nullable us.zoom.zmsg.model.IMPerformanceInfo info) {
    }
}
