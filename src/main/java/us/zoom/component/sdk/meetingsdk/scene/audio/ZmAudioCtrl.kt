/*
 * Serves the audio session for AudioController from one lazily created native wrapper, so every
 * read of audioSession after the first returns the same instance.
 */
package us.zoom.component.sdk.meetingsdk.scene.audio

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.audio.AudioController
import us.zoom.component.sdk.meetingsdk.api.audio.AudioSession
import us.zoom.component.sdk.meetingsdk.jni.audio.ZmAudioSessionNative

class ZmAudioCtrl(
    appCtx: Context,
    private val mainScope: CoroutineScope
): AudioController {

    companion object {
        private const val TAG = "ZmAudioCtrl"
    }

    private val context: Context = appCtx

    /**
     * Construction waits until audioSession is first read; synchronized lazy initialisation keeps
     * it to one instance across threads.
     */
    private val audioSessionNative: ZmAudioSessionNative by lazy { ZmAudioSessionNative() }

    override val audioSession: AudioSession
        get() = audioSessionNative
}
