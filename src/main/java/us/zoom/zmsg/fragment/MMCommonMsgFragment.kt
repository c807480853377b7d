package us.zoom.zmsg.fragment

import com.belrozo.videobox.ptapp.IMProtos
import androidx.fragment.app.FragmentActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.zimmsg.comm.CommMsgListPolicy
import us.zoom.zmsg.deeplink.DeepLinkAction
import us.zoom.zmsg.deeplink.DeepLinkProcessor
import us.zoom.zmsg.deeplink.DeepLinkViewModel
import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.message.handler.itf.base.IClickMessageHandler
import us.zoom.zmsg.message.handler.itf.base.IContextMenuHandler
import us.zoom.zmsg.message.handler.itf.base.IMessageListHandler
import us.zoom.zmsg.message.handler.impl.opt.OptionCallbackImpl
import us.zoom.zmsg.message.handler.itf.base.BaseListener
import us.zoom.zmsg.message.handler.itf.base.BaseMessageHandler
import us.zoom.zmsg.message.handler.itf.opt.ActionCallback
import us.zoom.zmsg.message.handler.itf.opt.ActionListProvider
import us.zoom.zmsg.message.handler.itf.opt.ChatInputCallback
import us.zoom.zmsg.message.handler.itf.opt.IOptionalMessageHandler
import us.zoom.zmsg.message.handler.itf.opt.MessageOptionListener
import us.zoom.zmsg.message.handler.itf.opt.OptionCallback
import us.zoom.zmsg.message.handler.itf.opt.OptionListener
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.model.SingleEvent
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.mm.FileMenuItem
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageClickData
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData
import us.zoom.zmsg.view.mm.message.AbsMessageView

/**
 * The base of the chat's message screens: it keeps the screen's message handler and menu config
 * and hands a message view's actions to the screen's own handler; the screen says how its messages
 * are made, found, updated and removed.
 */
abstract class MMCommonMsgFragment : ZMDialogFragment(), MessageContext, AbsMessageView.MessageActionListener {

    /** The actions the screen's menus offer; made by [initMenuConfig]. */
    var messageHandler: MessageHandler? = null

    private val messageActionConfig = CommMsgListPolicy()

    /** Hands the message views' actions to the screen's optional handler. */
    val messageActionHandler: MessageActionHandler by lazy {
        MessageActionHandler(createOptionalHandler())
    }

    fun getMessageActionConfig(): CommMsgListPolicy = messageActionConfig

    open fun getLogTag(): String = javaClass.simpleName

    abstract fun getDeepLinkProcessor(): DeepLinkProcessor

    open fun getDeepLinkViewModel(): DeepLinkViewModel? = null

    abstract fun initMenuConfig()

    abstract fun initViewStyle()

    abstract fun createContextMenuHandler(): IContextMenuHandler

    abstract fun createClickHandler(): IClickMessageHandler

    abstract fun createOptionalHandler(): IOptionalMessageHandler

    abstract fun createMessageListHandler(): IMessageListHandler?

    abstract fun getFileMenuItems(message: MMMessageItem, activity: FragmentActivity?, file: MMZoomFile): List<FileMenuItem>

    abstract fun showGroupPreview(sessionId: String, linkId: String, groupInfo: IMProtos.PrevewGroupInfo)

    abstract fun createMessageItem(message: ZoomMessage): MMMessageItem?

    abstract fun updateMessageItem(item: MMMessageItem, incrementUpdate: Boolean)

    abstract fun removeMessageItem(item: MMMessageItem)

    abstract fun findMessageItem(sessionId: String?, messageId: String?): MMMessageItem?

    abstract fun obtainMessageHandler(): MessageHandler?

    abstract fun onRequestError(errCode: Int)

    abstract fun onDeepLinkEvent(event: SingleEvent<DeepLinkAction>)

    /** The screen's message handler when it is a [type]; none otherwise. */
    fun getMessageHandler(type: Class<*>): MessageHandler? = messageHandler?.takeIf { type.isInstance(it) }

    // The handlers a screen with a chat input makes for its messages (none on a plain message list).

    open fun createOptionCallback(): OptionCallback? = null

    open fun createOptionCallbackChain(): OptionCallbackImpl? = null

    open fun createOptionListener(): OptionListener? = null

    open fun createBaseListener(): BaseListener? = null

    open fun createBaseMessageHandler(): BaseMessageHandler? = null

    open fun createMessageOptionListener(): MessageOptionListener? = null

    open fun createChatInputCallback(): ChatInputCallback? = null

    open fun createActionCallback(): ActionCallback? = null

    open fun createActionListProvider(): ActionListProvider? = null

    /** Gives an action its screen's optional handler when that handler takes it. */
    inner class MessageActionHandler(val optional: IOptionalMessageHandler) {
        fun handleAction(action: MessageItemAction?, data: MessageItemData): Boolean {
            if (action == null || data !is MessageClickData) return false
            if (!optional.getSupportedActions().contains(action)) return false
            return optional.handle(this@MMCommonMsgFragment, this@MMCommonMsgFragment, action, data)
        }
    }
}
