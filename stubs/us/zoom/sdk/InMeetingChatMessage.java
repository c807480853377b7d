/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

/** One chat message of the meeting, as the in-meeting listeners receive it. */
public class InMeetingChatMessage {
}
