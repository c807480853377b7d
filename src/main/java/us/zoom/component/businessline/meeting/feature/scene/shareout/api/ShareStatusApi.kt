/*
 * Connects the share-out feature's status calls to the meeting SDK. Port-level work (starting the
 * port, its mode, pushed frames, stopping sending) goes to the share port manager, and share-level
 * work goes to the share manager. Both look up the current conference on every call, except the
 * group private share calls, which build a conference of the type they are given. Permission calls
 * return true at once when the permission is already held. Otherwise they start a request on the
 * meeting screen and return false, and the answer comes back later under a request code. The only
 * state kept here is the in-share-out-UI flag.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareout.api

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.io.File
import java.nio.ByteBuffer
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity
import us.zoom.component.businessline.meeting.feature.scene.shareout.data.ShareOutRequest
import us.zoom.component.businessline.meeting.feature.scene.shareout.data.ShareOutRequestLookup
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.core.model.RequestCodes
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.api.ShareStatusApi as ShareOutStatusApi

/**
 * The meeting's share engine as the share presenter drives it: the engine's share port and share
 * part for the current conference, and the device's permissions, asked on the meeting screen with
 * the share-out manager's request codes (its results come back to the manager).
 */
class ShareStatusApi : ShareOutStatusApi {
    /**
     * Both codes are drawn once, when the companion is first used, so every instance shares the
     * same pair.
     */
    companion object {
        private const val TAG = "ShareStatusApi"

        /** The codes of the camera and microphone requests that sharing makes (their answers need no handling). */
        private val cameraRequestCode = RequestCodes.next()
        private val audioRequestCode = RequestCodes.next()
    }

    /**
     * Set by showShareOutUi, cleared by leaveShareOutUi and read by isInShareOutUi. It belongs to
     * this instance and starts false.
     */
    private var inShareOutUi = false

    private fun controller() = MeetingSdkHolder.getInstance().getShareController()

    private fun port() = controller().getAsSharePortMgr()

    private fun share() = controller().getShareMgr()

    private fun confInst() = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    /**
     * Builds a conference of the given type instead of taking the current one, so the group
     * private share calls can address a conference type other than the current one.
     */
    private fun confInstOf(confInstType: Int) =
        MeetingSdkHolder.getInstance().getConfInstController().newConfInst(confInstType, 0)

    private val context: Context get() = MeetingComponent.context

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns the port manager's own result for starting the port with this sharing id.
     */
    override fun startNativeSharePort(sharingId: Int): Boolean = port().startSharePort(confInst(), sharingId)

    /** The port sends the screen itself for a screen share, and the pushed frames otherwise. */
    override fun requestUpdateSharePortMode(info: ShareOutContentInfo) {
        port().updateSharePortMode(confInst(), info is ShareOutContentInfo.ScreenShareContentInfo)
    }

    override fun pushFrame(
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        buffer: ByteBuffer
    ) {
        // Hands the frame's geometry and buffer to the port unchanged, tagged with the current
        // conference.
        port().pushFrame(confInst(), width, height, stride, rect_x, rect_y, rect_width, rect_height, buffer)
    }

    /**
     * Goes to the port manager and only stops sending; stopShareContent below goes to the share
     * manager instead.
     */
    override fun stopSendingShare(sharingId: Int) = port().stopSending(confInst(), sharingId)

    override fun stopShareContent(sharingId: Int) = share().stopShare(confInst(), sharingId)

    override fun stopPresentToRoom(showPresentToRoomCancelStatus: Boolean) =
        share().stopPresentToRoom(confInst(), showPresentToRoomCancelStatus)

    override fun notifyDirectShareClientStart() = share().notifyDirectShareClientStart(confInst())

    /**
     * Only flips the flag; nothing is shown from here.
     */
    override fun showShareOutUi() {
        inShareOutUi = true
    }

    override fun isInShareOutUi(): Boolean = inShareOutUi

    override fun leaveShareOutUi() {
        inShareOutUi = false
    }

    /** The meeting shows its own screens. */
    override fun isSDKCustomizeUIMode(): Boolean = false

    override fun getScreenShareLeftTopOffset(): Int = 0

    /** A file handed over from the app's main part to share: none comes to the meeting. */
    override fun getPTSharedFile(): Uri? = null

    /**
     * Nothing to clear, because getPTSharedFile always returns null.
     */
    override fun clearPTSharedFile() {}

    /**
     * Always false, because getPTSharedFile always returns null.
     */
    override fun shouldShowShareFileFromPtTip(): Boolean = getPTSharedFile() != null

    /**
     * Only logs the preview URL; no share is started here.
     */
    override fun onPtStartZappShare(previewUrl: String) {
        Logger2.e(TAG, "[onPtStartZappShare] url:$previewUrl")
    }

    /**
     * The boolean result of File.delete is dropped, so the caller cannot tell whether the file was
     * removed.
     */
    override fun delShareTmp(path: String) {
        File(path).delete()
    }

    /**
     * From Android 13 (TIRAMISU, API 33) a device checks READ_MEDIA_IMAGES, because
     * READ_EXTERNAL_STORAGE no longer covers media reads there; older devices check
     * READ_EXTERNAL_STORAGE. For example, an API 34 device needs READ_MEDIA_IMAGES.
     */
    override fun checkReadLocalFilePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGranted(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * True only for the ScreenCapture and SystemAlertWindow codes. The camera and audio codes in
     * the companion are not in the lookup, so they give false.
     */
    override fun isShareOutRelativeRequestCode(requestCode: Int): Boolean =
        ShareOutRequestLookup.find(requestCode) != null

    override fun canStopWebWhiteBoard(): Boolean = share().canStopWebWhiteboard(confInst())

    override fun stopWebWhiteBoard() = share().stopWebWhiteboard(confInst())

    override fun canStopDocs(): Boolean = share().canStopDocsSession(confInst())

    override fun stopDocsSession() = share().stopDocsSession(confInst())

    override fun isAudioShareEnabled(sharingId: Int): Boolean = share().isAudioShareEnabled(confInst(), sharingId)

    override fun closeAudioShare(sharingId: Int) = share().closeAudioShare(confInst(), sharingId)

    /**
     * Capturing other apps' audio playback became available in Android 10 (Q, API 29), so older
     * devices report that they cannot share audio.
     */
    override fun canShareAudio(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** The device's audio is captured through the microphone permission; the meeting screen asks for it. */
    override fun requestAudioSharePermission(): Boolean {
        // If the permission is already granted, it returns true without asking.
        if (isGranted(Manifest.permission.RECORD_AUDIO)) return true
        MeetingComponent.container.sysPermAgent.requestAudioPermission(audioRequestCode)
        // False means only that the request was started; the caller must wait for the answer that
        // comes back under audioRequestCode.
        return false
    }

    override fun requestShareCameraPermission(): Boolean {
        if (isGranted(Manifest.permission.CAMERA)) return true
        // Works the same way as the audio request: it returns false while the answer to
        // cameraRequestCode is pending.
        MeetingComponent.container.sysPermAgent.requestVideoPermission(cameraRequestCode)
        return false
    }

    /** The meeting's share tool bar is drawn over other apps while the screen is shared. */
    override fun needDrawOverlaysPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun requireDrawOverlaysPermission(): Boolean {
        // With no active meeting screen nothing is launched, and false tells the caller that no
        // request is under way.
        val activity = ZmMainMeetingActivity.getActiveActivity() ?: return false
        // The package URI opens the overlay settings page for this app only.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, ShareOutRequest.SystemAlertWindow.requestCode)
        // True means the settings page was opened, not that the permission was granted. The answer
        // arrives under the SystemAlertWindow code, which isShareOutRelativeRequestCode
        // recognises.
        return true
    }

    override fun requireScreenSharePermission() {
        // Returns silently when there is no active meeting screen or no projection service, so the
        // caller gets no result at all in either case.
        val activity = ZmMainMeetingActivity.getActiveActivity() ?: return
        val projection = activity.getSystemService(MediaProjectionManager::class.java) ?: return
        // The user's consent comes back to the activity under the ScreenCapture code.
        activity.startActivityForResult(projection.createScreenCaptureIntent(), ShareOutRequest.ScreenCapture.requestCode)
    }

    override fun canShareScreenForSDK(): Boolean = true

    /**
     * These three group private share calls use a conference of the given type, not the current
     * one.
     */
    override fun isGroupPrivateShareEnabled(confInstType: Int): Boolean =
        share().isGroupPrivateShareEnabled(confInstOf(confInstType))

    override fun updateGroupPrivateShareStatus(confInstType: Int, enable: Boolean) =
        share().setGroupPrivateShareEnabled(confInstOf(confInstType), enable)

    override fun addGroupPrivateShareReceivers(confInstType: Int) =
        share().addGroupPrivateShareReceivers(confInstOf(confInstType))

    /**
     * The remaining checks ask the share manager about the current conference and return its
     * answer unchanged.
     */
    override fun isInMultiShare(): Boolean = share().isMultiShareOn(confInst())

    override fun getWebinarMaxShareCount(): Int = share().getWebinarMaxShareCount(confInst())

    override fun isShareDisabledByExternalLimit(): Boolean = share().isShareDisabledByExternalLimit(confInst())

    override fun isShareDisabledByInfoBarrier(): Boolean = share().isShareDisabledByInfoBarrier(confInst())

    override fun isShareLocked(): Boolean = share().isShareLocked(confInst())
}
