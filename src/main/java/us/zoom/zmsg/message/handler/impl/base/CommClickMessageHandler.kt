package us.zoom.zmsg.message.handler.impl.base

import androidx.fragment.app.Fragment
import us.zoom.zmsg.message.handler.itf.base.IClickMessageHandler

/** The taps of a message list shown in [fragment]; a subclass says which messages and whether in a thread. */
abstract class CommClickMessageHandler(protected val fragment: Fragment) : IClickMessageHandler {
    abstract fun isThreadMode(): Boolean
}
