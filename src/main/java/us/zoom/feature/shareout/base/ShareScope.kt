package us.zoom.feature.shareout.base

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The share presenter's coroutine scope between initialize and release; closing it cancels its work. */
class ShareScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() {
        coroutineContext.cancel()
    }
}
