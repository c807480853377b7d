/*
 * Read-only StateFlow view of capture preventor state, for consumers that should only observe it.
 */
package us.zoom.uicommon.capture.preventor.state

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow

@Keep
interface ICapturePreventorStateClient {

    /**
     * 获取截图阻断器当前状态流。
     *
     * 该状态流是只读的。
     */
    val capturePreventorState: StateFlow<CapturePreventorStateValue>
}
