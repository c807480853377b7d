/*
 * Passes media-button key events from a media session to CmmPttManager: key-down goes to
 * handleMediaKeyDown and key-up to handleMediaKeyUp. Other actions, and intents without a KeyEvent
 * extra, are only logged.
 */
package us.zoom.zphone.zpbx.ptt

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import us.zoom.core.helper.Logger2

class MediaSessionCallback : MediaSessionCompat.Callback() {

    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        Logger2.e("CmmPttManager", "--onMediaButtonEvent--:$keyEvent")
        keyEvent?.let {
            if (it.action == KeyEvent.ACTION_DOWN) {
                CmmPttManager.handleMediaKeyDown(it.keyCode, it)
            } else if (it.action == KeyEvent.ACTION_UP) {
                CmmPttManager.handleMediaKeyUp(it.keyCode, it)
            }
        }
        // Returns the superclass result, so the default media-button handling also runs after the
        // PTT handling.
        return super.onMediaButtonEvent(mediaButtonEvent)
    }
}
