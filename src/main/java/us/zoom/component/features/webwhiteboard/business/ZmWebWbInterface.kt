/*
 * Acts as one WebWbObserver that passes each whiteboard callback, with its arguments unchanged, to
 * the dispatcher's dispatchToObservers as a lambda repeating that call on each observer it
 * receives. ZmWebWbDIContainer builds it with the same dispatcher it gives WebWbController, so
 * both work with one observer set.
 */
package us.zoom.component.features.webwhiteboard.business

import us.zoom.component.features.webwhiteboard.api.WebWbObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

/**
 * Forwards each callback to the observers through [ObserverDispatcher].
 */
class ZmWebWbInterface(private val dispatcher: ObserverDispatcher<WebWbObserver>) :
    WebWbObserver {

    override fun onWebWBStateChanged(state: Int, id: String, userId: Long) {
        dispatcher.dispatchToObservers {
            it.onWebWBStateChanged(state, id, userId)
        }
    }

    /**
     * The same byte array reference goes to every observer; nothing here copies it.
     */
    override fun onExportFile(fileName: String, data: ByteArray) {
        dispatcher.dispatchToObservers {
            it.onExportFile(fileName, data)
        }
    }

    override fun showCloudWhiteboardUI(show: Boolean) {
        dispatcher.dispatchToObservers {
            it.showCloudWhiteboardUI(show)
        }
    }

    override fun onTrySharePTWhiteboard() {
        dispatcher.dispatchToObservers {
            it.onTrySharePTWhiteboard()
        }
    }

    companion object {
        private const val TAG = "ZmWebWbInterface"
    }
}
