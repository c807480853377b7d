package us.zoom.zmsg.message.handler.impl.opt

import androidx.fragment.app.Fragment
import us.zoom.zmsg.message.handler.itf.opt.OptionCallback
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemContext
import us.zoom.zmsg.view.mm.message.AbsMessageView

/** A link of a chain of [OptionCallback]s: by default it passes the action on to [next]. */
open class OptionCallbackImpl(private val next: OptionCallback?) : OptionCallback {
    override fun onActionClick(
        fragment: Fragment,
        listener: AbsMessageView.MessageActionListener,
        action: MessageItemAction,
        context: MessageItemContext
    ): Boolean = next?.onActionClick(fragment, listener, action, context) ?: false
}
