/*
 * Host-side view of the capture preventor: a coroutine scope and an API that may be null, plus the
 * state host that allows updates.
 */
package us.zoom.uicommon.capture.preventor.base

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import us.zoom.uicommon.capture.preventor.api.CapturePreventorApi
import us.zoom.uicommon.capture.preventor.state.ICapturePreventorStateHost

/**
 * Host 接口。
 *
 * 暴露对外生命周期 scope，API 接口，State 存储主接口。
 */
@Keep
interface ICapturePreventorHost {

    val lifecycleScope: CoroutineScope?

    val api: CapturePreventorApi?

    val state: ICapturePreventorStateHost
}
