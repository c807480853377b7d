/*
 * A single shared object that forwards initialize, release and the di entry points to one manager
 * created with it, so every caller works with that manager's state.
 */
package us.zoom.uicommon.capture.preventor

import us.zoom.uicommon.capture.preventor.api.CapturePreventorApi
import us.zoom.uicommon.capture.preventor.base.CapturePreventorMgrImpl
import us.zoom.uicommon.capture.preventor.di.CapturePreventorDi

/** The app's one capture preventor. */
object CapturePreventor {
    private val mgr = CapturePreventorMgrImpl()

    fun initialize(apiGenerater: () -> CapturePreventorApi) {
        mgr.initialize(apiGenerater)
    }

    fun release() {
        mgr.release()
    }

    /**
     * Read from the manager on each access rather than stored here.
     */
    val di: CapturePreventorDi
        get() = mgr.di
}
