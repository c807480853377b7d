package us.zoom.uicommon.capture.preventor.base

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The coroutine scope of a running capture preventor; closing it cancels its work. */
class CapturePreventorScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() {
        coroutineContext.cancel()
    }
}
