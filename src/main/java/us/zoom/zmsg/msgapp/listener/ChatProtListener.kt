package us.zoom.zmsg.msgapp.listener

import us.zoom.core.interfaces.IEventListener

/** A listener of the chat engine's chat-protocol events, kept by a messenger's [us.zoom.zmsg.ptapp.callback.BaseMsgUI]. */
interface ChatProtListener : IEventListener
