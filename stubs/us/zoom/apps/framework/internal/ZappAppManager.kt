// Stand-in for the apps framework's engine (the native zApp libraries behind ZappCommonJni, which
// are not available here): it knows no lab app, and opening an app reaches no engine, so no
// result comes back. The last request and the sink it came with are kept for a test to read.
package us.zoom.apps.framework.internal

import us.zoom.apps.framework.internal.sink.SinkCallback
import us.zoom.zapp.common.jni.OpenAppRequest
import us.zoom.zapp.protos.ZappProtos

class ZappAppManager private constructor() {

    private val handlers = HashMap<String, AppHandler>()

    /** How many apps were asked to open, and the last request with its sink. */
    var openCount = 0
        private set
    var lastOpenRequest: OpenAppRequest? = null
        private set
    var lastOpenSink: SinkCallback? = null
        private set

    fun getAppHandler(businessKey: String): AppHandler = handlers.getOrPut(businessKey) { AppHandler() }

    inner class AppHandler {

        /** No lab apps are known without the engine: an empty app info. */
        fun getAppInLabByIndex(index: Int): ZappProtos.ZoomLabAppInfo =
            ZappProtos.ZoomLabAppInfo.newBuilder().build()

        /** No engine opens the app; false, and no result reaches the sink. */
        fun openApp(request: OpenAppRequest, sink: SinkCallback): Boolean {
            openCount++
            lastOpenRequest = request
            lastOpenSink = sink
            return false
        }
    }

    companion object {
        private val instance = ZappAppManager()

        @JvmStatic
        fun getInstance(): ZappAppManager = instance
    }
}
