/*
 * Lists the calls the meeting's share UI makes on the share presenter: toolbar clicks, share-sheet
 * choices, permission results, camera-share controls and queries. Every member but six returns
 * Unit and acts as a command. Of the six, isCameraSharing, isSharingOut, isFlashLightButtonOn and
 * isScreenSharePrepared answer with a Boolean, while getScreenShareMediaProjection and
 * getCurrentShareOutContentInfo may answer null.
 */
package us.zoom.feature.shareout.usecase

import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import us.zoom.feature.shareout.data.ShareExecution
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.listener.ScreenShareStatusListener
import us.zoom.share.base.data.CloudFileType

/**
 * What the meeting's share UI asks of the share presenter (SharePresenterCommandUseCaseImpl): the
 * toolbar's share and stop buttons, the share sheet's choices, the permission results, the camera
 * share's controls, and questions about what is shared out.
 */
interface ShareOutUseCase {
    fun onPtStartZappShare(previewUrl: String)
    fun changeSharedWebUrl(newUrl: String?)
    fun setScreenShareStatusChangedListener(listener: ScreenShareStatusListener, lifecycle: Lifecycle)
    fun onVideoRotationChanged()
    fun clickSpecificShareType(type: CloudFileType)
    fun stopSendingContent()
    fun shareSelectedImageOut(uri: Uri?, path: String?)
    /**
     * The path and password form the same pair that PdfShareOutView.setPdfContent opens a document
     * with.
     */
    fun shareSelectedDocumentOut(uri: Uri?, path: String?, password: String?)
    fun shareSelectedWebUrlOut(url: String?)
    /**
     * The container and web view are the pair that ZappShareOutView.setZappContent takes: the web
     * view leaves the container while shared and goes back to it on release.
     */
    fun shareSelectedZappOut(container: FrameLayout, webview: WebView, directlyShareOut: Boolean)
    fun onScreenSharePermissonGranted(resultData: Intent)
    fun onCameraPictureTaken(bitmap: Bitmap, previewW: Int, previewH: Int)
    fun syncGroupPrivateShareStatus(confInstType: Int)
    fun handleScreenShareExcution(excution: ShareExecution)
    fun syncFlashLightStatusAfterShareStop()
    fun clickStopShareButtonInToolbar()
    fun dismissShareSheet()
    fun showInvalidUrlAlert()
    fun stopShareAndReturnConf()
    fun directlyShareScreen()
    fun onCameraSharePermissionGranted()
    fun isCameraSharing(): Boolean
    fun shareFileFromPT()
    fun stopSendingShareAndOtherShare()
    fun shareOldWhiteBoard()
    fun onDrawOverlaysPermissionRequested()
    fun dismissShareBlockAlert()
    fun onCameraIdChanged()
    fun zappCallShareActionSheet()
    fun isSharingOut(): Boolean
    fun isFlashLightButtonOn(): Boolean
    fun showInvalidImageAlert()
    fun onStopSendShareForScreenShare()
    fun closeAudioShareIfNeed()
    fun shareScreenInFullScreenMode()
    fun onShareExternalLimitStatusChanged()
    /**
     * The result is nullable, so a caller must check it before use.
     */
    fun getScreenShareMediaProjection(): MediaProjection?
    fun onAudioSharePermissionRequested()
    fun onSendingContentStarted()
    fun isScreenSharePrepared(): Boolean
    fun clickFlashLightButton()
    fun stopCameraShare()
    fun clickShareButtonInToolbar()
    fun clickPauseResumeCameraShareButton()
    fun switchToShareCameraPicture()
    fun cancelShareOutProcessingJob()
    fun getCurrentShareOutContentInfo(): ShareOutContentInfo?
}
