// Stand-in for the native phone engine's call manager (the engine is not part of this build): it
// takes the engine's events and keeps no call, so there is never a current or foreground call.
package us.zoom.zphone.server;

import androidx.annotation.Nullable;

public class CmmSIPCallManager {

    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();

    private boolean mServiceStarted;

    public static CmmSIPCallManager getInstance() {
        return INSTANCE;
    }

    public void handleSIPCallServiceStarted() {
        mServiceStarted = true;
    }

    public void handleSIPCallServiceStopped(boolean willRestartLater) {
        mServiceStarted = false;
    }

    public void handleUnloadSIPService(int result) {
        mServiceStarted = false;
    }

    public boolean isSIPCallServiceStarted() {
        return mServiceStarted;
    }

    public void onSoundPlayEnd(int handle) {
    }

    public void onBargeEmergencyCallStatusChanged(@Nullable String callId, long beginTime, int status) {
    }

    public void updateHandOffCall(@Nullable String callId, @Nullable String handOffCallId) {
    }

    public void onPBXUserStatusChange(int status) {
    }

    @Nullable
    public String getForegroundCallId() {
        return null;
    }
}
