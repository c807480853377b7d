/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public class ZoomUIService {
    private ZoomUIDelegate delegate;
    private boolean minimizeEnabled;
    private CustomizedMiniMeetingViewSize miniMeetingViewSize;

    public void setZoomUIDelegate(ZoomUIDelegate delegate) {
        this.delegate = delegate;
    }

    public void enableMinimizeMeeting(boolean enable) {
        minimizeEnabled = enable;
    }

    public void setMiniMeetingViewSize(CustomizedMiniMeetingViewSize size) {
        miniMeetingViewSize = size;
    }
}
