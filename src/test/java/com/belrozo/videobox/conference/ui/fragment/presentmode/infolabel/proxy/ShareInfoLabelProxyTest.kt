/*
 * Checks that ShareInfoLabelProxy passes property changes on to a registered listener. The
 * listener records each callback as a "kind:value" string, and the final list shows which changes
 * arrived and in what order.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy

import org.junit.Assert.assertEquals
import org.junit.Test

/** The share info label's proxy tells its listeners of each change, once, until they leave. */
class ShareInfoLabelProxyTest {

    @Test
    fun listenersHearEachChangeOnce() {
        val heard = mutableListOf<String>()
        val listener = object : ShareInfoLabelListener {
            override fun onWaitingInfoChanged(content: String?) { heard += "waiting:$content" }
            override fun onPausedInfoChanged(content: String?) { heard += "paused:$content" }
            override fun onShareUserInfoChanged(content: String?) { heard += "user:$content" }
            override fun onToolbarVisibilityChanged(isVisible: Boolean) { heard += "toolbar:$isVisible" }
        }
        val proxy = ShareInfoLabelProxy()
        proxy.addListener(listener)
        // The same listener is added a second time, but the expected list still has one entry per
        // change.
        proxy.addListener(listener)

        proxy.waitingInfoContent = "Waiting for Ann"
        // Assigning the same text again must not notify, so only the first assignment appears in
        // the expected list.
        proxy.waitingInfoContent = "Waiting for Ann"
        proxy.pausedInfoContent = "Paused"
        proxy.shareUserInfoContent = "Ann is sharing"
        proxy.toolbarVisibility = true
        proxy.removeListener(listener)
        // This null assignment comes after removal and must reach no one, so no "waiting:null"
        // entry is expected.
        proxy.waitingInfoContent = null

        assertEquals(listOf("waiting:Waiting for Ann", "paused:Paused", "user:Ann is sharing", "toolbar:true"), heard)
    }
}
