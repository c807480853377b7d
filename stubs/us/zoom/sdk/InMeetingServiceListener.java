/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

/** The in-meeting events; here only the video states that the app's listeners name. */
public interface InMeetingServiceListener {
    enum VideoStatus {
        Video_ON,
        Video_OFF,
        Video_Mute
    }
}
