/*
 * Starts sharing a PDF or image file, a web URL, a Zapp web view or a screen capture through the
 * repository, running each request in a coroutine launched on the repository's lifecycle scope.
 * Each public entry point cancels the job it holds before launching a new one, so only the newest
 * request is meant to proceed. If the scope is null, nothing launches and the job becomes null.
 * Each request is checked first, then it is either sent at once or, when a grab alert is passed
 * in, held behind a wrapped alert whose positive action sends it. Files given by Uri are first
 * copied to the share temp path on the IO dispatcher while a loading indicator shows.
 */
package us.zoom.feature.shareout.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.belrozo.cmmlib.AppUtil
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.repository.SharePresenerCommandRepository
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.libtools.utils.FileCopyUtils
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.videomeetings.R

class ShareOutJobHelper(
    private val repository: SharePresenerCommandRepository
) {
    /**
     * Read from the repository on every access rather than stored, and may be null, in which case
     * the launch calls below do nothing.
     */
    private val lifecycleScope get() = repository.lifecycleScope
    /**
     * The one in-flight share request, replaced by each shareOut call and reset to null only by
     * cancelShareOutJob or when the scope is null.
     */
    private var job: Job? = null

    companion object {
        private const val TAG = "ShareOutJobHelper"
    }

    /**
     * Does nothing when no job is held. Otherwise it cancels the job, hides the loading indicator
     * a Uri copy may have shown, and forgets the job.
     */
    fun cancelShareOutJob() {
        job?.run {
            Logger2.info(TAG, "[cancelShareOutJob]")
            cancel()
            repository.changeShareLoadingUiVisibility(false)
            job = null
        }
    }

    fun shareOutFileByPath(
        path: String,
        password: String?,
        invalidSourceAlert: ShareAlert.Message2,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?
    ) {
        Logger2.info(TAG, "[shareOutFileByUri]")
        // Cancelling first keeps an older request, such as a slow Uri copy, from finishing its
        // checks and sending after this newer one.
        job?.cancel()
        job = lifecycleScope?.launch {
            // No copy step here, so any loading indicator left from an earlier request is hidden
            // before the checks run.
            repository.changeShareLoadingUiVisibility(false)
            checkAndShareOutFileByPath(path, password, invalidSourceAlert, grabAlert)
        }
    }

    fun shareOutWebViewByUrl(
        url: String,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?
    ) {
        Logger2.info(TAG, "[shareOutWebViewByUrl]")
        job?.cancel()
        job = lifecycleScope?.launch {
            repository.changeShareLoadingUiVisibility(false)
            checkAndShareOutWebUrl(url, grabAlert)
        }
    }

    fun shareOutZapp(
        container: FrameLayout,
        webview: ZmSafeWebView,
        alertState: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert? = null
    ) {
        Logger2.info(TAG, "[shareOutZapp]")
        job?.cancel()
        job = lifecycleScope?.launch {
            repository.changeShareLoadingUiVisibility(false)
            checkAndShareOutZapp(container, webview, alertState)
        }
    }

    fun shareOutScreen(
        resultData: Intent,
        alertState: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert? = null
    ) {
        Logger2.info(TAG, "[shareOutScreen]")
        job?.cancel()
        job = lifecycleScope?.launch {
            repository.changeShareLoadingUiVisibility(false)
            checkAndShareOutScreen(resultData, alertState)
        }
    }

    /**
     * Stops the running share before starting web content, the same stop-then-start order used for
     * files and Zapps.
     */
    private fun shareOutWebUrl(url: String) {
        Logger2.info(TAG, "[shareOutWebUrl] url:$url")
        repository.stopCurrentShareOutInternally()
        repository.startSendingContent(ShareOutContentInfo.WebViewContentInfo(url))
    }

    fun shareOutFileByUri(
        uri: Uri,
        password: String?,
        context: Context,
        invalidSourceAlert: ShareAlert.Message2,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?
    ) {
        Logger2.info(TAG, "[shareOutFileByUri]")
        job?.cancel()
        job = lifecycleScope?.launch {
            // Shown for the duration of the copy and hidden again both in copyFileToCache's
            // finally block and on the next line.
            repository.changeShareLoadingUiVisibility(true)
            // Null when the job was cancelled before copying or when the copy returns no path;
            // checkAndShareOutFileByPath then shows invalidSourceAlert.
            val filePath = copyFileToCache(uri, context)
            repository.changeShareLoadingUiVisibility(false)
            checkAndShareOutFileByPath(filePath, password, invalidSourceAlert, grabAlert)
        }
    }

    private suspend fun copyFileToCache(
        uri: Uri,
        context: Context
    ): String? = withContext(Dispatchers.IO) {
        // On Android 10 and later, when FileCopyUtils asks for it, the copy waits one second.
        // Because delay is cancellable, a cancel during the wait ends the job here and the copy
        // never runs.
        if (ZmOsUtils.isAtLeastQ() && FileCopyUtils.shouldDelayCopy(context)) {
            delay(1000)
        }
        // Checks for a cancel that arrived before or during the wait without throwing.
        if (isActive) {
            try {
                // Returns whatever copyUriToPath gives for the share temp directory, which may be
                // null.
                return@withContext OfflineFileUtils.copyUriToPath(
                    context,
                    uri,
                    AppUtil.getShareTmpPath()
                )
            } finally {
                // Hides the loading UI even if the copy fails or the job is cancelled.
                withContext<Unit>(NonCancellable) {
                    repository.changeShareLoadingUiVisibility(false)
                }
            }
        } else {
            Logger2.warn(TAG, "[copyFileToCache] job canceled")
            // A null result takes the blank-path branch and shows the invalid-source alert.
            null
        }
    }

    /**
     * Checks run in this order: a blank path shows the caller's alert, an unsupported extension
     * deletes the file and shows the unsupported-format alert, a grab alert defers sending to the
     * user, and otherwise the file is sent.
     */
    private fun checkAndShareOutFileByPath(
        path: String?,
        password: String?,
        invalidSourceAlert: ShareAlert.Message2,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?
    ) {
        if (path.isNullOrBlank()) {
            Logger2.warn(TAG, "[checkAndShareOutFileByPath] path is null or blank")
            repository.showAlert(invalidSourceAlert)
            return
        }
        if (!isSupportedFormat(path)) {
            Logger2.warn(TAG, "[checkAndShareOutFileByPath] file not support")
            repository.deleteTemplateShareFile(path)
            repository.showAlert(ShareAlert.Message2(R.string.zm_alert_unsupported_format))
            return
        }
        if (grabAlert != null) {
            Logger2.info(TAG, "[checkAndShareOutFileByPath] show grab alert")
            // The wrapper keeps the caller's audio and cancelable flags. Positive runs sendFile
            // before the caller's positive block, and negative deletes the file before the
            // caller's negative block.
            val customGrabBlockedAlert = ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                grabAlert.isPureComputerAudio,
                grabAlert.isCancelable,
                positiveBlock = {
                    sendFile(path, password)
                    grabAlert.getPositiveBlock()?.invoke()
                },
                negativeBlcok = {
                    repository.deleteTemplateShareFile(path)
                    grabAlert.getNegativeBlock()?.invoke()
                }
            )
            repository.showAlert(ShareAlert.BlockedAlert(customGrabBlockedAlert))
        } else {
            Logger2.info(TAG, "[checkAndShareOutFileByPath] path:$path")
            sendFile(path, password)
        }
    }

    /**
     * Matches on the extension only, in lower case with Locale.ROOT. For example, "/a/Scan.JPG"
     * becomes "/a/scan.jpg" and passes, while "photo.webp" or a name with no extension fails.
     */
    private fun isSupportedFormat(path: String): Boolean {
        val lowercasedPath = path.lowercase(Locale.ROOT)
        return when {
            lowercasedPath.endsWith(".pdf") -> true
            lowercasedPath.endsWith(".gif") -> true
            lowercasedPath.endsWith(".bmp") -> true
            lowercasedPath.endsWith(".jpg") -> true
            lowercasedPath.endsWith(".png") -> true
            lowercasedPath.endsWith(".jpeg") -> true
            else -> false
        }
    }

    /**
     * Other alerts are dismissed and the current share is stopped before the content is sent
     * (startSendingContent). onFileSharing is called last.
     */
    private fun sendFile(path: String, password: String?) {
        Logger2.info(TAG, "[sendingFile] path:$path")
        repository.dismissShareRelativeAlert()
        repository.stopCurrentShareOutInternally()
        val lowercasedPath = path.lowercase(Locale.ROOT)
        // The same lower-case test as isSupportedFormat. PDFs carry the password, and every other
        // supported file goes as an image through a file Uri, so the password is ignored for
        // images.
        if (lowercasedPath.endsWith(".pdf")) {
            repository.startSendingContent(ShareOutContentInfo.PdfContentInfo(path, password))
        } else {
            val uri = Uri.fromFile(File(path))
            repository.startSendingContent(ShareOutContentInfo.ImageContentInfo(uri))
        }
        // Called only after startSendingContent has been issued.
        repository.onFileSharing()
    }

    private fun checkAndShareOutWebUrl(
        url: String,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?
    ) {
        // URLs get no format or blank check. Only the grab alert can hold them back.
        if (grabAlert == null) {
            Logger2.info(TAG, "[checkAndShareOutWebUrl] url:$url")
            shareOutWebUrl(url)
        } else {
            Logger2.info(TAG, "[checkAndShareOutWebUrl] show grab alert")
            // Positive shares the URL before the caller's positive block runs. Negative only
            // forwards to the caller, since no temp file exists here.
            val customGrabBlockedAlert = ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                grabAlert.isPureComputerAudio,
                grabAlert.isCancelable,
                positiveBlock = {
                    shareOutWebUrl(url)
                    grabAlert.getPositiveBlock()?.invoke()
                },
                negativeBlcok = {
                    grabAlert.getNegativeBlock()?.invoke()
                }
            )
            repository.showAlert(ShareAlert.BlockedAlert(customGrabBlockedAlert))
        }
    }

    private fun checkAndShareOutZapp(
        container: FrameLayout,
        webview: ZmSafeWebView,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert? = null
    ) {
        // A null grab alert shares the Zapp container and web view at once.
        if (grabAlert == null) {
            Logger2.info(TAG, "[checkAndshareOutZapp]")
            shareOutZappDirectly(container, webview)
        } else {
            Logger2.info(TAG, "[checkAndshareOutZapp] show grab alert")
            // Positive shares the Zapp before the caller's positive block runs. Negative only
            // forwards to the caller's negative block.
            val customGrabBlockedAlert = ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                grabAlert.isPureComputerAudio,
                grabAlert.isCancelable,
                positiveBlock = {
                    shareOutZappDirectly(container, webview)
                    grabAlert.getPositiveBlock()?.invoke()
                },
                negativeBlcok = {
                    grabAlert.getNegativeBlock()?.invoke()
                }
            )
            repository.showAlert(ShareAlert.BlockedAlert(customGrabBlockedAlert))
        }
    }

    private fun checkAndShareOutScreen(
        resultData: Intent,
        grabAlert: ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?
    ) {
        // resultData is passed as is to the repository's screen share start.
        if (grabAlert == null) {
            Logger2.info(TAG, "[checkAndShareOutScreen]")
            startScreenShare(resultData)
        } else {
            Logger2.info(TAG, "[checkAndShareOutScreen] show grab alert")
            // Positive starts the screen share before the caller's positive block runs. Negative
            // only forwards to the caller's negative block.
            val customGrabBlockedAlert = ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                grabAlert.isPureComputerAudio,
                grabAlert.isCancelable,
                positiveBlock = {
                    startScreenShare(resultData)
                    grabAlert.getPositiveBlock()?.invoke()
                },
                negativeBlcok = {
                    grabAlert.getNegativeBlock()?.invoke()
                }
            )
            repository.showAlert(ShareAlert.BlockedAlert(customGrabBlockedAlert))
        }
    }

    /**
     * Stops the current share before starting the Zapp content, as the file and URL paths do.
     */
    private fun shareOutZappDirectly(container: FrameLayout, webview: ZmSafeWebView) {
        Logger2.info(TAG, "[shareOutZappDirectly]")
        repository.stopCurrentShareOutInternally()
        repository.startSendingContent(ShareOutContentInfo.ZappContentInfo(container, webview))
    }

    /**
     * Unlike the other send paths, this one does not call stopCurrentShareOutInternally itself. It
     * hands resultData straight to repository.startScreenShare.
     */
    private fun startScreenShare(resultData: Intent) {
        Logger2.info(TAG, "[startScreenShare]")
        repository.startScreenShare(resultData)
    }
}
