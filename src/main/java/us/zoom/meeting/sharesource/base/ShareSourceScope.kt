package us.zoom.meeting.sharesource.base

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The share source part's coroutine scope between initialize and release; closing it cancels its work. */
class ShareSourceScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() {
        coroutineContext.cancel()
    }
}
