/*
 * Implements WebServiceApi by giving callers one native web-service bridge, built on first request
 * and shared by every later call.
 */
package us.zoom.component.sdk.commonsdk.scene.webservice

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.commonsdk.api.webservice.WebServiceApi
import us.zoom.component.sdk.commonsdk.api.webservice.WebServiceNativeApi
import us.zoom.component.sdk.commonsdk.jni.ZmWebServiceNative

class ZmWebServiceCtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope
) : WebServiceApi {
    companion object {
        private const val TAG = "ZmWebServiceCtrl"
    }

    /**
     * The default synchronized lazy mode means concurrent first calls still construct just one
     * ZmWebServiceNative.
     */
    private val lazyWebServiceNative: WebServiceNativeApi by lazy {
        ZmWebServiceNative()
    }

    override fun getWebServiceNative(): WebServiceNativeApi {
        return lazyWebServiceNative
    }
}
