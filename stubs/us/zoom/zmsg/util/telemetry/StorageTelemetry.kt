// Stand-in for the chat's storage usage telemetry (not part of this build): the events go to the
// usage server through the native engine; without it there is nowhere to send them, so they are
// dropped.
package us.zoom.zmsg.util.telemetry

import us.zoom.zmsg.msgapp.MessengerInstance

class StorageTelemetry {
    companion object {
        /** The user cleared the app's cache on the manage-storage page. */
        @JvmStatic
        fun reportClearCache(inst: MessengerInstance) {
        }

        /** The user cleared the downloaded chat files on the manage-storage page. */
        @JvmStatic
        fun reportClearChatFiles(inst: MessengerInstance) {
        }
    }
}
