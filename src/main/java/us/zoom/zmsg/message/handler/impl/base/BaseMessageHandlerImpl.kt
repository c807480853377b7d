package us.zoom.zmsg.message.handler.impl.base

import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.handler.itf.base.BaseMessageHandler
import us.zoom.zmsg.msgapp.MessengerInstance

/** The base of a screen's [BaseMessageHandler]: the screen's messenger, and whether it can chat. */
abstract class BaseMessageHandlerImpl(private val context: MessageContext) : BaseMessageHandler {

    fun getMessengerInst(): MessengerInstance = context.getMessengerInst()

    /** Chat is available while the messenger is signed in. */
    fun isChatAvailable(): Boolean = getMessengerInst().zoomMessenger != null
}
