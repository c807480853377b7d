package us.zoom.component.features.webwhiteboard.business

import us.zoom.component.features.webwhiteboard.api.WebWbObserver

/**
 * Forwards each callback to the observers through [WebWbDispatcher].
 */
class ZmWebWbInterface(private val dispatcher: WebWbDispatcher) :
    WebWbObserver {

    /**
     * Every callback forwards its arguments unchanged through the same dispatcher.
     */
    override fun onWebWBStateChanged(state: Int, id: String, userId: Long) {
        dispatcher.dispatchToObservers {
            onWebWBStateChanged(state, id, userId)
        }
    }

    /**
     * fileName and data go to observers as received; nothing here checks or copies them.
     */
    override fun onExportFile(fileName: String, data: ByteArray) {
        dispatcher.dispatchToObservers {
            onExportFile(fileName, data)
        }
    }

    override fun showCloudWhiteboardUI(show: Boolean) {
        dispatcher.dispatchToObservers {
            showCloudWhiteboardUI(show)
        }
    }

    override fun onTrySharePTWhiteboard() {
        dispatcher.dispatchToObservers {
            onTrySharePTWhiteboard()
        }
    }

    companion object {
        private const val TAG = "ZmWebWbInterface"
    }
}
