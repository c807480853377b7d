/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** The video units that a video view shows, by user; no engine renders them here. */
public class MobileRTCVideoViewManager {
    private final Map<Long, MobileRTCVideoUnitRenderInfo> attendeeUnits = new LinkedHashMap<>();

    public boolean addAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo renderInfo) {
        if (renderInfo == null) {
            return false;
        }
        attendeeUnits.put(userId, renderInfo);
        return true;
    }

    public void removeAllAttendeeVideoUnit() {
        attendeeUnits.clear();
    }

    public Map<Long, MobileRTCVideoUnitRenderInfo> getAttendeeVideoUnits() {
        return attendeeUnits;
    }
}
