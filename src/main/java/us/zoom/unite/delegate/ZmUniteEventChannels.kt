/*
 * Delivers close requests for web views by id: a send puts true on a buffered per-id channel and a
 * collector of that id's flow receives it. The channel is made by whichever call comes first, so
 * an event can wait in the buffer until collection starts.
 */
package us.zoom.unite.delegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import us.zoom.unifywebview.WebViewRegistry

object ZmUniteEventChannels {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val channels: MutableMap<String, Channel<Boolean>> = mutableMapOf()

    // One buffered channel per registered web view; null when the web view is unknown.
    private fun getOrCreateChannel(webViewId: String): Channel<Boolean>? {
        if (WebViewRegistry.getInstance().getWebView(webViewId) == null) {
            return null
        }
        return channels[webViewId] ?: Channel<Boolean>(Channel.BUFFERED).also {
            channels[webViewId] = it
        }
    }

    fun observeCloseEvents(webViewId: String): Flow<Boolean>? {
        return getOrCreateChannel(webViewId)?.receiveAsFlow()
    }

    fun removeChannel(webViewId: String) {
        channels.remove(webViewId)
    }

    fun sendCloseEvent(webViewId: String) {
        val channel = getOrCreateChannel(webViewId)
        // The send runs in a main-dispatcher scope so the caller never suspends, and the
        // supervisor job keeps one failed send from cancelling the others.
        scope.launch {
            channel?.send(true)
        }
    }
}
