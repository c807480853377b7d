/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_disconnect_audio;
    public String customer_key;
}
