/*
 * Declares calls only; what each one does is up to the meeting that implements it. Share-port,
 * stop and audio calls are keyed by an Int sharingId, and the group-private share calls by a
 * confInstType. Boolean checks sit next to the actions they go with, such as canStopDocs and
 * stopDocsSession.
 */
package us.zoom.feature.shareout.api

import android.net.Uri
import java.nio.ByteBuffer
import us.zoom.feature.shareout.data.ShareOutContentInfo

/**
 * The meeting's share engine as the share presenter drives it: the share port that sends the
 * content and its frames, the share-out screen, the permissions sharing needs, and what the
 * meeting allows (locks, limits, group-private share, audio share).
 */
interface ShareStatusApi {
    /**
     * Returns true when the port for sharingId starts; stopSendingShare, stopShareContent,
     * isAudioShareEnabled and closeAudioShare also take a sharingId.
     */
    fun startNativeSharePort(sharingId: Int): Boolean
    fun requestUpdateSharePortMode(info: ShareOutContentInfo)
    /**
     * Takes the frame's size, stride and a rect inside it apart from the pixel buffer. The capture
     * controller hands its data source's pushFrame the same list: the bitmap's row bytes as
     * stride, and a rect from 0, 0 that covers the whole bitmap.
     */
    fun pushFrame(
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        buffer: ByteBuffer
    )
    fun stopSendingShare(sharingId: Int)
    fun stopShareContent(sharingId: Int)
    fun stopPresentToRoom(showPresentToRoomCancelStatus: Boolean)
    fun notifyDirectShareClientStart()

    fun showShareOutUi()
    fun isInShareOutUi(): Boolean
    fun leaveShareOutUi()
    fun isSDKCustomizeUIMode(): Boolean
    fun getScreenShareLeftTopOffset(): Int

    fun getPTSharedFile(): Uri?
    fun clearPTSharedFile()
    fun shouldShowShareFileFromPtTip(): Boolean
    fun onPtStartZappShare(previewUrl: String)
    fun delShareTmp(path: String)
    fun checkReadLocalFilePermission(): Boolean
    fun isShareOutRelativeRequestCode(requestCode: Int): Boolean

    fun canStopWebWhiteBoard(): Boolean
    fun stopWebWhiteBoard()
    fun canStopDocs(): Boolean
    fun stopDocsSession()

    fun isAudioShareEnabled(sharingId: Int): Boolean
    fun closeAudioShare(sharingId: Int)
    fun canShareAudio(): Boolean
    fun requestAudioSharePermission(): Boolean
    fun requestShareCameraPermission(): Boolean
    fun needDrawOverlaysPermission(): Boolean
    fun requireDrawOverlaysPermission(): Boolean
    fun requireScreenSharePermission()
    fun canShareScreenForSDK(): Boolean

    /**
     * The same confInstType goes to updateGroupPrivateShareStatus and
     * addGroupPrivateShareReceivers.
     */
    fun isGroupPrivateShareEnabled(confInstType: Int): Boolean
    fun updateGroupPrivateShareStatus(confInstType: Int, enable: Boolean)
    fun addGroupPrivateShareReceivers(confInstType: Int)
    fun isInMultiShare(): Boolean
    fun getWebinarMaxShareCount(): Int
    fun isShareDisabledByExternalLimit(): Boolean
    fun isShareDisabledByInfoBarrier(): Boolean
    fun isShareLocked(): Boolean
}
