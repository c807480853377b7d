/*
 * Builds the plist objects lazily, each on first access, and wires them into one graph: a single
 * main-thread scope backs one observer dispatcher, which the interface object and the page
 * controller both share.
 */
package us.zoom.component.features.plist.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.features.plist.api.PListObserver
import us.zoom.component.features.plist.business.ZmPListInterface
import us.zoom.component.features.plist.controller.ZmPListPageController
import us.zoom.component.features.plist.globals.PListGlobals
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

class ZmPListDIContainer {
    companion object {
        private const val TAG = "ZmPListDIContainer"
    }

    val mainScope: CoroutineScope by lazy {
        MainScope()
    }

    /**
     * The dispatcher runs on mainScope and is shared by interf and plistCtrl.
     */
    val dispatcher: ObserverDispatcher<PListObserver> by lazy {
        ObserverDispatcher(TAG, mainScope)
    }

    /**
     * This is not cached, so each read asks PListGlobals again.
     */
    val context: Context
        get() = PListGlobals.getContext()

    val interf: PListObserver by lazy {
        ZmPListInterface(dispatcher)
    }

    val plistCtrl: ZmPListPageController by lazy {
        // The context is resolved before the api and the dispatcher.
        val appContext = context
        ZmPListPageController(PListGlobals.getPListApi(), dispatcher, appContext)
    }

}
