// Stand-in for the native phone engine's audio manager (the engine is not part of this build): it
// would say whether the phone's audio is joined to a meeting; with no engine it never is.
package us.zoom.zphone.server;

public class CmmSipAudioMgr {

    private static final CmmSipAudioMgr INSTANCE = new CmmSipAudioMgr();

    public static CmmSipAudioMgr getInstance() {
        return INSTANCE;
    }

    public boolean isAudioInMeeting() {
        return false;
    }
}
