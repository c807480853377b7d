package us.zoom.zmsg.message.handler.impl.base

import androidx.fragment.app.Fragment
import us.zoom.zmsg.message.handler.itf.base.IMessageListHandler

/** The base of a message list's handler in [fragment]. */
abstract class BaseMessageListHandler(protected val fragment: Fragment) : IMessageListHandler
