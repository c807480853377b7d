/*
 * Builds the menus for a message in this module on top of MsgOpMenuManager. Action menus come from
 * IMMenusFactory and are followed by EmojiFilterAdapter, which removes items by action number.
 * Context menus add default and updatable providers, then CommonMesssageFilterAdapter prunes them.
 * Both filters read the messenger through the MenuArgs fragment and leave items untouched when no
 * messenger is available.
 */
package us.zoom.zimmsg.view.msgMenus

import us.zoom.zimmsg.view.msgMenus.factory.IMMenusFactory
import us.zoom.zmsg.view.mm.MessageActionItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem
import us.zoom.zmsg.view.mm.message.menus.ContextMenusProvider
import us.zoom.zmsg.view.mm.message.menus.DefaultContextMenus
import us.zoom.zmsg.view.mm.message.menus.MenuArgsGenerator
import us.zoom.zmsg.view.mm.message.menus.MenuItemsProvider
import us.zoom.zmsg.view.mm.message.menus.MenuModel
import us.zoom.zmsg.view.mm.message.menus.MenuParam
import us.zoom.zmsg.view.mm.message.menus.MessageMenus
import us.zoom.zmsg.view.mm.message.menus.MsgOpMenuManager
import us.zoom.zmsg.view.mm.message.menus.NeedsUpdateContextMenus
import us.zoom.zmsg.view.mm.message.menus.entity.MenuArgs
import us.zoom.zmsg.view.mm.message.menus.factory.CommonMenuModelFactory

class IMMsgOpMenuManager (mArgsGenerator: MenuArgsGenerator) :
    MsgOpMenuManager(
        mArgsGenerator,
    ) {
    /**
     * Only the default context menus are added here; filtering happens in the updatable list.
     */
    override fun <R : ContextMenusProvider.Param> addMessageMenus(
        menusList: MenusList<ContextMenusProvider, ContextMenuItem>,
        param: R,
    ) {
        menusList.add(DefaultContextMenus(param))
    }

    /**
     * When the factory returns null for this param, an empty menu list comes back and no filter
     * runs.
     */
    override fun buildMenuList(param: MessageMenus.Param): MenusList<MenuItemsProvider<MessageActionItem>, MessageActionItem> {

        val menuModel = IMMenusFactory.create(param)
        if (menuModel != null) {
            val contextMenus = MenusList<MenuItemsProvider<MessageActionItem>, MessageActionItem>(getMenusListArgs())
            contextMenus.add(menuModel)
            contextMenus.add(EmojiFilterAdapter(param))
            return contextMenus
        }

        return MsgOpMenuManager.emptyMenus()
    }

    /**
     * The common filter is added after NeedsUpdateContextMenus in the same list.
     */
    override fun <R : ContextMenusProvider.Param> addUpdatableMenus(
        menusList: MenusList<ContextMenusProvider, ContextMenuItem>,
        param: R,
    ) {
        menusList.add(NeedsUpdateContextMenus(param))
        menusList.add(CommonMesssageFilterAdapter(param))
    }

    class EmojiFilterAdapter<R : MenuParam>(private val param: R) : MenuItemsProvider<MessageActionItem> {
    override fun filterItems(
        items: MutableList<MessageActionItem>,
        args: MenuArgs,
    ) {
        // With no messenger, the method returns and every item stays.
        val zoomMessenger = args.getFragment().getMessengerInst().zoomMessenger ?: return
        val iterator = items.iterator()
        // Any copy option other than 1 strips every action 7 item. For example, option 0 on
        // actions [5, 7, 3, 7] leaves [5, 3].
        if (zoomMessenger.msgCopyGetOption() != 1) {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.action == 7) {
                    iterator.remove()
                }
            }
        }

        // only the first item with action 5 is removed
        if (!args.getFragment().getMessengerInst().isChatEmojiEnabled || zoomMessenger.isSelectedChatEmojiEnabled) {
            // This runs when chat emoji is disabled or when selected-chat emoji is enabled. It
            // needs a new iterator because the first pass may have used up the earlier one.
            val iterator = items.iterator()

            while (iterator.hasNext()) {
                if (iterator.next().action == 5) {
                    iterator.remove()
                    break
                }
            }
        }
    }
}

    class CommonMesssageFilterAdapter(private val param: ContextMenusProvider.Param) : ContextMenusProvider {

        override fun fill(items: MutableList<ContextMenuItem>, args: MenuArgs) {
            val zoomMessenger = args.getFragment().getMessengerInst().zoomMessenger ?: return
            // Any copy option other than 1 removes every item with action 21, 16 or 22.
            if (zoomMessenger.msgCopyGetOption() != 1) {
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.action == 21 || item.action == 16 || item.action == 22) {
                        iterator.remove()
                    }
                }
            }

            // drop every item with action 16 when the message has linked info
            val item = param.getMessageItem()
            // A null message item skips this step, because of the safe call.
            if (item?.linkedInfo != null) {
                items.removeAll { it.action == 16 }
            }
        }

        /**
         * The model comes from the common factory, not from IMMenusFactory.
         */
        override fun getModel(): MenuModel {
            return CommonMenuModelFactory.create()
        }
    }
}
