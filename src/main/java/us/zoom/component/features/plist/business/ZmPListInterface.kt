/*
 * Implements PListObserver and relays each of its three callbacks, with unchanged arguments, to
 * the registered observers through the dispatcher's dispatchToObservers.
 */
package us.zoom.component.features.plist.business

import us.zoom.component.features.plist.api.PListObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

class ZmPListInterface(private val dispatcher: ObserverDispatcher<PListObserver>) : PListObserver {
    companion object {
        private const val TAG: String = "ZmPListInterface"
    }

    /**
     * The searchKeys list is passed on as given, so every observer receives the same list
     * instance.
     */
    override fun onPListUserStatusChanged(searchKeys: List<String>) {
        dispatcher.dispatchToObservers { it.onPListUserStatusChanged(searchKeys) }
    }

    override fun onPListBodyDataChanged() {
        dispatcher.dispatchToObservers { it.onPListBodyDataChanged() }
    }

    override fun onPListHeaderDataChanged() {
        dispatcher.dispatchToObservers { it.onPListHeaderDataChanged() }
    }
}
