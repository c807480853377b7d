/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public class MeetingParameter {
    public long meeting_number;
    public String meeting_topic;
    public String meeting_host;
}
