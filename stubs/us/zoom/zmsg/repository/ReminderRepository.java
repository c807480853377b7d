// Stand-in for the native chat engine's message reminders (not part of this build): the engine keeps
// the reminders of the signed-in messenger and its limits; without it reminders are off, none is
// stored and saving one fails.
package us.zoom.zmsg.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.msgapp.MessengerInstance;

public class ReminderRepository {

    /** Code of a reminder that could not be saved (0 is saved). */
    public static final int ERROR_NOT_SAVED = 1;

    /** A reminder on one message: its note and how long after it was set it is due, in seconds. */
    public static class ReminderInfo {
        @NonNull
        private final String note;
        private final int timeout;

        public ReminderInfo(@NonNull String note, int timeout) {
            this.note = note;
            this.timeout = timeout;
        }

        @NonNull
        public String getNote() {
            return note;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    @NonNull
    private final MessengerInstance inst;

    public ReminderRepository(@NonNull MessengerInstance inst) {
        this.inst = inst;
    }

    public boolean isEnabled() {
        return inst.getZoomMessenger() != null;
    }

    public int maxNoteLength() {
        return 0;
    }

    public int maxReminderSeconds() {
        return 0;
    }

    public int minIntervalSeconds() {
        return 0;
    }

    /** The reminder times the engine offers, in seconds from now; none without the engine. */
    @NonNull
    public java.util.List<Integer> getReminderOptions() {
        return java.util.Collections.emptyList();
    }

    @Nullable
    public ReminderInfo getReminderInfo(@Nullable String sessionId, long serverTime) {
        return null;
    }

    @Nullable
    public ReminderInfo getReminderData(@Nullable String sessionId, long serverTime) {
        return getReminderInfo(sessionId, serverTime);
    }

    public int saveReminder(@NonNull String sessionId, long serverTime, int seconds, @NonNull String note) {
        return ERROR_NOT_SAVED;
    }
}
