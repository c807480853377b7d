/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public class InMeetingService {
    private final InMeetingAudioController audioController = new InMeetingAudioController();

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }
}
