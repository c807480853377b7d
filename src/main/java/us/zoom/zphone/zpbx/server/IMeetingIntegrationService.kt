package us.zoom.zphone.zpbx.server

import android.text.TextUtils
import us.zoom.libtools.utils.StringUtils2

/**
 * mNativeHandler is fixed for the object's lifetime. A value of 0 means there is no native
 * service, and each method then returns false, 0 or 3 without calling native code.
 */
class IMeetingIntegrationService internal constructor(private val mNativeHandler: Long) {

    /**
     * Registers the listener UI with the native service, initializing the listener first if needed.
     */
    fun setListener() {
        if (mNativeHandler == 0L) {
            return
        }
        val listenerUI = IMeetingIntegrationServiceListenerUI.instance
        // init() runs only when the listener is not yet initialized. If it yields a 0 handle,
        // nothing is registered with the native service.
        if (!listenerUI.initialized() && listenerUI.init() == 0L) {
            // implicitly init
            return
        }
        setListenerImpl(mNativeHandler, listenerUI.mNativeHandler)
    }

    /**
     * Removes the listener UI from the native service and uninitializes it.
     */
    fun removeListener() {
        if (mNativeHandler == 0L) {
            return
        }
        val listenerUI = IMeetingIntegrationServiceListenerUI.instance
        // A listener that was never initialized has no handle to unregister.
        if (!listenerUI.initialized()) {
            return
        }
        // Order matters here. nativeUninit() zeroes listenerUI.mNativeHandler, so the handle must
        // reach removeListenerImpl before it is released.
        removeListenerImpl(mNativeHandler, listenerUI.mNativeHandler)
        listenerUI.nativeUninit()
    }

    /**
     * Judge current meeting if is e2e or not
     *
     * @return true e2e, false not.
     */
    val isMeetingE2EEEnabled: Boolean
        get() {
            if (mNativeHandler == 0L) {
                return false
            }
            return isMeetingE2EEEnabledImpl(mNativeHandler)
        }

    /**
     * Is current called meeting number
     *
     * @param meetingNum meeting number.
     * @return bool true, false
     */
    fun isInCurrentMeeting(meetingNum: Long): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        return isInCurrentMeetingImpl(mNativeHandler, meetingNum)
    }

    /**
     * Upgrade a call to a meeting.
     */
    fun upgradeToMeeting(callId: String?, meetingNum: Long, pwd: String?): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        if (TextUtils.isEmpty(callId)) {
            return false
        }
        // safeString supplies the non-null String that the external signatures require for both
        // nullable arguments.
        return upgradeToMeetingImpl(mNativeHandler, StringUtils2.safeString(callId), meetingNum, StringUtils2.safeString(pwd))
    }

    /**
     * Transfer a call to a meeting.
     *
     * @return 3 if the call id is empty or there is no native handle, otherwise the native result.
     */
    fun transferToMeeting(callId: String?): Int {
        // An empty call id and a missing handle both give 3, so callers cannot tell them apart
        // from each other or from a native 3.
        if (TextUtils.isEmpty(callId)) {
            return 3
        }
        if (mNativeHandler == 0L) {
            return 3
        }
        return transferToMeetingImpl(mNativeHandler, StringUtils2.safeString(callId))
    }

    /**
     * Start the meeting for the given call.
     */
    fun startMeeting(callId: String?): Boolean {
        // Unlike upgrade, invite and cancel, startMeeting and joinMeeting pass callId to native
        // code without an emptiness check.
        if (mNativeHandler == 0L) {
            return false
        }
        return startMeetingImpl(mNativeHandler, StringUtils2.safeString(callId))
    }

    /**
     * Join meeting by PMI link name
     *
     * @return bool true, false
     */
    fun joinMeetingByPMILink(callId: String?, pmiLinkName: String?, pwd: String?): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        return joinMeetingByPMILinkImpl(
            mNativeHandler,
            StringUtils2.safeString(callId),
            StringUtils2.safeString(pmiLinkName),
            StringUtils2.safeString(pwd)
        )
    }

    /**
     * Tell which meeting to join.
     *
     * @param meetingNum meeting number.
     */
    fun joinMeeting(callId: String?, meetingNum: Long, pwd: String?, videoOption: Int, meetingType: Int): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        return joinMeetingImpl(
            mNativeHandler,
            StringUtils2.safeString(callId),
            meetingNum,
            StringUtils2.safeString(pwd),
            videoOption,
            meetingType
        )
    }

    /**
     * Send cancel button callback info result.
     */
    fun sendCancelMeetingResult(callId: String?, result: Int): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        return sendCancelMeetingResultImpl(mNativeHandler, StringUtils2.safeString(callId), result)
    }

    /**
     * Whether the peer of the call supports PMI link names.
     */
    fun isPeerSupportPMILinkName(callId: String): Boolean {
        // callId is non-null by type and goes to native code even when it is empty.
        if (mNativeHandler == 0L) {
            return false
        }
        return isPeerSupportPMILinkNameImpl(mNativeHandler, callId)
    }

    /**
     * Invite others to meeting by link name and pwd
     *
     * @return bool true, false
     */
    fun inviteToMeetingByPMILinkName(callId: String?, pmiLinkName: String?, pwd: String?): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        // The !! relies on the isEmptyOrNull check above having returned for a null id.
        return inviteToMeetingByPMILinkNameImpl(
            mNativeHandler,
            callId!!,
            StringUtils2.safeString(pmiLinkName),
            StringUtils2.safeString(pwd)
        )
    }

    /**
     * Invite others to meeting by meeting id and pwd
     *
     * @return bool true, false
     */
    fun inviteToMeetingByMeetingID(callId: String?, meetingNum: Long, pwd: String?, type: Int): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        if (StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        // The !! relies on the same isEmptyOrNull check, as in the PMI link variant.
        return inviteToMeetingByMeetingIDImpl(mNativeHandler, callId!!, meetingNum, StringUtils2.safeString(pwd), type)
    }

    /**
     * Get meeting status
     *
     * @return 0 if there is no native handle, otherwise the native state.
     */
    fun getMeetingState(): Int {
        // Callers cannot tell a missing handle from a native state of 0.
        if (mNativeHandler == 0L) {
            return 0
        }
        return getMeetingStateImpl(mNativeHandler)
    }

    /**
     * Stop the current meeting.
     */
    fun stopCurrentMeet(): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        return stopCurrentMeetImpl(mNativeHandler)
    }

    /**
     * @return the native handle supplied to the service.
     */
    fun getNativeHandle(): Long {
        return mNativeHandler
    }

    /**
     * Notify to turn on/off Audio
     *
     * @param isOn whether audio should be turned on
     * @return bool true, false
     */
    fun notifyMeetingToTurnOnOffAudio(isOn: Boolean): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        return notifyMeetingToTurnOnOffAudioImpl(mNativeHandler, isOn)
    }

    private external fun isMeetingE2EEEnabledImpl(nativeHandle: Long): Boolean

    private external fun isInCurrentMeetingImpl(nativeHandle: Long, meetingNum: Long): Boolean

    private external fun upgradeToMeetingImpl(
        nativeHandle: Long,
        calId: String,
        meetingNum: Long,
        pwd: String
    ): Boolean

    private external fun transferToMeetingImpl(nativeHandle: Long, callId: String): Int

    private external fun startMeetingImpl(nativeHandle: Long, callId: String): Boolean

    private external fun joinMeetingImpl(
        nativeHandle: Long,
        calId: String,
        meetingNum: Long,
        pwd: String,
        videoOption: Int,
        meetingType: Int
    ): Boolean

    private external fun joinMeetingByPMILinkImpl(
        nativeHandle: Long,
        callId: String,
        pmiLinkName: String,
        pwd: String
    ): Boolean

    private external fun sendCancelMeetingResultImpl(nativeHandle: Long, calId: String, result: Int): Boolean

    private external fun isPeerSupportPMILinkNameImpl(nativeHandle: Long, callId: String): Boolean

    private external fun inviteToMeetingByPMILinkNameImpl(
        nativeHandle: Long,
        callId: String,
        pmiLinkName: String,
        pwd: String
    ): Boolean

    private external fun inviteToMeetingByMeetingIDImpl(
        nativeHandle: Long,
        callId: String,
        meetingNum: Long,
        pwd: String,
        type: Int
    ): Boolean

    private external fun getMeetingStateImpl(nativeHandle: Long): Int
    private external fun stopCurrentMeetImpl(nativeHandle: Long): Boolean

    private external fun setListenerImpl(
        nativeHandler: Long,
        callbackHandler: Long
    )

    private external fun removeListenerImpl(nativeHandler: Long, callbackHandler: Long)
    private external fun notifyMeetingToTurnOnOffAudioImpl(nativeHandle: Long, isOn: Boolean): Boolean
}
