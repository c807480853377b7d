/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;

    public void addListener(MeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return meetingStatus;
    }

    /**
     * No meeting server can be reached here: the join goes to connecting, then fails, and each
     * listener hears both steps. Returns the error code of the attempt.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (params == null || params.meetingNo == null || params.meetingNo.isEmpty()) {
            return ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS;
        }
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING, ZoomError.ZOOM_ERROR_SUCCESS);
        setStatus(MeetingStatus.MEETING_STATUS_FAILED, ZoomError.ZOOM_ERROR_NETWORK_UNAVAILABLE);
        meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;
        return ZoomError.ZOOM_ERROR_NETWORK_UNAVAILABLE;
    }

    private void setStatus(MeetingStatus status, int errorCode) {
        meetingStatus = status;
        for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
            listener.onMeetingStatusChanged(status, errorCode, 0);
        }
    }
}
