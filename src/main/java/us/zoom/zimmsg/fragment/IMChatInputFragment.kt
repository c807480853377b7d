package us.zoom.zimmsg.fragment

import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.fragment.MMChatInputFragment
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The team chat's chat input: the shared input on this module's messenger.
 */
class IMChatInputFragment : MMChatInputFragment() {

    override fun getMessengerInst(): MessengerInstance = MessengerModule.getInstance()
}
