package us.zoom.feature.shareout.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.listener.ScreenShareStatusListener
import us.zoom.feature.shareout.repository.SharePresenerCommandRepository

/**
 * The screen share of the share presenter: the screen capture granted to the meeting (a media
 * projection from the capture permission's result) and the listener that hears how it goes.
 * Prepared from startCapture until release; the frames themselves come from the meeting's capture
 * engine, which pushes them through the repository.
 */
class ShareScreenHelper(
    private val repository: SharePresenerCommandRepository
) {
    companion object {
        private const val TAG = "ShareScreenHelper"
    }

    private var mediaProjection: MediaProjection? = null
    private var listener: ScreenShareStatusListener? = null
    private var prepared = false
    private var skipAudioShare = false
    private var captureObjectMatched = false

    /** The listener hears onStart/onStop with the lifecycle's start and stop, until it is destroyed. */
    fun setStatusChangedListener(listener: ScreenShareStatusListener, lifecycle: Lifecycle) {
        this.listener = listener
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                listener.onStart()
            }

            override fun onStop(owner: LifecycleOwner) {
                listener.onStop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (this@ShareScreenHelper.listener === listener) {
                    this@ShareScreenHelper.listener = null
                }
            }
        })
    }

    fun setSkipAudioShare(skip: Boolean) {
        Logger2.info(TAG, "[setSkipAudioShare] skip:$skip")
        skipAudioShare = skip
    }

    fun isSkipAudioShare(): Boolean = skipAudioShare

    fun isPrepared(): Boolean = prepared

    /** Takes the screen capture that the permission's result grants and tells the listener. */
    fun startCapture(resultData: Intent) {
        val ctx: Context? = repository.appCtx
        val manager = ctx?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
        mediaProjection = manager?.getMediaProjection(Activity.RESULT_OK, resultData)
        prepared = true
        captureObjectMatched = false
        Logger2.info(TAG, "[startCapture] projection:${mediaProjection != null}")
        listener?.onPrepare()
    }

    /** The shared content is matched with the capture: the screen share has started. */
    fun onCaptureObjectMatched() {
        if (captureObjectMatched) return
        captureObjectMatched = true
        repository.trackScreenShareStart()
        listener?.onStarted()
    }

    /**
     * A request handed to the running screen share. Nothing in the tree makes one yet
     * (ShareExecution has no producer), so what it asks of the capture is not known: it is logged.
     */
    fun performExecution() {
        Logger2.info(TAG, "[performExecution]")
    }

    fun performExecutionWithParam(param: Any?) {
        Logger2.info(TAG, "[performExecutionWithParam] param:$param")
    }

    fun getMediaProjection(): MediaProjection? = mediaProjection

    /** Stops a prepared screen share (the screen went off); false when none runs. */
    fun forceStopIfNeed(): Boolean {
        if (!prepared) return false
        Logger2.info(TAG, "[forceStopIfNeed]")
        listener?.onScreenOff()
        repository.stopSendingScreenShare()
        return true
    }

    fun release() {
        Logger2.info(TAG, "[release]")
        if (captureObjectMatched) {
            repository.trackScreenShareStop()
        }
        mediaProjection?.stop()
        mediaProjection = null
        prepared = false
        captureObjectMatched = false
    }
}
