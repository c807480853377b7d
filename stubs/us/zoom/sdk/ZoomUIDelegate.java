/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

import android.app.Activity;

public interface ZoomUIDelegate {
    void afterMeetingMinimized(Activity activity);
}
