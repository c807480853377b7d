/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

/** What a meeting prompt hands the app to answer it with (a password, a display name, ...). */
public interface InMeetingEventHandler {
}
