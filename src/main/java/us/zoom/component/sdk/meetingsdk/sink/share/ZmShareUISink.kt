/*
 * Converts share-related event callbacks that carry an encoded conference-instance byte array into
 * typed calls on every registered ShareSink observer. Each event method first turns the bytes into
 * a ConfInstInfo through decode. If the result is null, the event is dropped. Otherwise the method
 * logs the call under TAG and fans the decoded value, plus its other arguments unchanged, out
 * through dispatchToObservers. All registration and fan-out goes through one ObserverDispatcher
 * owned by this singleton, so every caller shares one observer set. This object keeps no event
 * history, so an observer only sees events that arrive after it calls observe.
 */
package us.zoom.component.sdk.meetingsdk.sink.share

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.share.ShareSink
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmShareUISink : ObservableSink<ShareSink> {
    /**
     * The one dispatcher behind the whole singleton. The three ObservableSink overrides below hand
     * their work straight to it, so duplicate registration, call order and threading all follow
     * ObserverDispatcher's rules, not anything defined here. The label string passed in matches
     * TAG.
     */
    private val delegate = ObserverDispatcher<ShareSink>("ZmShareUISink")

    /**
     * Expression body: whatever the dispatcher's observe returns is returned as is, with no extra
     * checks here.
     */
    override fun observe(observer: ShareSink) = delegate.observe(observer)

    /**
     * Removal mirrors observe and goes through the same dispatcher, so an observer must be
     * unregistered here to stop receiving the On* events below.
     */
    override fun unobserve(observer: ShareSink) = delegate.unobserve(observer)

    /**
     * Public as well as used internally. Any code holding this object can push an arbitrary block
     * to all current observers, bypassing the decode and log steps that the event methods add.
     */
    override fun dispatchToObservers(block: (ShareSink) -> Unit) =
        delegate.dispatchToObservers(block)

    /**
     * The only place where the byte payload becomes a ConfInstInfo. A null from ConfInstCodec is
     * the signal every event method uses to drop its event.
     */
    private fun decode(bytes: ByteArray): ConfInstInfo? {
        return ConfInstCodec.decode(bytes)
    }

    /**
     * Pattern shared by every event method that follows: decode, bail out on null, log, then
     * dispatch. Here the sharePortId string is forwarded as received.
     */
    fun OnCaptureShareFailed(confInstBytes: ByteArray, sharePortId: String) {
        // Elvis return: if decode yields null for these bytes, the method returns Unit at once. No
        // log line is written and no observer is called, so a bad payload disappears silently.
        val confInstInfoArg = decode(confInstBytes) ?: return
        // Logging comes after decode so the message can include the decoded ConfInstInfo's string
        // form. It also comes before dispatch, so the line is written before any observer code
        // runs.
        Logger2.log(TAG, "OnCaptureShareFailed called, confInstInfo=$confInstInfoArg, sharePortId=$sharePortId")
        // The lambda captures confInstInfoArg once, so each observer gets the same instance; if
        // ConfInstInfo is mutable, a change made by one observer is visible to the next.
        dispatchToObservers { it.OnCaptureShareFailed(confInstInfoArg, sharePortId) }
    }

    /**
     * Takes a Long shareSourceId and forwards it, with the decoded info, to the matching ShareSink
     * method.
     */
    fun OnDeclineRemoteControlResponseReceived(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControllingStatusChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnDeclineRemoteControlResponseReceived(confInstInfoArg, shareSourceId) }
    }

    /**
     * Same decode, log and dispatch sequence; shareSourceId goes through without any range or sign
     * check.
     */
    fun OnEnterRemoteControllingStatus(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnEnterRemoteControllingStatus called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnEnterRemoteControllingStatus(confInstInfoArg, shareSourceId) }
    }

    /**
     * Each call triggers one dispatch. If the same source id arrives twice, observers are called
     * twice, because nothing here remembers earlier events.
     */
    fun OnFirstFrameReceived(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnFirstFrameReceived called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnFirstFrameReceived(confInstInfoArg, shareSourceId) }
    }

    /**
     * Forwards shareSourceId as is to OnGotRemoteControlPrivilege on each observer.
     */
    fun OnGotRemoteControlPrivilege(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnGotRemoteControlPrivilege called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnGotRemoteControlPrivilege(confInstInfoArg, shareSourceId) }
    }

    /**
     * Forwards shareSourceId as is to OnLeaveRemoteControllingStatus on each observer.
     */
    fun OnLeaveRemoteControllingStatus(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLeaveRemoteControllingStatus called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnLeaveRemoteControllingStatus(confInstInfoArg, shareSourceId) }
    }

    /**
     * Forwards shareSourceId as is to OnLostRemoteControlPrivilege on each observer.
     */
    fun OnLostRemoteControlPrivilege(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLostRemoteControlPrivilege called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnLostRemoteControlPrivilege(confInstInfoArg, shareSourceId) }
    }

    /**
     * Forwards shareSourceId as is to OnNewShareSourceViewable on each observer.
     */
    fun OnNewShareSourceViewable(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnNewShareSourceViewable called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnNewShareSourceViewable(confInstInfoArg, shareSourceId) }
    }

    /**
     * The widest signature here: three strings and a Boolean are logged and forwarded in the same
     * order. Empty strings are not filtered, so observers must handle them.
     */
    fun OnPTStartAppShare(confInstBytes: ByteArray, app: String, vendor: String, previewUrl: String, fromDeepLink: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPTStartAppShare called, confInstInfo=$confInstInfoArg, app=$app, vendor=$vendor, previewUrl=$previewUrl, fromDeepLink=$fromDeepLink")
        dispatchToObservers { it.OnPTStartAppShare(confInstInfoArg, app, vendor, previewUrl, fromDeepLink) }
    }

    /**
     * Forwards shareSourceId as is to OnPresenterLayoutChanged on each observer.
     */
    fun OnPresenterLayoutChanged(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPresenterLayoutChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnPresenterLayoutChanged(confInstInfoArg, shareSourceId) }
    }

    /**
     * Two Long ids, shareSourceId then newControlUserId, keep their positions in the observer
     * call. Swapping them here would compile but mix them up downstream.
     */
    fun OnRemoteControlPrivilegeChanged(confInstBytes: ByteArray, shareSourceId: Long, newControlUserId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControlPrivilegeChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, newControlUserId=$newControlUserId")
        dispatchToObservers { it.OnRemoteControlPrivilegeChanged(confInstInfoArg, shareSourceId, newControlUserId) }
    }

    /**
     * requestuserId keeps its spelling and follows shareSourceId in both the log text and the
     * observer call.
     */
    fun OnRemoteControlRequestReceived(confInstBytes: ByteArray, shareSourceId: Long, requestuserId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControlRequestReceived called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, requestuserId=$requestuserId")
        dispatchToObservers { it.OnRemoteControlRequestReceived(confInstInfoArg, shareSourceId, requestuserId) }
    }

    /**
     * Same two-Long shape as OnRemoteControlPrivilegeChanged, but dispatched to
     * OnRemoteControllingStatusChanged.
     */
    fun OnRemoteControllingStatusChanged(confInstBytes: ByteArray, shareSourceId: Long, newControlUserId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRemoteControllingStatusChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, newControlUserId=$newControlUserId")
        dispatchToObservers { it.OnRemoteControllingStatusChanged(confInstInfoArg, shareSourceId, newControlUserId) }
    }

    /**
     * Passes only senderId after the decoded info; no share source id is involved in this event.
     */
    fun OnRequestedToStartShareDesktopForProctoringMode(confInstBytes: ByteArray, senderId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestedToStartShareDesktopForProctoringMode called, confInstInfo=$confInstInfoArg, senderId=$senderId")
        dispatchToObservers { it.OnRequestedToStartShareDesktopForProctoringMode(confInstInfoArg, senderId) }
    }

    /**
     * The three Int values msg, reason and dwData are forwarded raw, with no mapping. Their
     * meaning is decided by the observer and the code that produced them.
     */
    fun OnShareCapturerStatusChanged(confInstBytes: ByteArray, sharePortId: String, msg: Int, reason: Int, dwData: Int) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareCapturerStatusChanged called, confInstInfo=$confInstInfoArg, sharePortId=$sharePortId, msg=$msg, reason=$reason, dwData=$dwData")
        dispatchToObservers { it.OnShareCapturerStatusChanged(confInstInfoArg, sharePortId, msg, reason, dwData) }
    }

    /**
     * Forwards shareSourceId as is to OnShareContentFlashDetected on each observer.
     */
    fun OnShareContentFlashDetected(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareContentFlashDetected called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnShareContentFlashDetected(confInstInfoArg, shareSourceId) }
    }

    /**
     * Forwards shareSourceId as is to OnShareContentSizeChanged on each observer.
     */
    fun OnShareContentSizeChanged(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareContentSizeChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnShareContentSizeChanged(confInstInfoArg, shareSourceId) }
    }

    /**
     * The only event carrying nothing but the encoded bytes. If decode yields null, observers get
     * no completion notice at all.
     */
    fun OnShareSessionCompleted(confInstBytes: ByteArray) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSessionCompleted called, confInstInfo=$confInstInfoArg")
        dispatchToObservers { it.OnShareSessionCompleted(confInstInfoArg) }
    }

    /**
     * The Int type is logged and forwarded unchanged; no enum conversion happens here.
     */
    fun OnShareSettingTypeChanged(confInstBytes: ByteArray, type: Int) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSettingTypeChanged called, confInstInfo=$confInstInfoArg, type=$type")
        dispatchToObservers { it.OnShareSettingTypeChanged(confInstInfoArg, type) }
    }

    /**
     * supportAnnotate is forwarded unchanged as the third argument.
     */
    fun OnShareSourceAnnotationSupportPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, supportAnnotate: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceAnnotationSupportPropertyChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, supportRemoteContorl=$supportAnnotate")
        dispatchToObservers { it.OnShareSourceAnnotationSupportPropertyChanged(confInstInfoArg, shareSourceId, supportAnnotate) }
    }

    /**
     * audioMuted is forwarded unchanged; true and false both dispatch, so observers receive every
     * state report, including repeats.
     */
    fun OnShareSourceAudioSharingPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, audioMuted: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceAudioSharingPropertyChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, audioMuted=$audioMuted")
        dispatchToObservers { it.OnShareSourceAudioSharingPropertyChanged(confInstInfoArg, shareSourceId, audioMuted) }
    }

    /**
     * Forwards shareSourceId as is to OnShareSourceClosed on each observer.
     */
    fun OnShareSourceClosed(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceClosed called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnShareSourceClosed(confInstInfoArg, shareSourceId) }
    }

    /**
     * contentType is an unconverted Int, passed after shareSourceId.
     */
    fun OnShareSourceContentTypeChanged(confInstBytes: ByteArray, shareSourceId: Long, contentType: Int) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceContentTypeChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, contentType=$contentType")
        dispatchToObservers { it.OnShareSourceContentTypeChanged(confInstInfoArg, shareSourceId, contentType) }
    }

    /**
     * The parameter name supportRemoteContorl is spelled as declared and passed through unchanged.
     */
    fun OnShareSourceRemoteControlSupportPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, supportRemoteContorl: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceRemoteControlSupportPropertyChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, supportRemoteContorl=$supportRemoteContorl")
        dispatchToObservers { it.OnShareSourceRemoteControlSupportPropertyChanged(confInstInfoArg, shareSourceId, supportRemoteContorl) }
    }

    /**
     * paused is forwarded unchanged after shareSourceId.
     */
    fun OnShareSourceSendStatusChanged(confInstBytes: ByteArray, shareSourceId: Long, paused: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceSendStatusChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, paused=$paused")
        dispatchToObservers { it.OnShareSourceSendStatusChanged(confInstInfoArg, shareSourceId, paused) }
    }

    /**
     * toBoRooms is forwarded unchanged after shareSourceId.
     */
    fun OnShareSourceToBORoomsStatusChanged(confInstBytes: ByteArray, shareSourceId: Long, toBoRooms: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceToBORoomsStatusChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId, toBoRooms=$toBoRooms")
        dispatchToObservers { it.OnShareSourceToBORoomsStatusChanged(confInstInfoArg, shareSourceId, toBoRooms) }
    }

    /**
     * enableVideoSharing is forwarded unchanged, with shareSourceId ahead of it in the observer
     * call.
     */
    fun OnShareSourceVideoSharingPropertyChanged(confInstBytes: ByteArray, shareSourceId: Long, enableVideoSharing: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSourceVideoSharingPropertyChanged called, confInstInfo=$confInstInfoArg, enableVideoSharing=$enableVideoSharing")
        dispatchToObservers { it.OnShareSourceVideoSharingPropertyChanged(confInstInfoArg, shareSourceId, enableVideoSharing) }
    }

    /**
     * Forwards shareSourceId as is to OnShareSpotlightChanged on each observer.
     */
    fun OnShareSpotlightChanged(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareSpotlightChanged called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnShareSpotlightChanged(confInstInfoArg, shareSourceId) }
    }

    /**
     * Carries no share source id, only the Boolean avaliable, spelled as declared.
     */
    fun OnShareToBORoomsAvailableStatusChanged(confInstBytes: ByteArray, avaliable: Boolean) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareToBORoomsAvailableStatusChanged called, confInstInfo=$confInstInfoArg, avaliable=$avaliable")
        dispatchToObservers { it.OnShareToBORoomsAvailableStatusChanged(confInstInfoArg, avaliable) }
    }

    /**
     * Forwards shareSourceId as is to OnSharerScreensParamUpdated on each observer.
     */
    fun OnSharerScreensParamUpdated(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSharerScreensParamUpdated called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnSharerScreensParamUpdated(confInstInfoArg, shareSourceId) }
    }

    /**
     * Forwards shareSourceId as is to OnStartReceivingShareContent on each observer.
     */
    fun OnStartReceivingShareContent(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartReceivingShareContent called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnStartReceivingShareContent(confInstInfoArg, shareSourceId) }
    }

    /**
     * Carries both identifiers, the sharePortId string first and then the Long shareSourceId,
     * matching the observer signature order.
     */
    fun OnStartSendShare(confInstBytes: ByteArray, sharePortId: String, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartSendShare called, confInstInfo=$confInstInfoArg, sharePortId=$sharePortId, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnStartSendShare(confInstInfoArg, sharePortId, shareSourceId) }
    }

    /**
     * Only sharePortId is forwarded, as in OnCaptureShareFailed.
     */
    fun OnStartSendShareFailed(confInstBytes: ByteArray, sharePortId: String) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartSendShareFailed called, confInstInfo=$confInstInfoArg, sharePortId=$sharePortId")
        dispatchToObservers { it.OnStartSendShareFailed(confInstInfoArg, sharePortId) }
    }

    /**
     * Forwards shareSourceId as is to OnStartViewPureComputerAudio on each observer.
     */
    fun OnStartViewPureComputerAudio(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartViewPureComputerAudio called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnStartViewPureComputerAudio(confInstInfoArg, shareSourceId) }
    }

    /**
     * Stopping is keyed by sharePortId, not shareSourceId, the same key OnStartSendShare receives
     * first.
     */
    fun OnStopSendShare(confInstBytes: ByteArray, sharePortId: String) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStopSendShare called, confInstInfo=$confInstInfoArg, sharePortId=$sharePortId")
        dispatchToObservers { it.OnStopSendShare(confInstInfoArg, sharePortId) }
    }

    /**
     * Counterpart of OnStartViewPureComputerAudio, with the same shareSourceId-only shape.
     */
    fun OnStopViewPureComputerAudio(confInstBytes: ByteArray, shareSourceId: Long) {
        val confInstInfoArg = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStopViewPureComputerAudio called, confInstInfo=$confInstInfoArg, shareSourceId=$shareSourceId")
        dispatchToObservers { it.OnStopViewPureComputerAudio(confInstInfoArg, shareSourceId) }
    }

    /**
     * The compile-time constant used as the log tag by every event method above; it is declared
     * last but still available to them because it is a const member of the object.
     */
    private const val TAG = "ZmShareUISink"
}
