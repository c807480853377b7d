// Stand-in for the native phone engine's call manager (the engine is not part of this build): it
// keeps a call item for each call that the engine's events announce until the call ends, and tells
// its listeners when the first call starts and the last one ends; a call kept alone is the active
// one; it picks no current or foreground call.
package us.zoom.zphone.server;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zphone.CmmSIPCallE2EEResult;
import us.zoom.zphone.RegisterResult;
import us.zoom.zphone.zpbx.ui.CmmCallParkParamBean;
import us.zoom.zphone.zpsi.CmmPSIServiceHelper;

public class CmmSIPCallManager {

    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();

    /** The engine's answer to a request that could not reach the phone server. */
    private static final int VERIFICATION_REQUEST_FAILED = -1;

    private boolean mServiceStarted;

    private final Map<String, CallItem> mCalls = new LinkedHashMap<>();

    private final List<CallManagerEvents.Listener> mListeners = new CopyOnWriteArrayList<>();

    @Nullable
    private PhoneProtos.CmmSIPCallNomadicLocation mCallLocationInfo;

    private final us.zoom.zphone.zpbx.server.ISIPCallConfigration mCallConfiguration =
            new us.zoom.zphone.zpbx.server.ISIPCallConfigration();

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

    /** The call the phone is on: a call kept alone; among several the engine would pick, so none. */
    @Nullable
    public synchronized CallItem getActiveCallItem() {
        return mCalls.size() == 1 ? mCalls.values().iterator().next() : null;
    }

    @Nullable
    public String getActiveCallId() {
        CallItem item = getActiveCallItem();
        return item != null ? item.getCallId() : null;
    }

    public void onSipServiceNeedUnregisterForGracePeriod() {
    }

    public void onZPNSLoginStatusChange(int previousStatus, int nowStatus) {
    }

    public void onCheckNomadic911Result(boolean isMatched, @Nullable PhoneProtos.CmmSIPCallNomadicLocation info) {
        mCallLocationInfo = info;
    }

    /** The location of the last emergency-address check the engine reported (none yet: null). */
    @Nullable
    public PhoneProtos.CmmSIPCallNomadicLocation getCallLocationInfo() {
        return mCallLocationInfo;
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

    // With no phone account the engine reports no phone system: neither cloud PBX nor any
    // phone-system integration (Avaya, Mitel, SIP integration) is on.
    public boolean isCloudPBX() {
        return cloudPBXForTest;
    }

    /** The cloud phone system's profile of the signed-in user: none without an engine. */
    @Nullable
    public us.zoom.zphone.zpbx.server.CloudPBX getCloudPBX() {
        return null;
    }

    public boolean isPSIEnabled() {
        return false;
    }

    public boolean isSIPIntegrationEnabled() {
        return false;
    }

    public boolean isAvayaMode() {
        return false;
    }

    public boolean isMitelMode() {
        return false;
    }

    /** Whether the phone system accepted the user's credentials: the engine signs in, so no here. */
    public boolean isCredentialValid() {
        return false;
    }

    public boolean isPBXActive() {
        return false;
    }

    public void addListener(@Nullable CallManagerEvents.Listener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(@Nullable CallManagerEvents.Listener listener) {
        mListeners.remove(listener);
    }

    /** The call with [callId]; a phone-system integration's call (its id's prefix) is its helper's. */
    @Nullable
    public synchronized CallItem getCallItemByCallId(@Nullable String callId) {
        if (callId == null) {
            return null;
        }
        if (callId.startsWith(CmmPSIServiceHelper.CALL_ITEM_PREFIX)) {
            return CmmPSIServiceHelper.getInstance().getCallById(callId);
        }
        return mCalls.get(callId);
    }

    /** The engine's summary view of the call [callId] (see {@link SipCallInfo}); null for a call not kept. */
    @Nullable
    public synchronized SipCallInfo getSipCallInfo(@Nullable String callId) {
        return getCallItemByCallId(callId) == null ? null : new SipCallInfo();
    }

    /** The user's own number as the call shows it to the other side; the engine's, none here. */
    @Nullable
    public String getMyDisplayNumber(@Nullable android.content.Context context, @Nullable CallItem item) {
        return null;
    }

    /** The call the phone is on; the engine picks it, so none here. */
    @Nullable
    public String getCurrentCallId() {
        return null;
    }

    /** Whether the phone is on a call: any call that the engine announced and that has not ended. */
    public synchronized boolean isInCall() {
        return !mCalls.isEmpty();
    }

    /** Whether the phone has a call going: as {@link #isInCall()}. */
    public boolean hasActiveCall() {
        return isInCall();
    }

    /** The calls the phone has going: every call that the engine announced and that has not ended. */
    @NonNull
    public synchronized List<CallItem> getActiveCalls() {
        return new ArrayList<>(mCalls.values());
    }

    /** Makes {@code device} the phone engine's audio device; no engine holds one here. */
    public void updateAudioDevice(@NonNull String device) {
    }

    /** Whether a call is being placed that the engine has not announced yet (none without it). */
    public boolean hasPendingCall() {
        return false;
    }

    /** Whether the phone holds calls besides the one ringing. */
    public synchronized boolean hasOtherCalls() {
        return mCalls.size() > 1;
    }

    /** The caller's name as the call shows it, else the number; empty when neither is known. */
    @NonNull
    public String getDisplayNameOrNumber(@Nullable CallItem item) {
        if (item == null) {
            return "";
        }
        String[] names = {item.getPeerDisplayName(), item.getPeerName(), item.getFormattedPeerNumber(), item.getPeerNumber()};
        for (String name : names) {
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        return "";
    }

    /** The line under the caller's name: the number, unless the name shown is already the number. */
    @Nullable
    public String getSubtitleText(@Nullable CallItem item, @Nullable String displayName) {
        if (item == null) {
            return null;
        }
        String number = item.getFormattedPeerNumber() != null ? item.getFormattedPeerNumber() : item.getPeerNumber();
        if (number == null || number.equals(displayName)) {
            return null;
        }
        return number;
    }

    // The caller id (a number and a name that a phone system puts in place of the caller's own) is
    // the engine's; none is known here.
    @Nullable
    public String getCallerIdNumber(@Nullable CallItem item) {
        return null;
    }

    @Nullable
    public String getCallerIdInfo(@Nullable CallItem item) {
        return null;
    }

    // Ending, holding and hanging up calls are the engine's: no call changes here.
    public boolean endOthersAndAcceptCall(@Nullable String callId) {
        return false;
    }

    public boolean holdOthersAndAcceptCall(@Nullable String callId) {
        return false;
    }

    public boolean hangUpCall(@Nullable String callId, int reason) {
        return false;
    }

    public void hangUpOtherCalls(int reason) {
    }

    /** Ends a call (for a conference member, its leg): the engine's, so no call ends here. */
    public boolean endCall(@Nullable String callId, int reason) {
        return false;
    }

    /** Leaves a conference and lets it go on without the user: the engine's, so none is left here. */
    public boolean leaveCall(@Nullable String callId, int reason) {
        return false;
    }

    /** Whether accepting a call must end the others (the account's policy, from the engine: no). */
    public boolean shouldHangUpAfterAccept() {
        return false;
    }

    /** Tells the user of a failed phone action in a dialog over the screen in front, if any. */
    public void showErrorDialog(@Nullable String title, @Nullable String message) {
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Tells the user that a phone action went through, in a toast. */
    public void showTipMessage(@Nullable String message) {
        if (message != null && !message.isEmpty()) {
            us.zoom.uicommon.widget.ToastHelper.show(message);
        }
    }

    /** Tells the user of a failed phone action, with no title. */
    public void showErrorMessage(@Nullable String message) {
        showErrorDialog(null, message);
    }

    /** Tells the user of a failed phone action with a title; the engine's message kind is not kept. */
    public void showErrorMessage(@Nullable String title, @Nullable String message, int type) {
        showErrorDialog(title, message);
    }

    /** Whether the account's call history shows the calls of its Zoom Rooms (the engine's option; no). */
    public boolean isZraEnabled() {
        return false;
    }

    /** Whether the account forbids sharing call recordings (the engine's policy; no). */
    public boolean isRecordingSharingDisabled() {
        return false;
    }

    /** The languages a recording can be transcribed to; the engine lists them, so none here. */
    @Nullable
    public List<String> getTranscriptLanguages() {
        return null;
    }

    /** How many days deleted calls stay in the trash; the engine reports the account's, none here. */
    public long getTrashRetentionDays() {
        return 0;
    }

    /** Whether the account turned pull-to-refresh of the phone lists off (the engine's policy; no). */
    public boolean isPullRefreshDisabled() {
        return false;
    }

    /** Whether the account has VIP contacts (whose calls ring through do-not-disturb); the engine's option, off. */
    public boolean isVipContactEnabled() {
        return false;
    }

    /** The contact's numbers that can still be made VIP; the engine keeps the VIP list, so none. */
    @Nullable
    public List<String> getAddableVipNumbers(@Nullable us.zoom.zmsg.model.ZmBuddyMetaInfo buddy) {
        return null;
    }

    /** The contact's numbers that are VIP now; the engine keeps the VIP list, so none. */
    @Nullable
    public List<String> getRemovableVipNumbers(@Nullable us.zoom.zmsg.model.ZmBuddyMetaInfo buddy) {
        return null;
    }

    /** Whether a new contact can be created as a VIP (the engine's option; no). */
    public boolean canCreateVipContact() {
        return false;
    }

    /** The messenger's group of VIP contacts; the engine keeps the groups, so none. */
    @Nullable
    public us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup getVipBuddyGroup(@Nullable us.zoom.zmsg.ptapp.trigger.ZoomMessenger messenger) {
        return null;
    }

    /** The contact's phone numbers by their labels (mobile, work, ...); the engine's cards carry none here. */
    @NonNull
    public Map<String, String> getLabelPhones(@Nullable us.zoom.zmsg.model.ZmBuddyMetaInfo buddy) {
        return new LinkedHashMap<>();
    }

    /** Whether the account's phone service filters voicemails by who sent them (the engine's; no). */
    public boolean isVoicemailFilterSupported() {
        return false;
    }

    /** Whether a Mitel system's diversion headers are shown: only in Mitel mode. */
    public boolean isMitelDiversionEnabled() {
        return isMitelMode();
    }

    // The engine's telemetry of what the user did with a call; there is no engine to tell.
    public void reportCallAction(@Nullable String callId, int location, int action) {
    }

    public void reportIncomingCallEvent(@Nullable String callId, int location, int event, int reason,
                                        int element, int source, @Nullable String deviceState) {
    }

    // Answering and declining are the engine's: with no engine no call is answered here, and a
    // declined call is kept until the engine reports its end.
    public boolean acceptCall(@Nullable String callId) {
        return false;
    }

    public boolean declineCall(@Nullable String callId, int reason, int declineType) {
        return false;
    }

    public void OnCallStatusUpdate(@Nullable String callId, int status) {
    }

    /** The call ends here; when it was the last one, the listeners hear that calls have ended. */
    public void OnCallTerminate(@Nullable String callId, int reason) {
        boolean lastEnded;
        synchronized (this) {
            lastEnded = callId != null && mCalls.remove(callId) != null && mCalls.isEmpty();
        }
        if (lastEnded) {
            for (CallManagerEvents.Listener listener : mListeners) {
                listener.onCallEnded();
            }
        }
    }

    public void onAfterCallTerminate(@Nullable String callId) {
    }

    public void onCallActionResult(@Nullable String callId, int actionType, boolean ok, int errorCode) {
    }

    public void onCallRemoteOperationFail(@Nullable String callId, int reasonCode, @Nullable String codeDetail) {
    }

    public void onCallTransferResult(@Nullable String callId, int transferResult) {
    }

    /** A new call is kept; when it is the first one, the listeners hear that a call has started. */
    public void onNewCallGenerated(@Nullable String callId, int type) {
        boolean firstStarted;
        synchronized (this) {
            if (callId == null || mCalls.containsKey(callId)) {
                return;
            }
            firstStarted = mCalls.isEmpty();
            mCalls.put(callId, new CallItem(callId));
        }
        if (firstStarted) {
            for (CallManagerEvents.Listener listener : mListeners) {
                listener.onCallStarted();
            }
        }
    }

    public void onRegisterResult(@Nullable RegisterResult result) {
    }

    public void showLocationPrompt() {
    }

    public void onCallItemTraceIdUpdated(@Nullable String callId, @Nullable String traceId) {
    }

    public void onCallOptionsChanged(@Nullable String callId,
            @Nullable List<PhoneProtos.SIPCallOptionFeatureBit> changedBits) {
    }

    public void onCallQualityFeedback(@Nullable String callId) {
    }

    public void onCheckPhoneNumberFailed(@Nullable String number) {
    }

    public void onInboundCallPushDuplicateChecked(boolean isDuplicate, @Nullable String sid) {
    }

    public void onPBXMediaModeUpdate(@Nullable String callId, int mediaMode) {
    }

    public void onPBXServiceRangeChanged(int state) {
    }

    public void onParkResult(@Nullable String callId, @Nullable CmmCallParkParamBean param) {
    }

    public void onRequestMMRTokenFailed(@Nullable String callId) {
    }

    public void onSwitchCallToCarrierResult(@Nullable String callId, boolean ok, int errorCode) {
    }

    public void onSyncCallQualityFeedbackResult(@Nullable String callId, boolean result) {
    }

    public void onWMIMessageCountChanged(int oldCount, int newCount, boolean haveNewMessage) {
    }

    // The data service's events: the stand-in keeps no park groups, country code, feature state
    // or PBX user info that they would change.
    public void onCallParkGroupAdded(@Nullable String groupName) {
    }

    public void onCallParkGroupDeleted(@Nullable String groupName) {
    }

    public void updateISOCountryCode(@Nullable PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto info, int countryCode) {
    }

    public void onFeatureOption46Changed() {
    }

    public void onFeatureOption199Changed() {
    }

    public void onFeatureOption200Changed() {
    }

    public void onFeatureOptionsChanged(@Nullable List<PhoneProtos.CmmPBXFeatureOptionBit> changedBits) {
    }

    public void onQueryPBXUserInfoDone(boolean isOk) {
    }

    // No SIP service runs here, so there is nothing to refresh.
    public void setNeedRefresh(boolean needRefresh) {
    }

    public void scheduleRefresh(long delayMillis, int reason) {
    }

    public boolean isMitelEnabled() {
        return false;
    }

    /**
     * Sending a verification code to a number is the phone server's, which this build has not: the
     * request fails at once, and the engine tells the data service's listeners so (after the
     * caller has returned, as the engine answers), with no request id.
     */
    @Nullable
    public String requestVerificationInfo(@NonNull String isoCountryCode, @NonNull String phoneNumber, int verifyType) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                us.zoom.zphone.zpbx.server.IDataServiceListenerUI.Companion.getInstance()
                        .OnVerificationRequestDone(VERIFICATION_REQUEST_FAILED, null));
        return null;
    }

    /** The engine's call configuration of the account (here: the call-out switch alone). */
    @NonNull
    public us.zoom.zphone.zpbx.server.ISIPCallConfigration getCallConfiguration() {
        return mCallConfiguration;
    }

    /** The account's call-out numbers, which the phone server keeps (none here: null). */
    @Nullable
    public List<PhoneProtos.PBXCallOutInfoProto> getCallOutInfoList() {
        return null;
    }

    /**
     * Saving a call-out number is the phone server's, which this build has not: the request fails
     * at once, and the data service's listeners are told so after the caller has returned.
     */
    public void updateCallOutInfo(@NonNull String id, @NonNull String number, @NonNull String isoCode, int labelType,
                                  @NonNull String label, long option, @NonNull String verificationCode, int verificationType) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                us.zoom.zphone.zpbx.server.IDataServiceListenerUI.Companion.getInstance()
                        .OnUpdateCallOutRequestDone(VERIFICATION_REQUEST_FAILED, null, null));
    }

    /** Deleting a call-out number is the phone server's too: the request fails the same way. */
    public void deleteCallOutInfo(@NonNull String id) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                us.zoom.zphone.zpbx.server.IDataServiceListenerUI.Companion.getInstance()
                        .OnDeleteCallOutRequestDone(false, null, null));
    }

    /** The calling code of the country the phone account is in (the engine's; none here: 0). */
    public int getCountryCallingCode() {
        return 0;
    }

    public synchronized boolean isInAnyCall() {
        return !mCalls.isEmpty();
    }

    // No call is being placed or waiting to resume, so a system call is allowed.
    public boolean isPlacingRealCall() {
        return false;
    }

    public boolean isRingReferToResume() {
        return false;
    }

    public boolean isSystemCallAllowed() {
        return true;
    }

    public synchronized List<String> getCallIds() {
        return new ArrayList<>(mCalls.keySet());
    }

    public boolean isResumable(@Nullable String callId) {
        return false;
    }

    public void resumeCallUi(@Nullable String callId) {
    }

    // The engine routes the call audio to the speaker; here the system speakerphone is switched.
    public void setSpeakerOn(boolean on) {
        SipAudioManager.getInstance().setSpeakerOn(on);
    }

    /** Whether the account's IP control restricts this device (the engine's; no account, no). */
    public boolean isRestrictedByIPControl() {
        return false;
    }

    /**
     * A call the user asks for (to a SIP address or number, with or without video; or a call back
     * on a line). The engine that would place it is absent, so it keeps nothing.
     */
    public static final class CallRequest {
    }

    public CallRequest createCallInfo(@Nullable String sip, @Nullable String number, boolean video) {
        return new CallRequest();
    }

    public CallRequest makeCallBackRequest(@Nullable String number, @Nullable String displayName, @Nullable String lineId) {
        return new CallRequest();
    }

    /** Places the call from the given screen; no engine places calls here, so none starts. */
    public boolean startCall(@Nullable ZMActivity activity, @Nullable CallRequest request) {
        return false;
    }

    public boolean makeCallBack(@Nullable ZMActivity activity, @Nullable CallRequest request) {
        return false;
    }

    // Starting and stopping the SIP service is the engine's; there is none to start here.
    public void startSip() {
    }

    public void stopSip() {
    }

    /** Records a use of the phone's screens for the engine's usage reports; no reports without an engine. */
    public void trackEvent(int feature, int event, int source, int element, int action, @Nullable String detail) {
    }

    /** Has the engine look up who [number] belongs to before it is called; nothing to look up without an engine. */
    public void preloadNumberInfo(@Nullable String number, int avatarSize) {
    }

    /** One of the user's own phone lines, by its number. */
    public static final class PhoneEntry {
        @Nullable
        private final String mPhoneNumber;

        public PhoneEntry(@Nullable String phoneNumber) {
            mPhoneNumber = phoneNumber;
        }

        @Nullable
        public String getPhoneNumber() {
            return mPhoneNumber;
        }
    }

    /** The user's phone lines, which the engine registers; none without an engine. */
    @Nullable
    public List<PhoneEntry> getSipPhoneEntries() {
        return null;
    }

    /** Whether calling out through the PBX is on (the call configuration's call-out switch). */
    public boolean isPBXCallOutEnabled() {
        return mCallConfiguration.isCallOutEnabled();
    }

    /** Whether the phone system (PBX) service is out of reach for the account now; the engine knows, so no. */
    public boolean isPbxUnavailable() {
        return false;
    }

    /** How many recipients one share (a voicemail, a call) may go to; the engine's policy, none told here (0). */
    public int getMaxForwardRecipientCount() {
        return 0;
    }

    /** The call the user is on now; the engine picks it, so none here. */
    @Nullable
    public CallItem getCurrentCallItem() {
        return null;
    }

    /** Tells the user that a phone action is done, in a toast (as showTipMessage). */
    public void showToast(@Nullable String message) {
        showTipMessage(message);
    }

    /** Tells the engine the live transcript of the current call is on screen; nothing to tell without it. */
    public void onLiveTranscriptStart() {
    }

    /** Tells the engine the live transcript is no longer on screen. */
    public void onLiveTranscriptStop() {
    }

    /** Hands a usage event of the call [callId] to the engine's telemetry; none is kept here. */
    public void reportEvent(@Nullable String callId, int eventType, int eventSource, int eventLocation,
                            int eventName, int featureName, int featureId) {
    }

    /** The name of the speech recognition engine of type [type]; the engine names it, none here. */
    @Nullable
    public String getAsrEngineName(int type) {
        return null;
    }

    /** Asks the engine to start the live transcript of [callId] again; not sent here (false). */
    public boolean retryLiveTranscript(@Nullable String callId) {
        return false;
    }

    /** Asks the engine to transcribe [callId] as spoken in [language]; not sent here (false). */
    public boolean switchLiveTranscriptSpeakingLanguage(@Nullable String callId, @Nullable String language) {
        return false;
    }

    /**
     * Whether the engine takes over a call to {@code number} before it starts (an emergency number,
     * a call it must confirm first); without the engine no call is taken over.
     */
    public boolean shouldInterceptCall(@Nullable android.content.Context context, @Nullable String number) {
        return false;
    }

    // The engine's telemetry of what the user did on a call's screen (and for how long); there is
    // no engine to tell.
    public void reportUserAction(@Nullable String callId, int eventType, int eventSource, int eventLocation,
                                 int eventName, int featureName) {
    }

    public void reportUserActionWithDuration(@Nullable String callId, int eventType, int eventSource,
                                             int eventLocation, int eventName, int featureName, int duration) {
    }

    /**
     * Whether a call may be placed now (no meeting or other call holds the audio); the stand-in has
     * nothing that holds it, so always.
     */
    public boolean checkCallAvailable(@Nullable android.content.Context context) {
        return true;
    }

    /** The VIP groups {@code buddy} can be added to; the engine keeps the groups, so none. */
    @NonNull
    public List<us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup> getVipGroupsToAdd(@Nullable us.zoom.zmsg.model.ZmBuddyMetaInfo buddy) {
        return new ArrayList<>();
    }

    /** The VIP groups that hold {@code buddy}; the engine keeps the groups, so none. */
    @NonNull
    public List<us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup> getVipGroupsContaining(@Nullable us.zoom.zmsg.model.ZmBuddyMetaInfo buddy) {
        return new ArrayList<>();
    }

    /** Whether the account keeps call transcripts from being opened from a call's menu; no restriction without the engine. */
    public boolean isTranscriptFromMenuRestricted() {
        return false;
    }

    /** False: only a test's own call makes the account a cloud PBX one. */
    private boolean cloudPBXForTest = false;

    public void setCloudPBXForTest(boolean cloudPBX) {
        cloudPBXForTest = cloudPBX;
    }

    /** Whether the user shares a call appearance with others (the engine's; none here). */
    public boolean isSharedCallAppearanceActive() {
        return false;
    }

    // The engine's network monitor tells these listeners when the connection changes; it does not
    // run here, so none is kept.
    public void addNetworkStatusListener(@Nullable us.zoom.libtools.receiver.NetworkStatusReceiver.SimpleNetworkStatusListener listener) {
    }

    public void removeNetworkStatusListener(@Nullable us.zoom.libtools.receiver.NetworkStatusReceiver.SimpleNetworkStatusListener listener) {
    }

    // The account's shared calls (call queues, shared line appearances, shared line groups), whether
    // the user receives each kind, and the reason given for turning call queues off. The phone
    // server keeps them: here the account has none (null) until a test's own call gives some. A
    // change asked for is made on the kept ones at once and no server event follows; a kind the
    // account does not have refuses it.
    @Nullable
    private List<PhoneProtos.CmmPBXCallQueueConfig> mCallQueueConfigs;
    @Nullable
    private List<PhoneProtos.CmmPBXSLAConfig> mSlaConfigs;
    @Nullable
    private List<PhoneProtos.CmmPBXSLGConfig> mSlgConfigs;
    private boolean mReceiveCallQueueCalls;
    private boolean mReceiveSlaCalls;
    private boolean mReceiveSlgCalls;
    @Nullable
    private String mCallQueueOptOutReason;

    /** The answer to a change of the shared calls that the account does not have. */
    private static final int SHARED_CALLS_REQUEST_REFUSED = -1;

    @Nullable
    public List<PhoneProtos.CmmPBXCallQueueConfig> getCallQueueConfigs() {
        return mCallQueueConfigs;
    }

    @Nullable
    public List<PhoneProtos.CmmPBXSLAConfig> getSlaConfigs() {
        return mSlaConfigs;
    }

    @Nullable
    public List<PhoneProtos.CmmPBXSLGConfig> getSlgConfigs() {
        return mSlgConfigs;
    }

    public boolean isReceiveCallQueueCallsOn() {
        return mReceiveCallQueueCalls;
    }

    public boolean isReceiveSlaCallsOn() {
        return mReceiveSlaCalls;
    }

    public boolean isReceiveSlgCallsOn() {
        return mReceiveSlgCalls;
    }

    @Nullable
    public String getCallQueueOptOutReason() {
        return mCallQueueOptOutReason;
    }

    /**
     * Turns receiving call queue calls on or off and keeps [reason]. 0 when done; then, as the
     * engine answers, the data service hears that the kind's option bit changed.
     */
    public int updateCallQueueFeatureOption(boolean on, @NonNull String reason) {
        if (mCallQueueConfigs == null) {
            return SHARED_CALLS_REQUEST_REFUSED;
        }
        mReceiveCallQueueCalls = on;
        mCallQueueOptOutReason = reason;
        return postFeatureOptionDone(0);
    }

    public int updateSlaFeatureOption(boolean on) {
        if (mSlaConfigs == null) {
            return SHARED_CALLS_REQUEST_REFUSED;
        }
        mReceiveSlaCalls = on;
        return postFeatureOptionDone(2);
    }

    public int updateSlgFeatureOption(boolean on) {
        if (mSlgConfigs == null) {
            return SHARED_CALLS_REQUEST_REFUSED;
        }
        mReceiveSlgCalls = on;
        return postFeatureOptionDone(6);
    }

    /** Tells the data service, after the caller returns, that option [bit] changed; returns 0. */
    private static int postFeatureOptionDone(int bit) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                us.zoom.zphone.zpbx.server.IDataServiceListenerUI.Companion.getInstance()
                        .OnRequestDoneForUpdatePBXFeatureOptions(true, new byte[] {(byte) bit}));
        return 0;
    }

    /**
     * The reasons the account offers for turning call queues off: the data service's listeners
     * are told after the caller has returned, as the engine answers. The account keeps no reasons
     * (an empty list); without call queues the query fails.
     */
    public void queryOptOutAllCodes() {
        boolean success = mCallQueueConfigs != null;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                us.zoom.zphone.zpbx.server.IDataServiceListenerUI.Companion.getInstance()
                        .OnQueryOptOutAllCodesResult(success, success ? new ArrayList<String>() : null));
    }

    // Each config replaces the kept one with its id (call queue, shared user, group extension);
    // false where the account has none of that kind.
    public boolean updateCallQueueConfigs(@NonNull List<PhoneProtos.CmmPBXCallQueueConfig> configs) {
        return replaceKept(mCallQueueConfigs, configs, PhoneProtos.CmmPBXCallQueueConfig::getUserCallQueueId);
    }

    public boolean updateSlaConfigs(@NonNull List<PhoneProtos.CmmPBXSLAConfig> configs) {
        return replaceKept(mSlaConfigs, configs, PhoneProtos.CmmPBXSLAConfig::getSharedUserId);
    }

    public boolean updateSlgConfigs(@NonNull List<PhoneProtos.CmmPBXSLGConfig> configs) {
        return replaceKept(mSlgConfigs, configs, PhoneProtos.CmmPBXSLGConfig::getSlgExtId);
    }

    private static <T> boolean replaceKept(@Nullable List<T> kept, @NonNull List<T> configs,
                                           @NonNull java.util.function.Function<T, String> id) {
        if (kept == null) {
            return false;
        }
        for (T config : configs) {
            for (int i = 0; i < kept.size(); i++) {
                if (id.apply(kept.get(i)).equals(id.apply(config))) {
                    kept.set(i, config);
                }
            }
        }
        return true;
    }

    /** Gives the account these shared calls (null: none of that kind), received or not; no reason kept. */
    public void setSharedCallsForTest(@Nullable List<PhoneProtos.CmmPBXCallQueueConfig> callQueues,
                                      @Nullable List<PhoneProtos.CmmPBXSLAConfig> slas,
                                      @Nullable List<PhoneProtos.CmmPBXSLGConfig> slgs, boolean receiving) {
        mCallQueueConfigs = callQueues == null ? null : new ArrayList<>(callQueues);
        mSlaConfigs = slas == null ? null : new ArrayList<>(slas);
        mSlgConfigs = slgs == null ? null : new ArrayList<>(slgs);
        mReceiveCallQueueCalls = receiving;
        mReceiveSlaCalls = receiving;
        mReceiveSlgCalls = receiving;
        mCallQueueOptOutReason = null;
    }
}
