package us.zoom.zimmsg.comm

import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem

/** What a chat's message list allows: the actions its messages' context menus offer. */
open class CommMsgListPolicy {
    private val contextMenuConfig = ContextMenuConfig()

    fun contextMenuConfig(): ContextMenuConfig = contextMenuConfig

    /** The same config, under the name the lists set it by. */
    fun getMenuOptionConfig(): ContextMenuConfig = contextMenuConfig

    /**
     * Outside whitelist mode a menu keeps the actions the list's handler supports; in it, only the
     * actions allowed for every message or for the message's type. Extra rows are added either way.
     */
    class ContextMenuConfig {
        private var whitelistMode = false
        private val commonActions = mutableSetOf<Int>()
        private val actionsByMessageType = mutableMapOf<Int, MutableSet<Int>>()
        private val extraMenuItemProviders = mutableListOf<(MMMessageItem) -> ContextMenuItem?>()

        fun isWhitelistMode(): Boolean = whitelistMode

        private var transMsgState = false
        private val ignoredActions = mutableSetOf<Int>()

        /** Whether the menus offer the translated-message state (set by the message lists). */
        fun isTransMsgState(): Boolean = transMsgState

        fun setTransMsgState(enabled: Boolean) {
            transMsgState = enabled
        }

        fun getIgnoredActions(): MutableSet<Int> = ignoredActions

        fun setEnabled(enabled: Boolean) {
            whitelistMode = enabled
        }

        fun commonActions(): Set<Int> = commonActions

        /** The actions allowed for every message. */
        fun getActionTypes(): MutableSet<Int> = commonActions

        fun actionsByMessageType(): Map<Int, Set<Int>> = actionsByMessageType

        /** Allows [actions] for messages of each of [types]. */
        fun addMessageTypes(types: List<Int>, actions: Set<Int>) {
            types.forEach { actionsByMessageType.getOrPut(it) { mutableSetOf() }.addAll(actions) }
        }

        fun extraMenuItemProviders(): List<(MMMessageItem) -> ContextMenuItem?> = extraMenuItemProviders

        fun getExtraMenuItems(): MutableList<(MMMessageItem) -> ContextMenuItem?> = extraMenuItemProviders
    }
}
