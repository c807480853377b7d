// Stand-in for the native phone engine's call manager (the engine is not part of this build): it
// takes the engine's events and keeps no call, so there is never a current or foreground call.
package us.zoom.zphone.server;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.zphone.CmmSIPCallE2EEResult;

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

    @Nullable
    public CallItem getActiveCallItem() {
        return null;
    }

    public void onSipServiceNeedUnregisterForGracePeriod() {
    }

    public void onZPNSLoginStatusChange(int previousStatus, int nowStatus) {
    }

    public void onCheckNomadic911Result(boolean isMatched, @Nullable PhoneProtos.CmmSIPCallNomadicLocation info) {
    }

    public void onRefreshEmergencyByWeb(int refreshType, int delaySeconds) {
    }

    public void onUpdateEmergencyInfoByWeb(@Nullable PhoneProtos.CmmSIPCallEmergencyInfo info,
                                           @Nullable PhoneProtos.CmmSIPCallAddressDetailProto detail) {
    }

    public void onAutoE2EEStart(@Nullable String callId) {
    }

    public void onE2EECallStartedResult(@Nullable String callId, @Nullable CmmSIPCallE2EEResult result) {
    }

    public boolean isSipCallEnabled() {
        return false;
    }
}
