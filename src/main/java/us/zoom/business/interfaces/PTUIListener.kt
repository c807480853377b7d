package us.zoom.business.interfaces

/**
 * Listens to the client engine's UI events (PTUI): app events, custom events, the data network and
 * buddy info; a listener overrides the ones it needs.
 */
interface PTUIListener {
    fun onPTAppEvent(eventId: Int, args: Long) {}

    fun onPTAppCustomEvent(eventId: Int, args: Long) {}

    fun onDataNetworkStatusChanged(connected: Boolean) {}

    fun onBuddyInfoUpdate(presenceChangeJids: List<String>?, infoChangeJids: List<String>?) {}
}
