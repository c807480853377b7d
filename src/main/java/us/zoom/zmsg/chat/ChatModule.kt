package us.zoom.zmsg.chat

import us.zoom.core.interfaces.ZmModule

/**
 * The chat module a chat app's jump service creates for its mainboard.
 */
abstract class ChatModule : ZmModule
