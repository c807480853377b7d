/*
 * Implements WebWbCtrl by returning one ZmWebWbNative as the WebWbApi, built on the first getWebWb
 * call and reused afterwards.
 */
package us.zoom.component.sdk.meetingsdk.scene.webwhiteboard

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.webwhiteboard.WebWbApi
import us.zoom.component.sdk.meetingsdk.api.webwhiteboard.WebWbCtrl
import us.zoom.component.sdk.meetingsdk.jni.webwhiteboard.ZmWebWbNative

class ZmWebWbCtrl (
    appCtx: Context,
    mainScope: CoroutineScope
) :WebWbCtrl {
    companion object {
        private const val TAG = "ZmWebWbCtrl"
    }

    private val appContext = appCtx
    private val mainScope = mainScope

    /**
     * Default lazy is synchronized, so threads that race on the first call still share one
     * instance.
     */
    private val webWbNative = lazy { ZmWebWbNative() }

    override fun getWebWb(): WebWbApi {
        return webWbNative.value
    }

}
