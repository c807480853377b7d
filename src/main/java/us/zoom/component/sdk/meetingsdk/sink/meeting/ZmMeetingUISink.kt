/*
 * Turns raw meeting events into calls on the registered MeetingConfEventSink observers. Each event
 * method first decodes its conference-instance bytes into a ConfInstInfo, then logs the call, then
 * dispatches through one shared ObserverDispatcher. If decoding fails, the event is dropped before
 * any log or observer call. Because this is a Kotlin object, the process has one observer list and
 * one ImplDelegate. Calls to inject, observe and the event methods all touch that same state.
 * NeedAddtionalUserConfirmWhenJoinMeeting works the other way: it queries the injected MeetingImpl
 * and returns that answer to its caller.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import androidx.annotation.Keep

import com.belrozo.videobox.confapp.ConfAppProtos

import us.zoom.component.sdk.meetingsdk.api.impl.ImplInjectable
import us.zoom.component.sdk.meetingsdk.api.impl.meeting.MeetingImpl
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.impl.ImplDelegate
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmMeetingUISink
    : ObservableSink<MeetingConfEventSink>,
    ImplInjectable<MeetingImpl> {

    // The tag shared by every Logger2.d call in this object, so all of this sink's debug lines can
    // be filtered together.
    private const val TAG = "ZmMeetingUISink"

    // The single observer registry behind observe, unobserve and dispatchToObservers. The string
    // is a label handed to ObserverDispatcher and is not used anywhere else in this object.
    private val observerDispatcher = ObserverDispatcher<MeetingConfEventSink>("MeetingUISink")
    // Holds the MeetingImpl that inject supplies and uninject clears. delegateToImpl reads it, and
    // NeedAddtionalUserConfirmWhenJoinMeeting is the only caller of delegateToImpl here.
    private val implDelegate = ImplDelegate<MeetingImpl>("MeetingUIImpl")

    // Passes the impl straight to implDelegate. Until this has run,
    // NeedAddtionalUserConfirmWhenJoinMeeting depends on whatever delegateToImpl returns without
    // an impl, and the elvis there turns a null into false.
    override fun inject(impl: MeetingImpl) {
        implDelegate.inject(impl)
    }

    // Clears the impl through implDelegate. Observers registered with observe are not touched, so
    // events keep flowing to them after this call.
    override fun uninject() {
        implDelegate.uninject()
    }

    // Registers an observer with the shared dispatcher. How duplicate registrations are handled is
    // left to ObserverDispatcher.
    override fun observe(observer: MeetingConfEventSink) {
        observerDispatcher.observe(observer)
    }

    // Removes an observer from the shared dispatcher. Every event method after this call goes
    // through the same dispatcher, so the removal applies to all of them.
    override fun unobserve(observer: MeetingConfEventSink) {
        observerDispatcher.unobserve(observer)
    }

    // The block receives one observer at a time. Event methods build this block inside
    // decode(...)?.run, so inside it this is the decoded ConfInstInfo and it is the observer.
    override fun dispatchToObservers(
        block: (MeetingConfEventSink) -> Unit,
    ) = observerDispatcher.dispatchToObservers(block)

    // Generic over the result type R. The elvis in NeedAddtionalUserConfirmWhenJoinMeeting shows
    // the returned value can be null, so every caller must handle that case.
    override fun <R> delegateToImpl(block: (MeetingImpl) -> R) = implDelegate.delegateToImpl(block)

    // Returns null when the bytes cannot be decoded; callers then drop the event.
    private fun decode(bytes: ByteArray): ConfInstInfo? = ConfInstCodec.decode(bytes)

    // region Zm Observers

    fun DownloadResourceFileDone(confInstBytes: ByteArray, success: Boolean, requestID: String, savedPath: String) {
        // The ?.run skips both the log line and the dispatch when decode returns null. The
        // observer receives success, requestID and savedPath exactly as given. requestID is the
        // same kind of field that DownloadResourceFileProgress carries.
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"DownloadResourceFileDone called, confInstInfo=$this, success=$success, requestID=$requestID, savedPath=$savedPath")
            dispatchToObservers { it.DownloadResourceFileDone(this, success, requestID, savedPath) }
        }
    }

    // complete and total are forwarded as raw doubles, and no ratio is computed here. For
    // complete=512.0 and total=2048.0, observers get both numbers and must divide themselves to
    // get 0.25. A total of 0.0 also reaches them unchanged.
    fun DownloadResourceFileProgress(confInstBytes: ByteArray, requestID: String, complete: Double, total: Double) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"DownloadResourceFileProgress called, confInstInfo=$this, requestID=$requestID, complete=$complete, total=$total")
            dispatchToObservers { it.DownloadResourceFileProgress(this, requestID, complete, total) }
        }
    }

    // This is the one method that asks the injected MeetingImpl instead of notifying observers.
    // The answer is logged before defaulting, so a null shows in the log as ret=null while the
    // caller receives false. The caller therefore cannot tell a real false from a missing answer.
    fun NeedAddtionalUserConfirmWhenJoinMeeting(): Boolean {
        val ret = delegateToImpl { it.NeedAddtionalUserConfirmWhenJoinMeeting() }
        Logger2.d(TAG,"NeedAddtionalUserConfirmWhenJoinMeeting called, ret=$ret")
        return ret ?: false
    }

    // This event has no data beyond the conference instance, so observers learn only which
    // instance it concerns.
    fun NotifyCallTimeout(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"NotifyCallTimeout called, confInstInfo=$this")
            dispatchToObservers { it.NotifyCallTimeout(this) }
        }
    }

    // All nine chat fields pass through in the order the observer method declares them after the
    // ConfInstInfo. sender and receiver are both Long, and their names are both String. Reordering
    // arguments here would silently swap values of the same type without any compile error.
    fun NotifyChatMessageReceived(confInstBytes: ByteArray, isSelfSend: Boolean, msgID: String, sender: Long, senderDisplayName: String, receiver: Long, receiverDisplayName: String, content: String, time: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"NotifyChatMessageReceived called, confInstInfo=$this, isSelfSend=$isSelfSend, msgID=$msgID, sender=$sender, senderDisplayName=$senderDisplayName, receiver=$receiver, receiverDisplayName=$receiverDisplayName, content=$content, time=$time")
            dispatchToObservers { it.NotifyChatMessageReceived(this, isSelfSend, msgID, sender, senderDisplayName, receiver, receiverDisplayName, content, time) }
        }
    }

    // msgId, content and time are forwarded untouched. The full content text is also written to
    // the debug log line.
    fun NotifyClosedCaptionMessageReceived(confInstBytes: ByteArray, msgId: String, content: String, time: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"NotifyClosedCaptionMessageReceived called, confInstInfo=$this, msgId=$msgId, content=$content, time=$time")
            dispatchToObservers { it.NotifyClosedCaptionMessageReceived(this, msgId, content, time) }
        }
    }

    fun NotifyLiveTranscriptionClosedCaptionMessageReceived(confInstBytes: ByteArray, contentBytes: ByteArray, type: Int) {
        // Here the payload itself is decoded, not just the conference instance. The parse happens
        // inside run, so when the instance bytes fail to decode, contentBytes is never parsed.
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"NotifyLiveTranscriptionClosedCaptionMessageReceived called, confInstInfo=$this, type=$type")
            // A message that fails to parse is passed on as null.
            val message = try {
                // This is the generated protobuf parser for CCMessage. Any Exception it throws is
                // swallowed so the event can still be dispatched.
                ConfAppProtos.CCMessage.parseFrom(contentBytes)
            } catch (e: Exception) {
                null
            }
            // Observers are called whether or not parsing succeeded, so their handler must accept
            // a null message. type always passes through.
            dispatchToObservers { it.NotifyLiveTranscriptionClosedCaptionMessageReceived(this, message, type) }
        }
    }

    // A single content string is forwarded with the decoded instance, and no message id or time
    // accompanies it.
    fun NotifyRealtimeClosedCaptionMessageReceived(confInstBytes: ByteArray, content: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"NotifyRealtimeClosedCaptionMessageReceived called, confInstInfo=$this, content=$content")
            dispatchToObservers { it.NotifyRealtimeClosedCaptionMessageReceived(this, content) }
        }
    }

    // percentage goes through as an Int without clamping. A value such as 150 or -1 would reach
    // observers exactly as received.
    fun NotifyWaitingRoomVideoDownloadProgress(confInstBytes: ByteArray, percentage: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"NotifyWaitingRoomVideoDownloadProgress called, confInstInfo=$this, percentage=$percentage")
            dispatchToObservers { it.NotifyWaitingRoomVideoDownloadProgress(this, percentage) }
        }
    }

    // Both item lists stay as raw byte arrays, so any parsing happens on the observer side. The
    // log line records neither array.
    fun OnActivateCTAItemListChanged(confInstBytes: ByteArray, newActiveItemsBytes: ByteArray, newDeactiveItemsBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnActivateCTAItemListChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnActivateCTAItemListChanged(this, newActiveItemsBytes, newDeactiveItemsBytes) }
        }
    }

    // activeItemsBytes is forwarded unparsed, following the same pattern as the other list-changed
    // events nearby.
    fun OnActivateDocumentItemListChanged(confInstBytes: ByteArray, activeItemsBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnActivateDocumentItemListChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnActivateDocumentItemListChanged(this, activeItemsBytes) }
        }
    }

    // The speaker list travels as raw bytes, just like the document and item lists above.
    fun OnActivateSpeakerItemListChanged(confInstBytes: ByteArray, activeItemsBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnActivateSpeakerItemListChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnActivateSpeakerItemListChanged(this, activeItemsBytes) }
        }
    }

    // This event has no arguments beyond the instance, so observers are only told that drawing
    // began.
    fun OnAnnotationDrawStart(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnAnnotationDrawStart called, confInstInfo=$this")
            dispatchToObservers { it.OnAnnotationDrawStart(this) }
        }
    }

    // All five numbers are forwarded untouched, and curPageIndex is not checked against
    // totalPageNum here. renderInfo is the same Long parameter that the annotation start-up and
    // shut-down events carry.
    fun OnAnnotationPageChanged(confInstBytes: ByteArray, renderInfo: Long, curPageIndex: Int, totalPageNum: Int, pageOp: Int, pageID: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnAnnotationPageChanged called, confInstInfo=$this, renderInfo=$renderInfo, curPageIndex=$curPageIndex, totalPageNum=$totalPageNum, pageOp=$pageOp, pageID=$pageID")
            dispatchToObservers { it.OnAnnotationPageChanged(this, renderInfo, curPageIndex, totalPageNum, pageOp, pageID) }
        }
    }

    // renderInfo is passed through so observers can match this shut-down with an earlier
    // OnAnnotationStartedUp that carried the same value.
    fun OnAnnotationShutDown(confInstBytes: ByteArray, renderInfo: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnAnnotationShutDown called, confInstInfo=$this, renderInfo=$renderInfo")
            dispatchToObservers { it.OnAnnotationShutDown(this, renderInfo) }
        }
    }

    // isMyselfAnnotation, renderInfo and shareSourceId are forwarded as given. shareSourceId is a
    // Long, like sourceId in OnShareRenderEvent.
    fun OnAnnotationStartedUp(confInstBytes: ByteArray, isMyselfAnnotation: Boolean, renderInfo: Long, shareSourceId: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnAnnotationStartedUp called, confInstInfo=$this, isMyselfAnnotation=$isMyselfAnnotation, renderInfo=$renderInfo, shareSourceId=$shareSourceId")
            dispatchToObservers { it.OnAnnotationStartedUp(this, isMyselfAnnotation, renderInfo, shareSourceId) }
        }
    }

    // Only a success flag is forwarded; no path or error detail comes with it.
    fun OnBacksplashDownloadResult(confInstBytes: ByteArray, success: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnBacksplashDownloadResult called, confInstInfo=$this, success=$success")
            dispatchToObservers { it.OnBacksplashDownloadResult(this, success) }
        }
    }

    // The four arrays are passed on as given, with no length comparison between them. The log
    // records only userIDArray.size, so a batch of three user ids logs size=3 and none of the
    // array contents.
    fun OnBatchUserStatusChanged(confInstBytes: ByteArray, userCMD: Int,userIDArray: LongArray, uniqueUserIDArray: LongArray, userActionArray: IntArray, isMyselfArray: BooleanArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnBatchUserStatusChanged called, confInstInfo=$this, userCMD=$userCMD, size=${userIDArray.size}")
            dispatchToObservers { it.OnBatchUserStatusChanged(this, userCMD, userIDArray, uniqueUserIDArray, userActionArray, isMyselfArray) }
        }
    }

    // region and status are forwarded as a String and an Int. Interpreting status is left to
    // observers.
    fun OnCMARegionStatusChanged(confInstBytes: ByteArray, region: String,status: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCMARegionStatusChanged called, confInstInfo=$this, region=$region, status=$status")
            dispatchToObservers { it.OnCMARegionStatusChanged(this, region, status) }
        }
    }

    // isPromote is forwarded unchanged. OnPromoteConfirmReceive further down carries the related
    // agree answer.
    fun OnChangeWebinarRoleReceive(confInstBytes: ByteArray, isPromote: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnChangeWebinarRoleReceive called, confInstInfo=$this, isPromote=$isPromote")
            dispatchToObservers { it.OnChangeWebinarRoleReceive(this, isPromote) }
        }
    }

    // msgID identifies the deleted chat message, and deleteBy is an Int forwarded without
    // interpretation.
    fun OnChatMessageDeleted(confInstBytes: ByteArray,msgID: String, deleteBy: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnChatMessageDeleted called, confInstInfo=$this, msgID=$msgID, deleteBy=$deleteBy")
            dispatchToObservers { it.OnChatMessageDeleted(this, msgID, deleteBy) }
        }
    }

    // Seven values follow the instance. latestOverusedDate and gracePeriodDate are Long and are
    // passed through without any time conversion. detailLink is logged in full.
    fun OnCheckCMRPrivilege(confInstBytes: ByteArray, result: Int, hasCMREdit: Boolean, detailLink: String,
                            isOverUsed: Boolean, latestOverusedDate: Long, gracePeriodDate: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCheckCMRPrivilege called, confInstInfo=$this, result=$result, hasCMREdit=$hasCMREdit, detailLink=$detailLink, isOverUsed=$isOverUsed, latestOverusedDate=$latestOverusedDate, gracePeriodDate=$gracePeriodDate")
            dispatchToObservers { it.OnCheckCMRPrivilege(this, result, hasCMREdit, detailLink, isOverUsed, latestOverusedDate, gracePeriodDate) }
        }
    }

    // sessionID and both flags are forwarded together. Observers receive isNewSession even when
    // isBelongTo is false.
    fun OnCheckIfMeBelongsToSession(confInstBytes: ByteArray, isBelongTo: Boolean, sessionID: String, isNewSession: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCheckIfMeBelongsToSession called, confInstInfo=$this, isBelongTo=$isBelongTo, sessionID=$sessionID, isNewSession=$isNewSession")
            dispatchToObservers { it.OnCheckIfMeBelongsToSession(this, isBelongTo, sessionID, isNewSession) }
        }
    }

    // This log line uses the "called with: name = value" format instead of the "called,
    // name=value" format used elsewhere, so a search for these entries needs both patterns.
    fun OnClinicalNoteStatusChanged(confInstBytes: ByteArray,instanceId: Long, sessionId: String, noticeId: String, status: Int, controlReason: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnClinicalNoteStatusChanged() called with: confInstInfo = $this, instanceId = $instanceId, sessionId = $sessionId, noticeId = $noticeId, status = $status, controlReason = $controlReason")
            dispatchToObservers { it.OnClinicalNoteStatusChanged(this, instanceId, sessionId, noticeId, status, controlReason) }
        }
    }

    // contentBytes is forwarded unparsed and is not logged.
    fun OnCommonDiclaimerReceived(confInstBytes: ByteArray, contentBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCommonDiclaimerReceived called, confInstInfo=$this")
            dispatchToObservers { it.OnCommonDiclaimerReceived(this, contentBytes) }
        }
    }

    // Same shape as the disclaimer event above: the instance plus opaque contentBytes.
    fun OnCommonNoticeDeleted(confInstBytes: ByteArray, contentBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCommonNoticeDeleted called, confInstInfo=$this")
            dispatchToObservers { it.OnCommonNoticeDeleted(this, contentBytes) }
        }
    }

    // This event has no data beyond the instance; observers decide what confirmation to show.
    fun OnConfirmMultiVanityURLs(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnConfirmMultiVanityURLs called, confInstInfo=$this")
            dispatchToObservers { it.OnConfirmMultiVanityURLs(this) }
        }
    }

    // Also instance-only. It is dispatched separately from OnConfirmMultiVanityURLs so each has
    // its own observer method.
    fun OnConfirmUnreliableVanityURL(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnConfirmUnreliableVanityURL called, confInstInfo=$this")
            dispatchToObservers { it.OnConfirmUnreliableVanityURL(this) }
        }
    }

    // This is the two-argument overload. It binds the decoded value with ?: return instead of
    // ?.run, so it refers to confInstInfo by name. It calls the lowercase onConfStatusChanged, a
    // different observer method from the one the three-argument overload uses. Kotlin selects the
    // overload by argument types, so (bytes, 5) lands here and (bytes, 5, 0L) lands below.
    fun OnConfStatusChanged(confInstBytes: ByteArray, eStatus: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.d(TAG,"OnConfStatusChanged called, confInstInfo=$confInstInfo, eStatus=$eStatus")
        dispatchToObservers {
            it.onConfStatusChanged(confInstInfo, eStatus)
        }
    }

    // This is the three-argument overload. cmd is an Int and ret a Long, and it dispatches to the
    // capitalised OnConfStatusChanged on observers.
    fun OnConfStatusChanged(confInstBytes: ByteArray, cmd: Int, ret: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnConfStatusChanged called, confInstInfo=$this, cmd=$cmd, ret=$ret")
            dispatchToObservers { it.OnConfStatusChanged(this, cmd, ret) }
        }
    }

    // This event has no payload beyond the conference instance.
    fun OnConnectingMMR(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnConnectingMMR called, confInstInfo=$this")
            dispatchToObservers { it.OnConnectingMMR(this) }
        }
    }

    // result, type and index are forwarded. Unlike OnCustom3DAvatarElementDownloaded, no category
    // is carried.
    fun OnCustom3DAvatarAllElementsInAvatarDownloaded(confInstBytes: ByteArray, result: Boolean, type: Int, index: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCustom3DAvatarAllElementsInAvatarDownloaded called, confInstInfo=$this, result=$result, type=$type, index=$index")
            dispatchToObservers { it.OnCustom3DAvatarAllElementsInAvatarDownloaded(this, result, type, index) }
        }
    }

    // Only a result flag accompanies the instance.
    fun OnCustom3DAvatarAllElementsInDefaultComponentDownloaded(confInstBytes: ByteArray, result: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCustom3DAvatarAllElementsInDefaultComponentDownloaded called, confInstInfo=$this, result=$result")
            dispatchToObservers { it.OnCustom3DAvatarAllElementsInDefaultComponentDownloaded(this, result) }
        }
    }

    // This event has no payload; observers are told only that the data changed.
    fun OnCustom3DAvatarDataUpdated(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCustom3DAvatarDataUpdated called, confInstInfo=$this")
            dispatchToObservers { it.OnCustom3DAvatarDataUpdated(this) }
        }
    }

    // Instance-only, like the data-updated event above, but routed to its own observer method.
    fun OnCustom3DAvatarElementDataUpdated(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCustom3DAvatarElementDataUpdated called, confInstInfo=$this")
            dispatchToObservers { it.OnCustom3DAvatarElementDataUpdated(this) }
        }
    }

    // Five values are forwarded. category is an extra Int on top of the type and index pair used
    // by the whole-avatar event.
    fun OnCustom3DAvatarElementDownloaded(confInstBytes: ByteArray, result: Boolean, type: Int, index: Int, category: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCustom3DAvatarElementDownloaded called, confInstInfo=$this, result=$result, type=$type, index=$index, category=$category")
            dispatchToObservers { it.OnCustom3DAvatarElementDownloaded(this, result, type, index, category) }
        }
    }

    // There is no result flag here, unlike the element-downloaded event; only type, index and
    // category are forwarded.
    fun OnCustom3DAvatarElementThumbDownloaded(confInstBytes: ByteArray, type: Int, index: Int, category: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnCustom3DAvatarElementThumbDownloaded called, confInstInfo=$this, type=$type, index=$index, category=$category")
            dispatchToObservers { it.OnCustom3DAvatarElementThumbDownloaded(this, type, index, category) }
        }
    }

    // cmd and ret are both Int here, whereas the three-argument OnConfStatusChanged takes ret as a
    // Long.
    fun OnDeviceStatusChanged(confInstBytes: ByteArray, cmd: Int, ret: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnDeviceStatusChanged called, confInstInfo=$this, cmd=$cmd, ret=$ret")
            dispatchToObservers { it.OnDeviceStatusChanged(this, cmd, ret) }
        }
    }

    // status is forwarded as a raw Int.
    fun OnDownLoadTempVBStatus(confInstBytes: ByteArray, status: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnDownLoadTempVBStatus called, confInstInfo=$this, status=$status")
            dispatchToObservers { it.OnDownLoadTempVBStatus(this, status) }
        }
    }

    // senderID, emojiContent and emojiType are forwarded untouched, and all three are logged.
    fun OnEmojiReactionReceived(confInstBytes: ByteArray, senderID: Long, emojiContent: String, emojiType: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnEmojiReactionReceived called, confInstInfo=$this, senderID=$senderID, emojiContent=$emojiContent, emojiType=$emojiType")
            dispatchToObservers { it.OnEmojiReactionReceived(this, senderID, emojiContent, emojiType) }
        }
    }

    // emojis, counts and reactionCategory are passed through as arrays without any length check.
    // The log line records only the instance.
    fun OnEmojiReactionReceivedInWebinar(confInstBytes: ByteArray, emojis: Array<out String>, counts: IntArray, reactionCategory: IntArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnEmojiReactionReceivedInWebinar called, confInstInfo=$this")
            dispatchToObservers { it.OnEmojiReactionReceivedInWebinar(this, emojis, counts, reactionCategory) }
        }
    }

    // Same argument shape as OnCustom3DAvatarElementDownloaded: result, type, index and category.
    fun OnFaceMakeupDataDownloaded(confInstBytes: ByteArray, result: Boolean, type: Int, index: Int, category: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnFaceMakeupDataDownloaded called, confInstInfo=$this, result=$result, type=$type, index=$index, category=$category")
            dispatchToObservers { it.OnFaceMakeupDataDownloaded(this, result, type, index, category) }
        }
    }

    // transparency is an Int forwarded without range checks, together with the Long senderId.
    fun OnGalleryPlusTransparencyChanged(confInstBytes: ByteArray, senderId: Long, transparency: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnGalleryPlusTransparencyChanged called, confInstInfo=$this, senderId=$senderId, transparency=$transparency")
            dispatchToObservers { it.OnGalleryPlusTransparencyChanged(this, senderId, transparency) }
        }
    }

    // wallPaperId is a String id forwarded with senderId.
    fun OnGalleryPlusWallpaperChanged(confInstBytes: ByteArray, senderId: Long, wallPaperId: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnGalleryPlusWallpaperChanged called, confInstInfo=$this, senderId=$senderId, wallPaperId=$wallPaperId")
            dispatchToObservers { it.OnGalleryPlusWallpaperChanged(this, senderId, wallPaperId) }
        }
    }

    // state is an Int forwarded unchanged.
    fun OnGetPtUserZappStatus(confInstBytes: ByteArray, state: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnGetPtUserZappStatus called, confInstInfo=$this, state=$state")
            dispatchToObservers { it.OnGetPtUserZappStatus(this, state) }
        }
    }

    // operatorUserID and boundUserID are two distinct Long ids. Swapping them would compile
    // silently, so their order matters.
    fun OnHostBindTelNotification(confInstBytes: ByteArray, operatorUserID: Long, boundUserID: Long, isBound: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnHostBindTelNotification called, confInstInfo=$this, operatorUserID=$operatorUserID, boundUserID=$boundUserID, isBound=$isBound")
            dispatchToObservers { it.OnHostBindTelNotification(this, operatorUserID, boundUserID, isBound) }
        }
    }

    // verifyError is forwarded as an Int alongside the Long userID.
    fun OnIdpVerifyResult(confInstBytes: ByteArray, userID: Long, verifyError: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnIdpVerifyResult called, confInstInfo=$this, userID=$userID, verifyError=$verifyError")
            dispatchToObservers { it.OnIdpVerifyResult(this, userID, verifyError) }
        }
    }

    // contentBytes is forwarded unparsed, following the pattern of the indicator tab events.
    fun OnIndicatorAppStatusUpdated(confInstBytes: ByteArray, contentBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnIndicatorAppStatusUpdated called, confInstInfo=$this")
            dispatchToObservers { it.OnIndicatorAppStatusUpdated(this, contentBytes) }
        }
    }

    // Only the tabID string is forwarded; no content bytes come with a deletion.
    fun OnIndicatorTabDeleted(confInstBytes: ByteArray,tabID: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnIndicatorTabDeleted called, confInstInfo=$this, tabID=$tabID")
            dispatchToObservers { it.OnIndicatorTabDeleted(this, tabID) }
        }
    }

    // contentBytes for a received tab is forwarded unparsed and is not logged.
    fun OnIndicatorTabReceived(confInstBytes: ByteArray, contentBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnIndicatorTabReceived called, confInstInfo=$this")
            dispatchToObservers { it.OnIndicatorTabReceived(this, contentBytes) }
        }
    }

    // externalURL is forwarded as a plain string and is not validated here.
    fun OnJumpToExternalURL(confInstBytes: ByteArray, externalURL: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnJumpToExternalURL called, confInstInfo=$this, externalURL=$externalURL")
            dispatchToObservers { it.OnJumpToExternalURL(this, externalURL) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnLaunchConfParamReady(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnLaunchConfParamReady called, confInstInfo=$this")
            dispatchToObservers { it.OnLaunchConfParamReady(this) }
        }
    }

    // senderID identifies who sent the request; the matching response event follows below.
    fun OnLeaveCompanionModeReqReceived(confInstBytes: ByteArray, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnLeaveCompanionModeReqReceived called, confInstInfo=$this, senderID=$senderID")
            dispatchToObservers { it.OnLeaveCompanionModeReqReceived(this, senderID) }
        }
    }

    // isAgree comes before senderID here, the reverse of the request event's single senderID
    // argument.
    fun OnLeaveCompanionModeRspReceived(confInstBytes: ByteArray, isAgree: Boolean, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnLeaveCompanionModeRspReceived called, confInstInfo=$this, isAgree=$isAgree, senderID=$senderID")
            dispatchToObservers { it.OnLeaveCompanionModeRspReceived(this, isAgree, senderID) }
        }
    }

    // userID and isLeavingSilentMode are forwarded together.
    fun OnLeavingSilentModeStatusChanged(confInstBytes: ByteArray, userID: Long, isLeavingSilentMode: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnLeavingSilentModeStatusChanged called, confInstInfo=$this, userID=$userID, isLeavingSilentMode=$isLeavingSilentMode")
            dispatchToObservers { it.OnLeavingSilentModeStatusChanged(this, userID, isLeavingSilentMode) }
        }
    }

    // requestID is a String and senderID a Long, the same pairing as OnStartCMRRequestReceived.
    fun OnLocalRecordPermissionReqReceived(confInstBytes: ByteArray, requestID: String, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnLocalRecordPermissionReqReceived called, confInstInfo=$this, requestID=$requestID, senderID=$senderID")
            dispatchToObservers { it.OnLocalRecordPermissionReqReceived(this, requestID, senderID) }
        }
    }

    // type is forwarded as a raw Int.
    fun OnLoginSuccess(confInstBytes: ByteArray, type: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnLoginSuccess called, confInstInfo=$this, type=$type")
            dispatchToObservers { it.OnLoginSuccess(this, type) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnMsgAppInit(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnMsgAppInit called, confInstInfo=$this")
            dispatchToObservers { it.OnMsgAppInit(this) }
        }
    }

    // No debug log is written for this event, unlike most in this object; level and isMic go
    // straight to observers after decoding.
    fun OnMyAudioLevelChanged(confInstBytes: ByteArray, level: Int, isMic: Boolean) {
        decode(confInstBytes)?.run {
            dispatchToObservers { it.OnMyAudioLevelChanged(this, level, isMic) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnMyRosterCompleted(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnMyRosterCompleted called, confInstInfo=$this")
            dispatchToObservers { it.OnMyRosterCompleted(this) }
        }
    }

    // renderInfo, eRunType and deviceID are forwarded. deviceID is a String, while renderInfo is
    // the Long also used by the annotation events.
    fun OnMyVideoDeviceRunStarted(confInstBytes: ByteArray, renderInfo: Long,eRunType: Int, deviceID: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnMyVideoDeviceRunStarted called, confInstInfo=$this, renderInfo=$renderInfo, eRunType=$eRunType, deviceID=$deviceID")
            dispatchToObservers { it.OnMyVideoDeviceRunStarted(this, renderInfo, eRunType, deviceID) }
        }
    }

    // This event has no payload; observers decide whether to prompt.
    fun OnNeedPromptBiometricDisclaimer(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnNeedPromptBiometricDisclaimer called, confInstInfo=$this")
            dispatchToObservers { it.OnNeedPromptBiometricDisclaimer(this) }
        }
    }

    // reason is an Int forwarded without interpretation.
    fun OnPTAskToLeave(confInstBytes: ByteArray, reason: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPTAskToLeave called, confInstInfo=$this, reason=$reason")
            dispatchToObservers { it.OnPTAskToLeave(this, reason) }
        }
    }

    // Only the name string accompanies the instance.
    fun OnPTInvitationSent(confInstBytes: ByteArray,name: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPTInvitationSent called, confInstInfo=$this, name=$name")
            dispatchToObservers { it.OnPTInvitationSent(this, name) }
        }
    }

    // Six values follow the instance, and both type and encryptedType are Int. Keeping their
    // positions matters because a swap would compile.
    fun OnPTInviteRoomSystemResult(confInstBytes: ByteArray,result: Boolean, name: String, ip: String, e164num: String, type: Int, encryptedType: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPTInviteRoomSystemResult called, confInstInfo=$this, result=$result, name=$name, ip=$ip, e164num=$e164num, type=$type, encryptedType=$encryptedType")
            dispatchToObservers { it.OnPTInviteRoomSystemResult(this, result, name, ip, e164num, type, encryptedType) }
        }
    }

    // status is forwarded as a raw Int.
    fun OnPbxCompliantMeetingCallStatusChanged(confInstBytes: ByteArray, status: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPbxCompliantMeetingCallStatusChanged called, confInstInfo=$this, status=$status")
            dispatchToObservers { it.OnPbxCompliantMeetingCallStatusChanged(this, status) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnPresetAudioStatusChanged(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPresetAudioStatusChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnPresetAudioStatusChanged(this) }
        }
    }

    // Instance-only, the video counterpart of the preset audio event above.
    fun OnPresetVideoStatusChanged(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPresetVideoStatusChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnPresetVideoStatusChanged(this) }
        }
    }

    // contextBytes is forwarded unparsed. Interpolating a ByteArray prints the array object, not
    // its bytes.
    fun OnProctoringModeContextChanged(confInstBytes: ByteArray, contextBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnProctoringModeContextChanged called, confInstInfo=$this, contextBytes=$contextBytes")
            dispatchToObservers { it.OnProctoringModeContextChanged(this, contextBytes) }
        }
    }

    // agree and userID are forwarded together.
    fun OnPromoteConfirmReceive(confInstBytes: ByteArray,agree: Boolean, userID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnPromoteConfirmReceive called, confInstInfo=$this, agree=$agree, userID=$userID")
            dispatchToObservers { it.OnPromoteConfirmReceive(this, agree, userID) }
        }
    }

    // This event writes no debug log line, so answerContent and errorMsg never reach the log. All
    // six values are forwarded in declaration order.
    fun OnQueryRequestResponseReceived(confInstBytes: ByteArray, isTimeOut: Boolean, answerContent: String, timestamp: Long, errorMsg: String, errorCode: Int, reqId: String) {
        decode(confInstBytes)?.run {
            dispatchToObservers { it.OnQueryRequestResponseReceived(this, isTimeOut, answerContent, timestamp, errorMsg, errorCode, reqId) }
        }
    }

    // enable is forwarded unchanged.
    fun OnQuerySwitchStatusChanged(confInstBytes: ByteArray, enable: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnQuerySwitchStatusChanged called, confInstInfo=$this, enable=$enable")
            dispatchToObservers { it.OnQuerySwitchStatusChanged(this, enable) }
        }
    }

    // reqId, senderID and expectSetting are forwarded. The matching response arrives through
    // OnReceiveChangeQueryPrivilegeSettingRspMsg.
    fun OnReceiveChangeQueryPrivilegeSettingReqMsg(
        confInstBytes: ByteArray, reqId: String, senderID: Long, expectSetting: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveChangeQueryPrivilegeSettingReqMsg called, confInstInfo=$this, reqId=$reqId, senderID=$senderID, expectSetting=$expectSetting")
            dispatchToObservers { it.OnReceiveChangeQueryPrivilegeSettingReqMsg(this, reqId, senderID, expectSetting) }
        }
    }

    // timeout and decline are two separate flags, so observers can tell a timeout apart from an
    // explicit decline.
    fun OnReceiveChangeQueryPrivilegeSettingRspMsg(confInstBytes: ByteArray,timeout: Boolean, decline: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveChangeQueryPrivilegeSettingRspMsg called, confInstInfo=$this, timeout=$timeout, decline=$decline")
            dispatchToObservers { it.OnReceiveChangeQueryPrivilegeSettingRspMsg(this, timeout, decline) }
        }
    }

    // liveURL is forwarded and logged as given.
    fun OnReceiveLiveURL(confInstBytes: ByteArray, liveURL: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveLiveURL called, confInstInfo=$this, liveURL=$liveURL")
            dispatchToObservers { it.OnReceiveLiveURL(this, liveURL) }
        }
    }

    // aicOption is a Long forwarded without interpretation.
    fun OnReceiveRequestToEnableAICMsg(confInstBytes: ByteArray, senderID: Long, aicOption: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveRequestToEnableAICMsg called, confInstInfo=$this, senderID=$senderID, aicOption=$aicOption")
            dispatchToObservers { it.OnReceiveRequestToEnableAICMsg(this, senderID, aicOption) }
        }
    }

    // Only senderID accompanies the instance.
    fun OnReceiveRequestToEnableQueryMsg(confInstBytes: ByteArray, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveRequestToEnableQueryMsg called, confInstInfo=$this, senderID=$senderID")
            dispatchToObservers { it.OnReceiveRequestToEnableQueryMsg(this, senderID) }
        }
    }

    // Same shape as the query request above, routed to a separate observer method.
    fun OnReceiveRequestToEnableSummaryMsg(confInstBytes: ByteArray, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveRequestToEnableSummaryMsg called, confInstInfo=$this, senderID=$senderID")
            dispatchToObservers { it.OnReceiveRequestToEnableSummaryMsg(this, senderID) }
        }
    }

    // reqId is a String and senderID a Long.
    fun OnReceiveRequestToStartQueryMsg(confInstBytes: ByteArray, reqId: String, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveRequestToStartQueryMsg called, confInstInfo=$this, reqId=$reqId, senderID=$senderID")
            dispatchToObservers { it.OnReceiveRequestToStartQueryMsg(this, reqId, senderID) }
        }
    }

    // requestID and senderID are forwarded. The parameter is spelled requestID here but reqId in
    // the query variant.
    fun OnReceiveRequestToStartSummaryMsg(confInstBytes: ByteArray, requestID: String, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveRequestToStartSummaryMsg called, confInstInfo=$this, requestID=$requestID, senderID=$senderID")
            dispatchToObservers { it.OnReceiveRequestToStartSummaryMsg(this, requestID, senderID) }
        }
    }

    // timeout and agree are forwarded. Note the positive agree flag here, versus decline in the
    // summary response.
    fun OnReceiveStartQueryResponseMsg(confInstBytes: ByteArray, timeout: Boolean, agree: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveStartQueryResponseMsg called, confInstInfo=$this, timeout=$timeout, agree=$agree")
            dispatchToObservers { it.OnReceiveStartQueryResponseMsg(this, timeout, agree) }
        }
    }

    // isTimeout and isDecline are forwarded as two independent flags.
    fun OnReceiveStartSummaryRspMsg(confInstBytes: ByteArray, isTimeout: Boolean, isDecline: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveStartSummaryRspMsg called, confInstInfo=$this, isTimeout=$isTimeout, isDecline=$isDecline")
            dispatchToObservers { it.OnReceiveStartSummaryRspMsg(this, isTimeout, isDecline) }
        }
    }

    // Four values are forwarded. aicOption is a Long and switchAction an Int.
    fun OnReceiveSwitchAICRequestMsg(confInstBytes: ByteArray, requestID: String,senderID: Long, aicOption: Long, switchAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveSwitchAICRequestMsg called, confInstInfo=$this, requestID=$requestID, senderID=$senderID, aicOption=$aicOption, switchAction=$switchAction")
            dispatchToObservers { it.OnReceiveSwitchAICRequestMsg(this, requestID, senderID, aicOption, switchAction) }
        }
    }

    // isTimeout, isAgree and switchAction are forwarded in that order to observers.
    fun OnReceiveSwitchAICResponseMsg(confInstBytes: ByteArray, isTimeout: Boolean, isAgree: Boolean, switchAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveSwitchAICResponseMsg called, confInstInfo=$this, isTimeout=$isTimeout, isDecline=$isAgree, switchAction=$switchAction")
            dispatchToObservers { it.OnReceiveSwitchAICResponseMsg(this, isTimeout, isAgree, switchAction) }
        }
    }

    // reqId, senderId and switchAction are forwarded, and the log uses the "called with:" format.
    fun OnReceiveSwitchClinicalNoteRequestMsg(confInstBytes: ByteArray,reqId: String, senderId: Long, switchAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveSwitchClinicalNoteRequestMsg() called with: confInstInfo = $this, reqId = $reqId, senderId = $senderId, switchAction = $switchAction")
            dispatchToObservers { it.OnReceiveSwitchClinicalNoteRequestMsg(this, reqId, senderId, switchAction) }
        }
    }

    // isTimeOut, isDecline and switchAction are forwarded, and the log uses the same "called
    // with:" format as the request event above.
    fun OnReceiveSwitchClinicalNoteResponseMsg(confInstBytes: ByteArray,isTimeOut: Boolean, isDecline: Boolean, switchAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReceiveSwitchClinicalNoteResponseMsg() called with: confInstInfo = $this, isTimeOut = $isTimeOut, isDecline = $isDecline, switchAction = $switchAction")
            dispatchToObservers { it.OnReceiveSwitchClinicalNoteResponseMsg(this, isTimeOut, isDecline, switchAction) }
        }
    }

    // ctaID and updateAction are forwarded. updateAction is an Int, as in the document and speaker
    // update events.
    fun OnRecvCTAUpdateMessage(confInstBytes: ByteArray,ctaID: String, updateAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRecvCTAUpdateMessage called, confInstInfo=$this, ctaID=$ctaID, updateAction=$updateAction")
            dispatchToObservers { it.OnRecvCTAUpdateMessage(this, ctaID, updateAction) }
        }
    }

    // Same shape as the CTA update, but with docID.
    fun OnRecvDocumentUpdateMessage(confInstBytes: ByteArray,docID: String, updateAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRecvDocumentUpdateMessage called, confInstInfo=$this, docID=$docID, updateAction=$updateAction")
            dispatchToObservers { it.OnRecvDocumentUpdateMessage(this, docID, updateAction) }
        }
    }

    // action and isOK are forwarded unchanged.
    fun OnRecvMoveGRConfirm(confInstBytes: ByteArray, action: Int, isOK: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRecvMoveGRConfirm called, confInstInfo=$this, action=$action, isOK=$isOK")
            dispatchToObservers { it.OnRecvMoveGRConfirm(this, action, isOK) }
        }
    }

    // sponsorUserID comes before action, the reverse of the confirm event's ordering of action
    // first.
    fun OnRecvMoveGRIndication(confInstBytes: ByteArray, sponsorUserID: Long, action: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRecvMoveGRIndication called, confInstInfo=$this, sponsorUserID=$sponsorUserID, action=$action")
            dispatchToObservers { it.OnRecvMoveGRIndication(this, sponsorUserID, action) }
        }
    }

    // speakerID is a String id forwarded with the Int updateAction.
    fun OnRecvSpeakerUpdateMessage(confInstBytes: ByteArray,speakerID: String, updateAction: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRecvSpeakerUpdateMessage called, confInstInfo=$this, speakerID=$speakerID, updateAction=$updateAction")
            dispatchToObservers { it.OnRecvSpeakerUpdateMessage(this, speakerID, updateAction) }
        }
    }

    // action is a Long and success a Boolean, and the log uses the "called with:" format.
    fun OnReqDeleteAICompanionAssetsResuleReceived(confInstBytes: ByteArray,action: Long, success: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnReqDeleteAICompanionAssetsResuleReceived() called with: confInstInfo = $this, action = $action, success = $success")
            dispatchToObservers { it.OnReqDeleteAICompanionAssetsResuleReceived(this, action, success) }
        }
    }

    // destURL is forwarded along with success. It is not checked for emptiness when success is
    // false.
    fun OnRequestCTAUrlResult(confInstBytes: ByteArray, success: Boolean, destURL: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestCTAUrlResult called, confInstInfo=$this, success=$success, destURL=$destURL")
            dispatchToObservers { it.OnRequestCTAUrlResult(this, success, destURL) }
        }
    }

    // paramBytes is forwarded unparsed and is not logged.
    fun OnRequestLocalLiveStreamPrivilegeReceived(confInstBytes: ByteArray, paramBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestLocalLiveStreamPrivilegeReceived called, confInstInfo=$this")
            dispatchToObservers { it.OnRequestLocalLiveStreamPrivilegeReceived(this, paramBytes) }
        }
    }

    // This event has no payload; observers decide how to collect the password.
    fun OnRequestPassword(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestPassword called, confInstInfo=$this")
            dispatchToObservers { it.OnRequestPassword(this) }
        }
    }

    // requestID and result are forwarded, and result is a raw Int.
    fun OnRequestRealNameAuthSMS(confInstBytes: ByteArray,requestID: String,result: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestRealNameAuthSMS called, confInstInfo=$this, requestID=$requestID, result=$result")
            dispatchToObservers { it.OnRequestRealNameAuthSMS(this, requestID, result) }
        }
    }

    // Same shape as OnRequestCTAUrlResult: success plus destURL.
    fun OnRequestResourceUrlResult(confInstBytes: ByteArray, success: Boolean, destURL: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestResourceUrlResult called, confInstInfo=$this, success=$success, destURL=$destURL")
            dispatchToObservers { it.OnRequestResourceUrlResult(this, success, destURL) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnRequestUserConfirm(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestUserConfirm called, confInstInfo=$this")
            dispatchToObservers { it.OnRequestUserConfirm(this) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnRequestWaitingForHost(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnRequestWaitingForHost called, confInstInfo=$this")
            dispatchToObservers { it.OnRequestWaitingForHost(this) }
        }
    }

    // Only a success flag accompanies the instance.
    fun OnSessionBrandingAppearanceInfoResult(confInstBytes: ByteArray, success: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSessionBrandingAppearanceInfoResult called, confInstInfo=$this, success=$success")
            dispatchToObservers { it.OnSessionBrandingAppearanceInfoResult(this, success) }
        }
    }

    // Same shape as the branding info result, but for the set operation.
    fun OnSetSessionBrandingAppearanceResult(confInstBytes: ByteArray, success: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSetSessionBrandingAppearanceResult called, confInstInfo=$this, success=$success")
            dispatchToObservers { it.OnSetSessionBrandingAppearanceResult(this, success) }
        }
    }

    // settingOption is forwarded as a raw Int.
    fun OnSettingStatusChanged(confInstBytes: ByteArray, settingOption: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSettingStatusChanged called, confInstInfo=$this, settingOption=$settingOption")
            dispatchToObservers { it.OnSettingStatusChanged(this, settingOption) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnShareMeetingChatInfoChanged(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnShareMeetingChatInfoChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnShareMeetingChatInfoChanged(this) }
        }
    }

    // Instance-only, like the stop event below.
    fun OnShareMeetingChatStart(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnShareMeetingChatStart called, confInstInfo=$this")
            dispatchToObservers { it.OnShareMeetingChatStart(this) }
        }
    }

    // Instance-only; together with the start event above it gives observers both ends of the chat
    // sharing.
    fun OnShareMeetingChatStop(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnShareMeetingChatStop called, confInstInfo=$this")
            dispatchToObservers { it.OnShareMeetingChatStop(this) }
        }
    }

    // type is an Int and sourceId a Long, the same Long type as shareSourceId elsewhere.
    fun OnShareRenderEvent(confInstBytes: ByteArray,type: Int, sourceId: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnShareRenderEvent called, confInstInfo=$this, type=$type, sourceId=$sourceId")
            dispatchToObservers { it.OnShareRenderEvent(this, type, sourceId) }
        }
    }

    // oriJoinIndex and nowJoinIndex are forwarded in that order, so observers can compare the
    // previous and current values.
    fun OnSimuliveMasterVideoPlayerChanged(confInstBytes: ByteArray,oriJoinIndex: Int, nowJoinIndex: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSimuliveMasterVideoPlayerChanged called, confInstInfo=$this, oriJoinIndex=$oriJoinIndex, nowJoinIndex=$nowJoinIndex")
            dispatchToObservers { it.OnSimuliveMasterVideoPlayerChanged(this, oriJoinIndex, nowJoinIndex) }
        }
    }

    // isAutoReply and replyText are forwarded together, even when isAutoReply is false.
    fun OnSimuliveWebinarAutoReplyStatusChanged(confInstBytes: ByteArray, isAutoReply: Boolean, replyText: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSimuliveWebinarAutoReplyStatusChanged called, confInstInfo=$this, isAutoReply=$isAutoReply, replyText=$replyText")
            dispatchToObservers { it.OnSimuliveWebinarAutoReplyStatusChanged(this, isAutoReply, replyText) }
        }
    }

    // requestID and senderID are forwarded; the response comes through the next method.
    fun OnStartCMRRequestReceived(confInstBytes: ByteArray,requestID: String, senderID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnStartCMRRequestReceived called, confInstInfo=$this, requestID=$requestID, senderID=$senderID")
            dispatchToObservers { it.OnStartCMRRequestReceived(this, requestID, senderID) }
        }
    }

    // isTimeout and isDecline are forwarded as independent flags.
    fun OnStartCMRRequestResponseReceived(confInstBytes: ByteArray,isTimeout: Boolean, isDecline: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnStartCMRRequestResponseReceived called, confInstInfo=$this, isTimeout=$isTimeout, isDecline=$isDecline")
            dispatchToObservers { it.OnStartCMRRequestResponseReceived(this, isTimeout, isDecline) }
        }
    }

    // fromUserID and isAnonymous are forwarded together.
    fun OnStartLiveTranscriptRequestReceived(confInstBytes: ByteArray, fromUserID: Long, isAnonymous: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnStartLiveTranscriptRequestReceived called, confInstInfo=$this, fromUserID=$fromUserID, isAnonymous=$isAnonymous")
            dispatchToObservers { it.OnStartLiveTranscriptRequestReceived(this, fromUserID, isAnonymous) }
        }
    }

    // summaryEnabled is forwarded unchanged.
    fun OnSummaryFeatureOnStatusChanged(confInstBytes: ByteArray, summaryEnabled: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSummaryFeatureOnStatusChanged called, confInstInfo=$this, summaryEnabled=$summaryEnabled")
            dispatchToObservers { it.OnSummaryFeatureOnStatusChanged(this, summaryEnabled) }
        }
    }

    // suspendFeatures is a Long forwarded without interpretation.
    fun OnSuspendMeetingReceived(confInstBytes: ByteArray, senderID: Long, suspendFeatures: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnSuspendMeetingReceived called, confInstInfo=$this, senderID=$senderID, suspendFeatures=$suspendFeatures")
            dispatchToObservers { it.OnSuspendMeetingReceived(this, senderID, suspendFeatures) }
        }
    }

    // contentBytes is forwarded unparsed and is not logged.
    fun OnToastStatusUpdated(confInstBytes: ByteArray,contentBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnToastStatusUpdated called, confInstInfo=$this")
            dispatchToObservers { it.OnToastStatusUpdated(this, contentBytes) }
        }
    }

    // state is forwarded as an Int.
    fun OnToggleZappFeature(confInstBytes: ByteArray, state: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnToggleZappFeature called, confInstInfo=$this, isNewSwitch=$state")
            dispatchToObservers { it.OnToggleZappFeature(this, state) }
        }
    }

    // result is forwarded as a raw Int.
    fun OnUpgradeThisFreeMeeting(confInstBytes: ByteArray, result: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnUpgradeThisFreeMeeting called, confInstInfo=$this, result=$result")
            dispatchToObservers { it.OnUpgradeThisFreeMeeting(this, result) }
        }
    }

    // title and description are forwarded for observers to present. The same pair is used by the
    // two confirm events below.
    fun OnUserConfirmRecoverMeeting(confInstBytes: ByteArray, title: String, description: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnUserConfirmRecoverMeeting called, confInstInfo=$this, title=$title, description=$description")
            dispatchToObservers { it.OnUserConfirmRecoverMeeting(this, title, description) }
        }
    }

    // title and description are forwarded, the same shape as the recover-meeting confirm event.
    fun OnUserConfirmStartArchive(confInstBytes: ByteArray, title: String, description: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnUserConfirmStartArchive called, confInstInfo=$this, title=$title, description=$description")
            dispatchToObservers { it.OnUserConfirmStartArchive(this, title, description) }
        }
    }

    // title and description are forwarded; the three confirm events differ only in which observer
    // method is called.
    fun OnUserConfirmTosPrivacy(confInstBytes: ByteArray, title: String, description: String) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnUserConfirmTosPrivacy called, confInstInfo=$this, title=$title, description=$description")
            dispatchToObservers { it.OnUserConfirmTosPrivacy(this, title, description) }
        }
    }

    // cmd, userID, userAction and isMyself are forwarded. This is the single-user form of
    // OnBatchUserStatusChanged.
    fun OnUserStatusChanged(confInstBytes: ByteArray,cmd: Int, userID: Long, userAction: Int, isMyself: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnUserStatusChanged called, confInstInfo=$this, cmd=$cmd, userID=$userID, userAction=$userAction, isMyself=$isMyself")
            dispatchToObservers { it.OnUserStatusChanged(this, cmd, userID, userAction, isMyself) }
        }
    }

    // type is forwarded as a raw Int; the result arrives through the next method.
    fun OnVerifyMeetingInfo(confInstBytes: ByteArray, type: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVerifyMeetingInfo called, confInstInfo=$this, type=$type")
            dispatchToObservers { it.OnVerifyMeetingInfo(this, type) }
        }
    }

    // type and result are both Int. Their order is fixed, because a swap would compile.
    fun OnVerifyMeetingInfoResult(confInstBytes: ByteArray, type: Int, result: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVerifyMeetingInfoResult called, confInstInfo=$this, type=$type, result=$result")
            dispatchToObservers { it.OnVerifyMeetingInfoResult(this, type, result) }
        }
    }

    // isSuccess and isGuest are forwarded as separate flags.
    fun OnVerifyMyGuestRoleResult(confInstBytes: ByteArray,isSuccess: Boolean, isGuest: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVerifyMyGuestRoleResult called, confInstInfo=$this, isSuccess=$isSuccess, isGuest=$isGuest")
            dispatchToObservers { it.OnVerifyMyGuestRoleResult(this, isSuccess, isGuest) }
        }
    }

    // Only success accompanies the instance.
    fun OnVerifyPasswordResult(confInstBytes: ByteArray,success: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVerifyPasswordResult called, confInstInfo=$this, success=$success")
            dispatchToObservers { it.OnVerifyPasswordResult(this, success) }
        }
    }

    // Seven values follow the instance, and commander, executive, receiver, cameraIndex and
    // userInfo are all Long. Keeping their positions unchanged matters because a swap would still
    // compile.
    fun OnVideoFECCCmd(
        confInstBytes: ByteArray, command: Int, commander: Long, executive: Long, receiver: Long, cameraIndex: Long, reason: Int, userInfo: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVideoFECCCmd called, confInstInfo=$this, command=$command, commander=$commander, executive=$executive, receiver=$receiver, cameraIndex=$cameraIndex, reason=$reason, userInfo=$userInfo")
            dispatchToObservers { it.OnVideoFECCCmd(this, command, commander, executive, receiver, cameraIndex, reason, userInfo) }
        }
    }

    // isControlled, isAdded, userID, isSuccess and error are forwarded in declaration order.
    fun OnVideoFECCGroupChanged(
        confInstBytes: ByteArray, isControlled: Boolean, isAdded: Boolean, userID: Long, isSuccess: Boolean, error: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVideoFECCGroupChanged called, confInstInfo=$this, isControlled=$isControlled, isAdded=$isAdded, userID=$userID, isSuccess=$isSuccess, error=$error")
            dispatchToObservers { it.OnVideoFECCGroupChanged(this, isControlled, isAdded, userID, isSuccess, error) }
        }
    }

    // status is forwarded as a raw Int.
    fun OnVideoFaceAttributeStatusChanged(confInstBytes: ByteArray, status: Int) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVideoFaceAttributeStatusChanged called, confInstInfo=$this, status=$status")
            dispatchToObservers { it.OnVideoFaceAttributeStatusChanged(this, status) }
        }
    }

    // layoutID, xmlPath, retCode and progress are forwarded. progress is an Int and is not
    // range-checked here.
    fun OnVideoLayoutDownload(
        confInstBytes: ByteArray, layoutID: String, xmlPath: String,
        retCode: Int,
        progress: Int
    ) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVideoLayoutDownload called, confInstInfo=$this, layoutID=$layoutID, xmlPath=$xmlPath, retCode=$retCode, progress=$progress")
            dispatchToObservers { it.OnVideoLayoutDownload(this, layoutID, xmlPath, retCode, progress) }
        }
    }

    // type is an Int and userID a Long, mirroring OnShareRenderEvent with a user in place of a
    // source.
    fun OnVideoRenderEvent(confInstBytes: ByteArray,type: Int, userID: Long) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnVideoRenderEvent called, confInstInfo=$this, type=$type, userID=$userID")
            dispatchToObservers { it.OnVideoRenderEvent(this, type, userID) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnWaitingRoomPresetAudioStatusChanged(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnWaitingRoomPresetAudioStatusChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnWaitingRoomPresetAudioStatusChanged(this) }
        }
    }

    // Instance-only, the video counterpart of the waiting-room audio event above.
    fun OnWaitingRoomPresetVideoStatusChanged(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnWaitingRoomPresetVideoStatusChanged called, confInstInfo=$this")
            dispatchToObservers { it.OnWaitingRoomPresetVideoStatusChanged(this) }
        }
    }

    // This event has no payload beyond the instance.
    fun OnWebinarLiteRegRequired(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnWebinarLiteRegRequired called, confInstInfo=$this")
            dispatchToObservers { it.OnWebinarLiteRegRequired(this) }
        }
    }

    // This event has no payload; observers decide how to ask for a screen name.
    fun OnWebinarNeedInputScreenName(confInstBytes: ByteArray) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnWebinarNeedInputScreenName called, confInstInfo=$this")
            dispatchToObservers { it.OnWebinarNeedInputScreenName(this) }
        }
    }

    // needApproval is forwarded to observers, but the log line records only the instance.
    fun OnWebinarNeedRegister(confInstBytes: ByteArray,needApproval: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnWebinarNeedRegister called, confInstInfo=$this")
            dispatchToObservers { it.OnWebinarNeedRegister(this, needApproval) }
        }
    }

    // isNewSwitch is logged and forwarded unchanged. This is the last event; any new event added
    // below should follow the same decode, log and dispatch pattern.
    fun OnZoomStreamingServiceSwitchChanged(confInstBytes: ByteArray, isNewSwitch: Boolean) {
        decode(confInstBytes)?.run {
            Logger2.d(TAG,"OnZoomStreamingServiceSwitchChanged called, confInstInfo=$this, isNewSwitch=$isNewSwitch")
            dispatchToObservers { it.OnZoomStreamingServiceSwitchChanged(this, isNewSwitch) }
        }
    }

    // endregion Zm Observers
}
