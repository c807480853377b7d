package us.zoom.component.features.plist.business

import us.zoom.component.features.plist.api.PListObserver

/**
 * Each callback is re-issued through dispatcher.dispatchToObservers with the same arguments;
 * nothing is filtered here.
 */
class ZmPListInterface(private val dispatcher: ObserverDispatcher) : PListObserver {
    companion object {
        private const val TAG: String = "ZmPListInterface"
    }

    override fun onPListUserStatusChanged(searchKeys: List<String>) {
        dispatcher.dispatchToObservers { onPListUserStatusChanged(searchKeys) }
    }

    override fun onPListBodyDataChanged() {
        dispatcher.dispatchToObservers { onPListBodyDataChanged() }
    }

    override fun onPListHeaderDataChanged() {
        dispatcher.dispatchToObservers { onPListHeaderDataChanged() }
    }
}
