/*
 * Wraps the meeting SDK's share managers, conference-instance natives, user API and the share-out
 * and share-source use cases behind one object of share queries and commands. Most methods forward
 * straight to a manager looked up afresh from MeetingSdkHolder on each access. Several protobuf
 * results are fetched here as raw bytes and parsed, turning null or malformed data into null with
 * a log line. Methods without a ConfInstInfo argument target either the instance cached on first
 * use or one fetched anew on each call, depending on which private property they read. Frame and
 * bitmap drawing run only while the cached instance's meeting state is Ready.
 */
package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import android.graphics.Bitmap
import com.belrozo.videobox.confapp.ConfAppProtos.CmmProctoringModeContext
import com.belrozo.videobox.confapp.ConfAppProtos.CmmShareStatus
import com.belrozo.videobox.confapp.ConfAppProtos.PresentLayoutProto
import com.belrozo.videobox.confapp.ConfAppProtos.PresenterLayoutWallpaperProto
import com.belrozo.videobox.confapp.ConfAppProtos.ShareSourceBriefInfoList
import com.belrozo.videobox.confapp.ConfAppProtos.TScreensParam
import java.nio.ByteBuffer
import kotlin.LazyThreadSafetyMode
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.component.sdk.meetingsdk.api.share.ASSharePortMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareRenderMgr
import us.zoom.component.sdk.meetingsdk.api.share.ASShareSourceMgr
import us.zoom.component.sdk.meetingsdk.api.share.ShareMgr
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserNativeApi
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.usecase.ShareOutUseCase
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCase

object ZmShareUtils {

    private const val TAG = "ZmShareUtils"

    /**
     * Resolved once on first read and then kept for the object's lifetime, so it keeps pointing at
     * the conference instance that was current at that moment; LazyThreadSafetyMode.NONE adds no
     * locking, so first reads are expected from a single thread.
     */
    private val defaultConfInstInfo by lazy(LazyThreadSafetyMode.NONE) {
        MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
    }

    /**
     * Each manager property here is a getter, not a stored field: every access goes back through
     * MeetingSdkHolder and gets whatever controller it returns at call time.
     */
    private val shareSourceApi: ASShareMgr
        get() = MeetingSdkHolder.getInstance().getShareController().getAsShareMgr()

    private val shareControlApi: ASSharePortMgr
        get() = MeetingSdkHolder.getInstance().getShareController().getAsSharePortMgr()

    private val shareRenderApi: ASShareRenderMgr
        get() = MeetingSdkHolder.getInstance().getShareController().getAsShareRenderMgr()

    private val shareViewApi: ASShareSourceMgr
        get() = MeetingSdkHolder.getInstance().getShareController().getAsShareSourceMgr()

    private val meetingSessionApi: MeetingService
        get() = MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()

    private val meetingInfoApi: ConfInstNative
        get() = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

    private val meetingStatusApi: ConfStatusNative
        get() = MeetingSdkHolder.getInstance().getConfInstController().getConfStatusNative()

    /**
     * Unlike confInstInfo below, this fetches the current conference instance on every read; the
     * proctoring lookup, the ownership check, isMeetingShareActive and isShareWithPresenter use
     * it, while most other methods without an instance argument use the cached one.
     */
    private val meetingInstApi: ConfInstInfo
        get() = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    private val confInstInfo: ConfInstInfo
        get() = defaultConfInstInfo

    private val shareOutUseCase: ShareOutUseCase
        get() = ShareOutHolder.di.commandUseCase()

    private val shareStatusApi: ShareMgr
        get() = MeetingSdkHolder.getInstance().getShareController().getShareMgr()

    private val shareSourceUseCase: ShareSourceUseCase
        get() = ShareSourceProvider.di.shareSourceUseCase

    private val userApi: UserNativeApi
        get() = MeetingSdkHolder.getInstance().getUserController().getUser()


    fun isShareControlled(info: ConfInstInfo): Boolean = shareControlApi.isShareControlled(info)

    /**
     * Falls back to 0 when the proctoring context bytes are missing, empty or fail to parse, so
     * callers can't tell that case from a real permission of 0.
     */
    fun getProctoringSharePermission(): Int {
        return getProctoringModeContext()?.sharePermission ?: 0
    }

    fun isShareRecordable(info: ConfInstInfo): Boolean {
        return shareControlApi.isShareRecordable(info)
    }

    fun getShareMode(): Int {
        return shareStatusApi.getShareMode(confInstInfo)
    }

    /**
     * Reads the serialized proctoring context of the freshly fetched instance; null or zero-length
     * bytes return null before parsing, and any exception from parseFrom is logged as a warning
     * and also yields null.
     */
    private fun getProctoringModeContext(): CmmProctoringModeContext? {
        val protoBuffer = meetingInfoApi.getProctoringModeContextBytes(meetingInstApi)
        if (protoBuffer == null || protoBuffer.isEmpty()) {
            Logger2.i(TAG, "[getProctoringModeContext] data is null or empty")
            return null
        }
        var item: CmmProctoringModeContext? = null
        try {
            item = CmmProctoringModeContext.parseFrom(protoBuffer)
        } catch (e: Exception) {
            Logger2.w(TAG, "[getProctoringModeContext] e:$e")
        }

        Logger2.d(TAG, "[getProctoringModeContext] result:$item")
        return item
    }

    /**
     * A null user short-circuits to null without touching the user API; isCurrentUserSharing
     * relies on this when there is no current user.
     */
    fun getShareStatus(userInfo: UserInfo?): CmmShareStatus? {
        return if (userInfo == null) {
            null
        } else {
            userApi.getShareStatus(userInfo)
        }

    }


    fun startShare(info: ConfInstInfo) {
        shareControlApi.startShare(info, false)
    }

    fun getShareDuration(info: ConfInstInfo): Long =
        shareControlApi.getShareDuration(info)

    fun getShareSourceCount(info: ConfInstInfo): Int =
        shareStatusApi.getShareSourceCount(info)

    fun getShareSourceMode(info: ConfInstInfo, shareSourceId: Long): Int =
        shareViewApi.getShareSourceMode(info, shareSourceId)

    /**
     * Null bytes from the share source manager skip parsing through ?.let and return null;
     * malformed bytes raise InvalidProtocolBufferException, which is logged and mapped to null.
     * getPresenterLayout and getSortedAutoSubscribableShareSourceBriefInfo follow the same
     * pattern.
     */
    fun getSharerScreensParam(info: ConfInstInfo, shareSourceId: Long): TScreensParam? =
        try {
            shareViewApi.getSharerScreensParam(info, shareSourceId)?.let {
                TScreensParam.parseFrom(it)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.w(TAG, "[getSharerScreensParam] error:$e")
            null
        }

    fun isShareSourcePaused(info: ConfInstInfo, shareSourceId: Long): Boolean =
        shareViewApi.isShareSourcePaused(info, shareSourceId)

    fun isShareSourceRendering(info: ConfInstInfo, shareSourceId: Long): Boolean =
        shareViewApi.isShareSourceRendering(info, shareSourceId)

    fun isShareSourceActive(info: ConfInstInfo, shareSourceId: Long): Boolean =
        shareViewApi.isShareSourceActive(info, shareSourceId)

    fun isShareRenderEnabled(info: ConfInstInfo, renderInfo: Long): Boolean =
        shareRenderApi.isShareRenderEnabled(info, renderInfo)

    fun isShareLocked(info: ConfInstInfo): Boolean =
        shareStatusApi.isShareLocked(info)

    fun isShareReceiving(info: ConfInstInfo): Boolean =
        shareSourceApi.isShareReceiving(info)

    fun isShareSupported(info: ConfInstInfo): Boolean =
        shareControlApi.isShareSupported(info)

    fun isShareRecording(info: ConfInstInfo): Boolean =
        shareControlApi.isShareRecording(info)

    fun isShareAllowed(info: ConfInstInfo): Boolean =
        shareSourceApi.isShareAllowed(info)

    fun isShareSubscribed(info: ConfInstInfo): Boolean =
        shareControlApi.isShareSubscribed(info)

    fun subscribeShareSource(
        info: ConfInstInfo,
        shareSourceId: Long,
        listen: Boolean,
    ): Boolean =
        shareRenderApi.subscribeShareSource(info, shareSourceId, listen)


    fun getPresenterLayout(info: ConfInstInfo, shareSourceId: Long): PresentLayoutProto? =
        try {
            shareViewApi.getPresenterLayout(info, shareSourceId)?.let {
                PresentLayoutProto.parseFrom(it)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.w(TAG, "[getPresenterLayout] error:$e")
            null
        }

    fun getShareSourceRole(info: ConfInstInfo, shareSourceId: Long): Int =
        shareViewApi.getShareSourceRole(info, shareSourceId)

    fun getShareSourceUserId(info: ConfInstInfo, shareSourceId: Long): Long =
        shareViewApi.getShareSourceUserId(info, shareSourceId)

    fun getSortedAutoSubscribableShareSourceBriefInfo(info: ConfInstInfo): ShareSourceBriefInfoList? =
        try {
            shareStatusApi.getSortedAutoSubscribableShareSourceBriefInfo(info)
                ?.let { ShareSourceBriefInfoList.parseFrom(it) }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.w(TAG, "[getSortedAutoSubscribableShareSourceBriefInfo] error:$e")
            null
        }

    fun getShareSourceCountForUser(info: ConfInstInfo): Int =
        shareViewApi.getShareSourceCountForUser(info)

    fun isShareSourceMuted(info: ConfInstInfo): Boolean =
        shareControlApi.isShareSourceMuted(info)

    fun isShareSourceHidden(info: ConfInstInfo): Boolean =
        shareControlApi.isShareSourceHidden(info)

    /**
     * Comes from the share-source use case rather than the SDK, so no conference instance is
     * needed.
     */
    fun getShareSourceData(): ShareInfo.NormalShare? = shareSourceUseCase.getNormalShare()

    fun setShareRenderInfo(info: ConfInstInfo, renderInfo: Long): Boolean {
        return shareRenderApi.setShareRenderInfo(info, renderInfo)
    }

    fun assignShareSourceToUser(
        info: ConfInstInfo,
        shareSourceId: Long,
        targetUserId: Long
    ): Boolean {
        return shareViewApi.assignShareSourceToUser(info, shareSourceId, targetUserId)
    }

    fun getShareSourceSessionId(info: ConfInstInfo): Long {
        return shareStatusApi.getShareSourceSessionId(info)
    }

    fun requestShareSourceAssignment(
        info: ConfInstInfo,
        shareSourceId: Long,
        assignUserId: Long,
        grab: Boolean
    ): Boolean {
        return shareViewApi.requestShareSourceAssignment(
            info,
            shareSourceId,
            assignUserId,
            grab
        )
    }

    fun setShareEnabled(info: ConfInstInfo, enable: Boolean) {
        shareControlApi.setShareEnabled(info, enable)
    }

    fun setShareDisabled(info: ConfInstInfo, disable: Boolean): Boolean {
        return shareControlApi.setShareDisabled(info, disable)
    }

    /**
     * A zero-length array is treated like null by takeIf, so empty data returns null without
     * parsing; unlike the other parsers here, any exception is caught and logged at error level.
     */
    fun getPresenterLayoutWallpaper(wallpaperId: String): PresenterLayoutWallpaperProto? {
        val bytes =
            meetingInfoApi.getPresenterLayoutWallpaper(confInstInfo, wallpaperId)
                ?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            PresenterLayoutWallpaperProto.parseFrom(bytes)
        } catch (e: Exception) {
            Logger2.e(TAG, "[getPresenterLayoutWallpaper] e:$e")
            null
        }
    }

    fun isShareSourceInUse(
        info: ConfInstInfo,
        isCameraShare: Boolean,
        isWbShare: Boolean
    ): Boolean {
        return shareControlApi.isShareSourceInUse(
            info,
            isCameraShare,
            isWbShare
        )
    }

    /**
     * The Ready check reads the meeting state of the cached confInstInfo, not the info argument.
     * In any other state takeIf yields null and the method returns false without sending the
     * frame; for example, a 1920x1080 frame is dropped while the cached instance is not Ready,
     * whatever state info is in.
     */
    fun drawShareFrame(
        info: ConfInstInfo,
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        pixels: ByteBuffer
    ): Boolean {
        return shareControlApi.takeIf { MeetingComponent.container.lifecycleMgrOrDefault.getMeetingState(confInstInfo) == IZmMeetingState.Ready }
            ?.drawShareFrame(
                info, width, height, stride,
                rect_x, rect_y, rect_width, rect_height, pixels
            ) ?: false
    }

    /**
     * Gated like drawShareFrame: false is returned and the bitmap is not drawn unless the cached
     * instance is Ready.
     */
    fun drawShareBitmap(info: ConfInstInfo, bitMap: Bitmap): Boolean {
        return shareControlApi.takeIf { MeetingComponent.container.lifecycleMgrOrDefault.getMeetingState(confInstInfo) == IZmMeetingState.Ready }
            ?.drawShareBitmap(
                info,
                bitMap
            ) ?: false
    }

    /**
     * With no current user, 0L is passed as the owner ID.
     */
    fun isShareSourceOwnedByCurrentUser(shareSourceId: Long): Boolean {
        val currentUserId = UserSession.currentUser()?.userID ?: 0L
        return shareViewApi.isShareSourceOwnedBy(meetingInstApi, shareSourceId, currentUserId)
    }

    /**
     * 用当前所有用户的 ID 更新分享订阅
     * @param InstInfo ConfInstInfo 实例
     */
    fun updateShareSubscriptions(InstInfo: ConfInstInfo) {
        val sdk = MeetingSdkHolder.getInstance()
        // The user list comes from the conference instance current at call time, while the
        // subscription update targets the InstInfo argument; an empty user list sends an empty
        // array.
        val userIds = sdk.getUserController().getUserList().getUsers(sdk.getConfInstController().getCurConfInst())
            .map { it.userID }
            .toLongArray()
        shareControlApi.updateShareSubscriptions(InstInfo, userIds)
    }

    /**
     * 应用指定的 Presenter Layout 墙纸
     */
    fun applyPresenterLayoutWallpaper(wallpaperId: String): Boolean {
        // Applies against the cached instance and returns the native result unchanged.
        return meetingInfoApi.applyPresenterLayoutWallpaper(confInstInfo, wallpaperId)
    }

    fun isMeetingShareEnabled(): Boolean =
        meetingSessionApi.isMeetingShareEnabled(confInstInfo)

    /**
     * Reads the freshly fetched instance, unlike the session queries around it, which use the
     * cached one.
     */
    fun isMeetingShareActive(): Boolean =
        meetingInfoApi.isMeetingShareActive(meetingInstApi)

    fun isShareWithPresenter(): Boolean =
        meetingStatusApi.isShareWithPresenter(meetingInstApi)

    fun isShareLayoutLocked(): Boolean =
        meetingInfoApi.isShareLayoutLocked(confInstInfo)

    fun resetShareOut() {
        shareOutUseCase.stopSendingContent()
    }

    fun getShareLayoutMode(): Int =
        meetingStatusApi.getShareLayoutMode(confInstInfo)

    fun isShareSessionActive(): Boolean =
        meetingSessionApi.isShareSessionActive(confInstInfo)

    fun isProctoringModeEnabled(): Boolean {
        // False when the proctoring context is missing, empty or unparsable, matching the 0
        // fallback of getProctoringSharePermission.
        return getProctoringModeContext()?.enabled ?: false
    }

    fun isShareLockedByHost(): Boolean =
        meetingInfoApi.isShareLockedByHost(confInstInfo)

    /**
     * True only when getShareMode, which queries the cached instance, returns exactly 3; every
     * other value gives false.
     */
    fun isShareModeExclusive(): Boolean =
        (ZmShareUtils.getShareMode() == 3)

    fun isShareOutActive(): Boolean =
        shareOutUseCase.isSharingOut()

    /**
     * False both when there is no current user and when the user API returns no share status, so a
     * missing status reads as not sharing.
     */
    fun isCurrentUserSharing(): Boolean =
        getShareStatus(UserSession.currentUser())?.isSharing ?: false

    fun isShareSessionPaused(): Boolean =
        meetingSessionApi.isShareSessionPaused(confInstInfo)

    fun isShareSessionStarted(): Boolean =
        meetingSessionApi.isShareSessionStarted(confInstInfo)

}
