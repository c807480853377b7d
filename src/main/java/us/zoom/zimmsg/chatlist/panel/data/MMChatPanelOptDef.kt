/*
 * Defines the fixed set of chat-list panel options, each wrapping a ChatPanelOpt with its tag,
 * title string, normal and custom icon drawables, minimum count and indicator flag. fromName looks
 * entries up by the key of their ChatPanelOpt, and toString prints each entry with its label and
 * position. Several entries take minCount from PanelOptDefaults.count() rather than a literal 1.
 * CUSTOMIZE is the only entry that also sets an unread type and an order.
 */
package us.zoom.zimmsg.chatlist.panel.data

import us.zoom.videomeetings.R

enum class MMChatPanelOptDef(@Transient val item: ChatPanelOpt) {
    STARRED(ChatPanelOpt(
        tag = MMCLPanelOptTag.STARRED,
        titleResId = R.string.zm_starred_list_head_txt_65147,
        iconResId = R.drawable.ic_im_chatlist_panel_starred,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_starred,
        minCount = 1,
        hasIndicator = false,
    )),
    FOLDERS(ChatPanelOpt(
        tag = MMCLPanelOptTag.FOLDERS,
        titleResId = R.string.zm_mm_header_folder_357393,
        iconResId = R.drawable.ic_im_chatlist_panel_folders,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_folders,
        minCount = 1,
        hasIndicator = false,
    )),
    MENTIONS(ChatPanelOpt(
        tag = MMCLPanelOptTag.MENTIONS,
        titleResId = R.string.zm_im_chatlist_panel_opt_mention_552428,
        iconResId = R.drawable.ic_im_chatlist_panel_mentions,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_mentions,
        minCount = 1,
        hasIndicator = true,
    )),
    SharedSpaces(ChatPanelOpt(
        tag = MMCLPanelOptTag.SHARED_SPACES,
        titleResId = R.string.zm_shared_spaces_title_525481,
        iconResId = R.drawable.ic_im_chatlist_panel_shared_spaces,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_shared_spaces,
        minCount = PanelOptDefaults.count(),
        hasIndicator = false,
    )),
    DRAFTS(ChatPanelOpt(
        tag = MMCLPanelOptTag.DRAFTS,
        titleResId = R.string.zm_scheduled_message_tab_drafts_479453,
        iconResId = R.drawable.ic_im_chatlist_panel_drafts,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_drafts,
        minCount = 1,
        hasIndicator = false,
    )),
    /**
     * Uses the same title and icons as DRAFTS, so only the tag tells the two entries apart.
     */
    DRAFTS_AND_SENT(ChatPanelOpt(
        tag = MMCLPanelOptTag.DRAFTS_AND_SENT,
        titleResId = R.string.zm_scheduled_message_tab_drafts_479453,
        iconResId = R.drawable.ic_im_chatlist_panel_drafts,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_drafts,
        minCount = 1,
        hasIndicator = false,
    )),
    BOOKMARKS(ChatPanelOpt(
        tag = MMCLPanelOptTag.BOOKMARKS,
        titleResId = R.string.zm_title_bookmark,
        iconResId = R.drawable.ic_im_chatlist_panel_bookmarks,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_bookmarks,
        minCount = PanelOptDefaults.count(),
        hasIndicator = false,
    )),
    FILES(ChatPanelOpt(
        tag = MMCLPanelOptTag.FILES,
        titleResId = R.string.zm_mm_lbl_group_files,
        iconResId = R.drawable.ic_im_chatlist_panel_files,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_files,
        minCount = PanelOptDefaults.count(),
        hasIndicator = false,
    )),
    REMINDERS(ChatPanelOpt(
        tag = MMCLPanelOptTag.REMINDERS,
        titleResId = R.string.zm_mm_lbl_group_reminders_285622,
        iconResId = R.drawable.ic_im_chatlist_panel_reminders,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_reminders,
        minCount = PanelOptDefaults.count(),
        hasIndicator = true,
    )),
    EXTERNAL_REQUESTS(ChatPanelOpt(
        tag = MMCLPanelOptTag.EXTERNAL_REQUESTS,
        titleResId = R.string.zm_mm_opt_external_860337,
        iconResId = R.drawable.ic_im_chatlist_panel_contact_request,
        customIconResId = R.drawable.ic_im_chatlist_panel_custom_contact_requests,
        minCount = PanelOptDefaults.count(),
        hasIndicator = true,
    )),
    /**
     * CUSTOMIZE passes -1 in place of a custom drawable resource and has minCount 0. Its order is
     * Int.MAX_VALUE, the largest Int, so no other option can have a higher order.
     */
    CUSTOMIZE(ChatPanelOpt(
        tag = MMCLPanelOptTag.CUSTOM,
        titleResId = R.string.zm_mm_opt_customize,
        iconResId = R.drawable.ic_im_chatlist_panel_custom,
        customIconResId = -1,
        minCount = 0,
        hasIndicator = false,
        unreadType = UnreadType.NORMAL,
        order = Int.MAX_VALUE,
    )),
    ;

    companion object {
        /**
         * Compares against item.key, not the constant's name, so "STARRED" finds STARRED only if
         * its key equals that text. Returns the first match in declaration order, or null when
         * nothing matches.
         */
        fun fromName(name: String): MMChatPanelOptDef? {
            values().forEach {
                if (it.item.key == name) {
                    return it
                }
            }
            return null
        }
    }

    /**
     * Prints the constant name with its option label and position, as NAME(label@position), using
     * whatever item.label and item.position hold at call time.
     */
    override fun toString(): String {
        return "$name(${item.label}@${item.position})"
    }
}
