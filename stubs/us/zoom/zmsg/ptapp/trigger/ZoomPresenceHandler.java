// Stand-in for the native chat engine's presence handler (not part of this build): the engine keeps
// the signed-in user's own presence (1 away, 3 available, 4 do not disturb, 5 busy, 6 out of office),
// the do-not-disturb snooze and the daily do-not-disturb period, and sends changes to the server.
// Here the handler only keeps what it is told; an account without the engine has neither the busy
// nor the out-of-office presence.
package us.zoom.zmsg.ptapp.trigger;

public class ZoomPresenceHandler {

    private int myPresence;

    private long snoozeEndTime;

    private long snoozeDuration;

    private boolean scheduledDndEnabled;

    private int scheduledDndStartMinutes;

    private int scheduledDndEndMinutes;

    /** The user's own presence; 0 until one is set. */
    public int getMyPresence() {
        return myPresence;
    }

    /** Sets the user's own presence. */
    public void setMyPresence(int presence) {
        myPresence = presence;
    }

    /** Whether the account offers the busy presence; off without the engine. */
    public boolean isBusyPresenceEnabled() {
        return false;
    }

    /** Whether the account offers the out-of-office presence; off without the engine. */
    public boolean isOutOfOfficeEnabled() {
        return false;
    }

    /** The time (ms) the do-not-disturb snooze ends; 0 when none was started. */
    public long getSnoozeEndTime() {
        return snoozeEndTime;
    }

    /** The length (minutes) of the last snooze chosen; 0 for none. */
    public long getSnoozeDuration() {
        return snoozeDuration;
    }

    /** Snoozes notifications for [minutes] from now; 0 ends the snooze. */
    public void setSnoozeDuration(long minutes) {
        snoozeDuration = minutes;
        snoozeEndTime = minutes > 0 ? System.currentTimeMillis() + minutes * 60_000L : 0L;
    }

    /** Ends the snooze now. */
    public void stopSnooze() {
        snoozeEndTime = 0L;
    }

    /** Whether the daily do-not-disturb period is on; off until set. */
    public boolean isScheduledDndEnabled() {
        return scheduledDndEnabled;
    }

    /** The daily period's start, in minutes after midnight. */
    public int getScheduledDndStartMinutes() {
        return scheduledDndStartMinutes;
    }

    /** The daily period's end, in minutes after midnight. */
    public int getScheduledDndEndMinutes() {
        return scheduledDndEndMinutes;
    }

    /** Turns the daily period on or off, from [startMinutes] to [endMinutes] after midnight. */
    public void setScheduledDnd(boolean enabled, int startMinutes, int endMinutes) {
        scheduledDndEnabled = enabled;
        scheduledDndStartMinutes = startMinutes;
        scheduledDndEndMinutes = endMinutes;
    }
}
