package us.zoom.feature.shareout.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder

class ShareOutUiViewModel : ViewModel() {

    companion object {
        private const val TAG = "startCapture"
        private const val CAPTURE_DELAY_MS = 500L
    }

    /**
     * replay = 1 lets a collector that subscribes after a trigger still receive the latest one.
     * The value is always true and acts only as a signal.
     */
    private val mutableCaptureFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val captureFlow = mutableCaptureFlow.asSharedFlow()

    private var cachedBitmap: Bitmap? = null
    private var cachedCanvas: Canvas? = null

    private var isCaptureSupported = false
    private var isAutoCapture = false
    private var isCapturing = false

    private var captureJob: Job? = null

    /**
     * Retrieves the cached bitmap, if available.
     */
    fun getCachedBitmap(): Bitmap? = cachedBitmap

    /**
     * Retrieves the cached canvas, if available.
     */
    fun getCachedCanvas(): Canvas? = cachedCanvas

    /**
     * Retrieves the capture flow shared flow.
     */
    fun getCaptureFlow() = captureFlow

    /**
     * Sets whether frames keep being captured repeatedly while capturing is running.
     */
    fun setAutoCapture(auto: Boolean) {
        Logger2.info(TAG, "[updateAutoCaptureStatus] auto:$auto")
        this.isAutoCapture = auto
    }

    /**
     * Updates the capture support status based on the provided flag.
     *
     * @param isSupported Indicates whether capturing is supported.
     */
    fun updateCaptureSupported(isSupported: Boolean) {
        Logger2.info(TAG, "[updateCaptureSupportedStatus] isSupported:$isSupported")
        // Reset runs before the flag is stored, so turning support off stops capture and frees the
        // bitmap.
        if (!isSupported) resetCaptureStatus()
        isCaptureSupported = isSupported
    }

    /**
     * Called when a frame (bitmap) is captured.
     */
    fun onFrameCaptured(bitmap: Bitmap) {
        Logger2.info(TAG, "[onFrameCaptured]")
        ShareOutHolder.di.getCaptureController().onFrameCaptured(bitmap)
    }

    /**
     * Checks if the dimensions of a cached bitmap match the provided width and height.
     * If the dimensions do not match,
     * the cached bitmap and canvas are recycled and set to null.
     */
    fun checkCachedBitmapSize(cacheW: Int, cacheH: Int) {
        Logger2.info(TAG, "[checkCachedBitmapSize] W:$cacheW, H:$cacheH")
        val bmp = cachedBitmap ?: return
        val w = bmp.width
        val h = bmp.height
        // A mismatch in either dimension drops the cache. For example, a cached 1080x1920 bitmap
        // checked against 1920x1080 is dropped, and the next createCachedBitmapIfNeeded builds a
        // new one.
        if (w != cacheW || h != cacheH) {
            cachedBitmap?.recycle()
            cachedBitmap = null
            cachedCanvas = null
        }
    }

    /**
     * Creates a cached bitmap and canvas pair if none exists yet.
     * The provided callback function is called when a new pair has been created.
     */
    fun createCachedBitmapIfNeeded(
        width: Int, height: Int,
        successCallback: (Bitmap, Canvas) -> Unit
    ): Boolean {
        // An existing pair counts as success, and the callback runs only when a new pair is made.
        if (cachedBitmap != null) {
            Logger2.info(TAG, "[createNewCachedBitmapAndCanvasIfNeed] not need")
            return true
        }
        try {
            Logger2.info(
                TAG,
                "[createNewCachedBitmapAndCanvasIfNeed] create new, width:$width, height:$height"
            )

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            cachedBitmap = bitmap

            val canvas = Canvas(bitmap)
            cachedCanvas = canvas

            successCallback(bitmap, canvas)
            return true
        } catch (e: Exception) {
            Logger2.error(TAG, "[createNewCachedBitmapAndCanvasIfNeed] e:$e")
            return false
        }
    }

    /**
     * Pauses the capture process, stopping further frame capturing until resumed.
     */
    fun pauseCapture() {
        Logger2.info(TAG, "[pauseCapture]")
        isCapturing = false
        captureJob?.cancel()
        ShareOutHolder.di.getCaptureController().onCapturePaused()
    }

    /**
     * Recaptures the current frame by cancelling the ongoing capture and starting
     * a new one.
     */
    fun recaptureFrame() {
        if (!isCaptureSupported) {
            Logger2.warn(TAG, "[recaptureFrame] not support")
            return
        }
        val running = isCapturing
        Logger2.info(TAG, "[recaptureFrame] running:$running")
        if (running) {
            // The flag must be cleared first, because startCapture returns early while isCapturing
            // is true. When nothing is running, no new capture starts.
            isCapturing = false
            captureJob?.cancel()
            startCapture()
        }
    }

    /**
     * Resumes the capture process after a pause.
     */
    fun resumeCapture() {
        // The controller is told even when capture is unsupported.
        ShareOutHolder.di.getCaptureController().onCaptureResumed()
        if (!isCaptureSupported) {
            Logger2.warn(TAG, "[resumeCapture] not support")
            return
        }
        Logger2.info(TAG, "[resumeCapture]")
        startCapture()
    }

    /**
     * Initiates the capture process if it's not already started.
     */
    fun startCapture() {
        if (!isCaptureSupported) {
            Logger2.warn(TAG, "[startCapture] not support")
            return
        }
        if (isCapturing) {
            Logger2.warn(TAG, "[startCapture] already start")
            return
        }

        Logger2.info(TAG, "[startCapture]")
        isCapturing = true

        // The earlier job is cancelled so that only one loop emits triggers.
        captureJob?.cancel()
        captureJob = viewModelScope.launch {
            mutableCaptureFlow.emit(true)
            // This loop only repeats while auto-capture is on; otherwise only the single emit
            // above is sent. With auto-capture, triggers go out at about 0, 500 and 1000 ms and so
            // on, until a pause or reset clears isCapturing or cancels the job.
            while (isCapturing && isAutoCapture) {
                delay(CAPTURE_DELAY_MS)
                mutableCaptureFlow.emit(true)
            }
        }
    }

    /**
     * Resets the capture status, including the capturing flag, cancels any ongoing capture,
     * recycles the cached bitmap, and sets the cached bitmap and canvas to null.
     */
    fun resetCaptureStatus() {
        Logger2.info(TAG, "[resetCaptureStatus]")
        isCapturing = false
        captureJob?.cancel()
        cachedBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        cachedBitmap = null
        cachedCanvas = null
    }
}
