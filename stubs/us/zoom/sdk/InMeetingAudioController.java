/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public class InMeetingAudioController {
    private boolean myAudioMuted;

    /** Without a meeting there is no audio to mute: the choice is kept for the next meeting. */
    public boolean muteMyAudio(boolean mute) {
        myAudioMuted = mute;
        return true;
    }

    public boolean isMyAudioMuted() {
        return myAudioMuted;
    }
}
