/*
 * Handles context menus for a comm message list. On a request it builds items with
 * buildContextMenuItems, filters them through the policy's config or the handler's supported
 * actions, and appends provider items. It then sorts the items by action and shows a
 * SimpleContextMenuDialog whose taps go to handleMenuItem. buildContextMenuItems returns null
 * here, so no menu appears unless a subclass supplies items. Scrolling, long click, the reaction
 * panel and the message rect are no-ops here.
 */
package us.zoom.zmsg.fragment.comm

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.zimmsg.comm.CommMsgListPolicy
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.message.handler.impl.base.BaseMessageContextHandler
import us.zoom.zmsg.view.BaseContextMenuDialog
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem

open class MMCommMsgListContextMenuHandler(
    msgContext: MessageContext,
    handler: MessageHandler?,
    private val policy: CommMsgListPolicy
) : BaseMessageContextHandler(msgContext, handler), DeepLinkHost {

    private fun onMenuItemClick(
        menuAdapter: ContextMenuAdapter,
        message: MMMessageItem,
        view: View?,
        which: Int
    ) {
        // A null item at the tapped position is ignored.
        val menuItem = menuAdapter.getItem(which) ?: return
        handleMenuItem(menuItem, message)
    }

    override fun onShowContextMenu(message: MMMessageItem?): Boolean {
        // Any open menu is dismissed first, even when this call then returns false.
        dismissContextMenu()

        message ?: return false

        val activity = hostActivity() ?: return false

        val menuItems = buildContextMenuItems(activity, message) ?: return false

        val config = policy.contextMenuConfig()

        // In whitelist mode an item stays if its action is a common action or is listed for this
        // message type. A type with no entry allows only the common actions.
        if (config.isWhitelistMode()) {
            // Keep only the actions the config allows for every message or for this message type
            menuItems.retainAll {
                config.commonActions().contains(it.action)
                        || config.actionsByMessageType()[message.messageType]?.contains(it.action) ?: false
            }
        } else {
            // Keep only the actions the message handler supports
            val supports = messageHandler?.supportInfoMap()?.keys
            menuItems.retainAll {
                supports?.contains(it.action) ?: false
            }
        }

        // Provider items are added after filtering, so they bypass both filters. Providers that
        // return null add nothing.
        config.extraMenuItemProviders().forEach {
            it.invoke(message)?.let { menu -> menuItems.add(menu) }
        }

        val menuAdapter = ContextMenuAdapter(activity, this)

        // Items are ordered by ascending action code, so actions 9, 2 and 5 display as 2, 5, 9.
        menuItems.sortWith { o, o1 -> o.action - o1.action }

        menuAdapter.addAll(menuItems)

        val contextMenuDialog: BaseContextMenuDialog = SimpleContextMenuDialog.builder(activity)
            .setAdapter(menuAdapter) { view, which -> onMenuItemClick(menuAdapter, message, view, which) }
            .build()

        contextMenuDialog.show(activity.supportFragmentManager)

        // The dialog is kept so the next dismissContextMenu call can close it.
        menuDialog = contextMenuDialog

        return true
    }

    override fun scrollToMessage(message: MMMessageItem?, offset: Int) {}

    override fun onLongClickMessage(view: View?, message: MMMessageItem?) {}

    override fun showReactionEmojiPanel(
        view: View?,
        windowOffset: Int,
        message: MMMessageItem,
        fileId: String?,
        emoji: CharSequence?
    ) {
    }

    override fun getMessageRect(message: MMMessageItem?): Rect? {
        return null
    }

    override fun buildContextMenuItems(activity: FragmentActivity, message: MMMessageItem?): ArrayList<ContextMenuItem>? {
        return null
    }

    /**
     * Keeps the handler so getChatAppPicture can resolve chat-app shortcut pictures through the
     * handler's messengerInst.
     */
    private class ContextMenuAdapter internal constructor(
        activity: ZMActivity?,
        handler: MMCommMsgListContextMenuHandler
    ) : ActivityListAdapter<ContextMenuItem?>(activity) {
        val handler: MMCommMsgListContextMenuHandler

        override fun getChatAppPicture(chatAppInfo: Any?): String {
            return BuddyAvatarHelper.getChatAppShortCutPicture(
                handler.messengerInst,
                chatAppInfo
            )
        }

        init {
            this.handler = handler
        }
    }
}
