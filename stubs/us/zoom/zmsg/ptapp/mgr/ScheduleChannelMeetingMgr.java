// Stand-in for the native chat engine's manager of the meetings scheduled in channels (not part of
// this build): it knows who is in a meeting and joins or starts one. Without the engine (and the
// meeting service) no one is in any meeting and no meeting can be joined.
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class ScheduleChannelMeetingMgr {

    /** The contact ids of who is in the meeting [number] and matches [key]. */
    @NonNull
    public List<String> searchMeetingAttendees(@Nullable String key, long number) {
        return Collections.emptyList();
    }

    /** Joins (or, for its host, starts) the meeting of the card [messageId]; whether it was done. */
    public boolean joinMeeting(@Nullable String messageId, long number, @Nullable String password) {
        return false;
    }

    public boolean isUserInMeeting(@Nullable String jid, long number) {
        return false;
    }
}
