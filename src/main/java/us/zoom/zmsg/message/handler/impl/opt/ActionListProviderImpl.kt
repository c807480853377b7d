package us.zoom.zmsg.message.handler.impl.opt

import us.zoom.zmsg.fragment.MMCommonMsgFragment
import us.zoom.zmsg.message.handler.itf.opt.ActionListProvider
import us.zoom.zmsg.view.mm.MessageItemAction

/** The actions [fragment] offers: those its own optional handler takes. */
open class ActionListProviderImpl(private val fragment: MMCommonMsgFragment) : ActionListProvider {
    override fun getActions(): List<MessageItemAction> = fragment.messageActionHandler.optional.getSupportedActions()
}
