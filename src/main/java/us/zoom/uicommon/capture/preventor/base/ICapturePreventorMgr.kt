/*
 * Consumer-facing contract that pairs initialize, which takes a factory rather than a ready API,
 * with release. State is exposed only through the read-only client view.
 */
package us.zoom.uicommon.capture.preventor.base

import androidx.annotation.Keep
import us.zoom.uicommon.capture.preventor.api.CapturePreventorApi
import us.zoom.uicommon.capture.preventor.di.CapturePreventorDi
import us.zoom.uicommon.capture.preventor.state.ICapturePreventorStateClient

/**
 * 外部使用的主接口。
 *
 * - `initialize`：注入 [CapturePreventorApi]
 * - `release`：释放所有资源
 * - 提供只读状态、DI 容器访问等
 */
@Keep
interface ICapturePreventorMgr {

    val api: CapturePreventorApi?

    val di: CapturePreventorDi

    val state: ICapturePreventorStateClient

    fun initialize(apiGenerater: () -> CapturePreventorApi)

    fun release()
}
