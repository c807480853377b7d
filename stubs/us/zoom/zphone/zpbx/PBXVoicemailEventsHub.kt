// Stand-in for the phone engine's voicemail events (the engine is not part of this build): which
// encrypted voicemails this device can decrypt, once the user's persistent auth is set up, and the
// engine's calls for a refresh of the shown voicemails or for the list of them. With no engine the
// auth is never set up, no voicemail has a decrypt state, and no event comes, so it keeps no
// listener and no item.
package us.zoom.zphone.zpbx

import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.zpbx.ui.CallHistoryItem

object PBXVoicemailEventsHub {

    open class DefaultListener : IEventListener {
        /** The decrypt state of shown voicemails changed: show them again. */
        open fun onRefreshRequired() {}

        /** The engine asks for the voicemails shown now. */
        open fun onNotifyRequest() {}
    }

    @JvmStatic
    fun getInstance(): PBXVoicemailEventsHub = this

    @Suppress("UNUSED_PARAMETER")
    fun addListener(listener: DefaultListener) {}

    @Suppress("UNUSED_PARAMETER")
    fun removeListener(listener: DefaultListener) {}

    /** Hands the engine the voicemails shown now. */
    @Suppress("UNUSED_PARAMETER")
    fun updateItems(items: List<CallHistoryItem>) {}

    fun isPersistentAuthInitialized(): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun hasDecryptState(voicemailId: String?): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun canDecrypt(voicemailId: String?): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun hasDecryptDevice(voicemailId: String?): Boolean = false

    /** Asks the engine whether these voicemails can be decrypted here. */
    @Suppress("UNUSED_PARAMETER")
    fun requestCanDecrypt(items: List<CallHistoryItem>) {}
}
