package us.zoom.zmsg.message.handler.impl.opt

import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.handler.itf.opt.MessageOptionListener

/** The base of the [MessageOptionListener] of [context], the screen whose messages are selected. */
abstract class MessageOptionListenerImpl(val context: MessageContext) : MessageOptionListener
