/*
 * Supplies the web service controller for ContainerApi, built lazily from the constructor's
 * context and scope; the first access creates a ZmWebServiceCtrl, and every later access returns
 * that same instance.
 */
package us.zoom.component.sdk.commonsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.commonsdk.api.container.ContainerApi
import us.zoom.component.sdk.commonsdk.api.webservice.WebServiceApi
import us.zoom.component.sdk.commonsdk.scene.webservice.ZmWebServiceCtrl

class ZmControlsContainer(
    appCtx: Context,
    mainScope: CoroutineScope,
) : ContainerApi {
    companion object {
        private const val TAG = "ZmControlsContainer"
    }

    override val webServiceCtrl: WebServiceApi by lazy { ZmWebServiceCtrl(appCtx, mainScope) }

}
