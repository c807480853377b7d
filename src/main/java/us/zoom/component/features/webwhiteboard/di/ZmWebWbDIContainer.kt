/*
 * Wires the web whiteboard parts together as lazily created values held once per container. One
 * main-thread coroutine scope feeds one observer dispatcher, which both the forwarding observer
 * and the controller share.
 */
package us.zoom.component.features.webwhiteboard.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.features.webwhiteboard.WebWbManager
import us.zoom.component.features.webwhiteboard.api.WebWbApi
import us.zoom.component.features.webwhiteboard.api.WebWbObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.features.webwhiteboard.business.ZmWebWbInterface
import us.zoom.component.features.webwhiteboard.controller.WebWbController

class ZmWebWbDIContainer {
    val mainScope: CoroutineScope by lazy { MainScope() }

    val dispatcher: ObserverDispatcher<WebWbObserver> by lazy {
        ObserverDispatcher("ZmWebWbDIContainer", mainScope)
    }

    val interf: WebWbObserver by lazy {
        ZmWebWbInterface(dispatcher)
    }

    /**
     * Built on first access with the api and context that WebWbManager returns at that moment;
     * this instance keeps those values and does not see later changes to them.
     */
    val webWbCtrl: WebWbController by lazy {
        WebWbController(api, dispatcher, context)
    }

    val api: WebWbApi
        get() = WebWbManager.api

    val context: Context
        get() = WebWbManager.context

    companion object {
        private const val TAG = "ZmWebWbDIContainer"
    }
}
