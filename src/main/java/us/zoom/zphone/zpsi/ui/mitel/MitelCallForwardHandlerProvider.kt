/*
 * Creates a new Handler bound to the main Looper on each call, so work posted to it runs on the UI
 * thread.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.os.Handler
import android.os.Looper

internal class MitelCallForwardHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        val INSTANCE = MitelCallForwardHandlerProvider()
    }
}
