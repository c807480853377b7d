package us.zoom.zmsg.message.handler.impl.base

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.message.handler.itf.base.IContextMenuHandler
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.BaseContextMenuDialog
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem

/**
 * What a message list does when a message is long-pressed: a subclass builds and shows the menu;
 * a chosen row's action goes to the list's [messageHandler]. At most one menu, [menuDialog], is open.
 */
abstract class BaseMessageContextHandler(
    protected val msgContext: MessageContext,
    protected val messageHandler: MessageHandler?
) : DeepLinkHost, IContextMenuHandler {

    /** The open menu, closed by [dismissContextMenu]. */
    protected var menuDialog: BaseContextMenuDialog? = null

    /** Shows the menu of [message]; false when none shows. */
    abstract override fun onShowContextMenu(message: MMMessageItem?): Boolean

    abstract fun scrollToMessage(message: MMMessageItem?, offset: Int)

    abstract fun onLongClickMessage(view: View?, message: MMMessageItem?)

    abstract fun showReactionEmojiPanel(
        view: View?,
        windowOffset: Int,
        message: MMMessageItem,
        fileId: String?,
        emoji: CharSequence?
    )

    abstract fun getMessageRect(message: MMMessageItem?): Rect?

    /** The rows of [message]'s menu, before the list's policy filters them; none means no menu. */
    abstract fun buildContextMenuItems(activity: FragmentActivity, message: MMMessageItem?): ArrayList<ContextMenuItem>?

    fun dismissContextMenu() {
        menuDialog?.dismissAllowingStateLoss()
        menuDialog = null
    }

    /** The activity that shows the list, when it is one of the app's. */
    protected fun hostActivity(): ZMActivity? = msgContext.getActivity() as? ZMActivity

    /** Asks the list's handler for the action of the chosen row. */
    protected fun handleMenuItem(menuItem: ContextMenuItem, message: MMMessageItem) {
        messageHandler?.handle(msgContext, menuItem.action, message)
    }

    override fun getMessengerInst(): MessengerInstance = msgContext.getMessengerInst()

    override fun getChatOption(): ChatOption = msgContext.getChatOption()

    override fun getNavContext(): NavContext = msgContext.getNavContext()
}
