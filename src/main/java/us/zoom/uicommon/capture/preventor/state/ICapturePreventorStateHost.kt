/*
 * Writable side of the capture preventor state: the same kind of StateFlow plus a suspending
 * update entry point.
 */
package us.zoom.uicommon.capture.preventor.state

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow

@Keep
interface ICapturePreventorStateHost {

    /**
     * 获取截图阻断器的状态流。
     */
    val capturePreventorState: StateFlow<CapturePreventorStateValue>

    /**
     * 更新当前状态值。
     *
     * @param value 新的状态值
     */
    suspend fun updateCapturePreventorState(value: CapturePreventorStateValue)
}
