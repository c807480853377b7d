package us.zoom.zmsg.message.handler.impl.opt

import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.handler.itf.opt.ChatInputCallback

/** The base of the [ChatInputCallback] of [context], the screen that hosts the chat input. */
abstract class ChatInputCallbackImpl(val context: MessageContext) : ChatInputCallback
