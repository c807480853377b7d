/*
 * Returns the system AudioManager from the application context on each invocation; if that context
 * is null, the cast to the non-null type throws.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.Context
import android.media.AudioManager
import us.zoom.libtools.ZmBaseApplication

internal object AudioManagerProvider : Function0<AudioManager> {
    override fun invoke(): AudioManager {
        val audioManager =
            ZmBaseApplication.getAppContext()?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager
    }
}
