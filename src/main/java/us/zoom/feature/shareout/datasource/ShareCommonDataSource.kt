package us.zoom.feature.shareout.datasource

import android.graphics.Bitmap
import com.belrozo.nydus.VideoCapturer
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.share.base.data.CloudFileType

/**
 * Provides common data and utility methods for managing share session state,
 * including tracking content types, converting bitmaps for sharing, and handling
 * share session lifecycle events such as rotation and picture capture.
 *
 * This class acts as a wrapper around ISharePresenterHost and exposes
 * additional state and actions specific to the share context.
 */
class ShareCommonDataSource(
    private val host: ISharePresenterHost,
) : ISharePresenterHost by host {
    /**
     * Companion object for constants and tags used in ShareCommonDataSource.
     */
    companion object {
        private const val TAG = "ShareCommonDataSource"
    }

    /**
     * The current share-out content info being shared, if any.
     */
    var currentContentInfo: ShareOutContentInfo? = null
        set(value) {
            // Only real changes are logged and pushed. The field is still updated when
            // lifecycleScope is null, but uiState then never hears of it. The block captures
            // value, so it does not depend on when the field write happens.
            if (field != value) {
                Logger2.info(TAG, "[currentShareOutContentInfo] from $field to $value")
                lifecycleScope?.launch {
                    uiState.updateContentInfo(value)
                }
                field = value
            }
        }

    /**
     * Indicates whether a share is currently being sent.
     */
    var isSendingShare: Boolean = false
        set(value) {
            // This follows the same rule as currentContentInfo: equal values are ignored, and
            // uiState is told only while a scope exists.
            if (field != value) {
                Logger2.info(TAG, "[isSendingShare] from $field to $value")
                lifecycleScope?.launch {
                    uiState.updateSendingShare(value)
                }
                field = value
            }
        }

    /**
     * Set while [runWhileBusy] runs its action.
     */
    var busy: Boolean = false

    var trackingEnabled: Boolean = false

    var sessionFlag: Boolean = false

    /**
     * Tracks the type of content being shared.
     *
     * @param type The CloudFileType representing the content type.
     */
    fun trackContentType(type: CloudFileType) {
        Logger2.info(TAG, "[ShareOutContentDataSource] type:$type")
        // The event is dropped when api or its tracker is null.
        api?.tracker?.trackShareType(type)
    }

    /**
     * Runs the provided action while marking the system as busy.
     *
     * @param action The action to execute while busy.
     */
    inline fun runWhileBusy(action: () -> Unit) {
        // busy is reset even if action throws or makes a non-local return from the caller, which
        // is allowed because this is inline.
        busy = true
        try {
            action()
        } finally {
            busy = false
        }
    }

    /**
     * Converts a bitmap for sharing using the configured bitmap converter.
     *
     * @param bitmap The source bitmap.
     * @param previewW The preview width.
     * @param previewH The preview height.
     * @return The converted bitmap, or null if there is no converter or conversion fails.
     */
    fun convertBitmapToShare(bitmap: Bitmap, previewW: Int, previewH: Int): Bitmap? {
        // The result is null when there is no api, no bitmapConverter, or the converter returns
        // null.
        val sharedBmp = api?.bitmapConverter?.convert(bitmap, previewW, previewH)
        Logger2.info(
            TAG,
            "[convertBitmapToShare] size($previewW,$previewH) result is null:${sharedBmp == null}"
        )
        return sharedBmp
    }

    /**
     * Checks if the share session is currently connected.
     *
     * @return True if connected, false otherwise.
     */
    fun isShareSessionConnected(): Boolean {
        // Connected means only that content info is set. resetCurrentShareStatus clears it.
        val connected = currentContentInfo != null
        Logger2.info(TAG, "[isShareSessionConnected] result:$connected")
        return connected
    }

    /**
     * Handles video rotation changes during a share session by notifying
     * [notifications] on the lifecycle scope.
     */
    fun onVideoRotationChanged() {
        Logger2.info(TAG, "[onVideoRotationChanged]")
        // Nothing happens when no lifecycleScope is set.
        lifecycleScope?.launch {
            notifications.handleVideoRotation()
        }
    }

    /**
     * Resets the current share status to indicate no content is being shared.
     */
    fun resetCurrentShareStatus() {
        Logger2.info(TAG, "[resetCurrentShareStatus]")
        // This goes through the setter, so a non-null value is logged and uiState receives null.
        currentContentInfo = null
    }

    /**
     * Captures a picture using the video capturer.
     */
    fun takePicture() {
        Logger2.info(TAG, "[takePicture]")
        // Unlike the other actions here, this needs neither api nor lifecycleScope.
        VideoCapturer.getInstance().takePicture()
    }

    /**
     * Tracks when a screen share rotation occurs.
     */
    fun trackScreenShareRotate() {
        Logger2.info(TAG, "[trackScreenShareRotate]")
        api?.tracker?.trackScreenShareRotate()
    }

    /**
     * Tracks when a screen share starts.
     */
    fun trackScreenShareStart() {
        Logger2.info(TAG, "[trackScreenShareStart]")
        api?.tracker?.trackScreenShareStart()
    }

    /**
     * Tracks when a screen share stops.
     */
    fun trackScreenShareStop() {
        Logger2.info(TAG, "[trackScreenShareStop]")
        api?.tracker?.trackScreenShareStop()
    }
}
