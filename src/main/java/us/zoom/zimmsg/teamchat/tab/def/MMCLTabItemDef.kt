/*
 * A fixed catalogue of chat-list tabs. Each entry wraps a TabContent holding a string key, a name
 * resource, an icon and a TabBadge; the badge's key repeats the tab key and its count starts at 0.
 * The key is the shared identity: findByTabKey resolves it back to an entry, and IAUiRouter builds
 * its page path from the DRAFTS key. tabKey and tabNameRes just read through to the wrapped
 * TabContent.
 */
package us.zoom.zimmsg.teamchat.tab.def

import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.tab.model.TabBadge
import us.zoom.zimmsg.teamchat.tab.model.TabContent

enum class MMCLTabItemDef(val tab: TabContent) {
    
    /**
     * Keys are plain strings compared exactly, so changing one here breaks every lookup that still
     * uses the old text.
     */
    ALL(
        TabContent(
            tabKey = "All",
            nameRes = R.string.zm_mm_cl_tab_item_all_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_all_custom,
            badgeInfo = TabBadge(
                tabKey = "All",
                0
            )
        )
    ),
    /**
     * The enum name differs from its key: findByTabKey needs "Mentions", not "Mention".
     */
    Mention(
        TabContent(
            tabKey = "Mentions",
            nameRes = R.string.zm_mm_cl_tab_item_mentions_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_mentions_custom,
            badgeInfo = TabBadge(
                tabKey = "Mentions",
                0
            )
        )
    ),
    /**
     * Found by the short key "DMs", not by the enum name.
     */
    DIRECTION_MESSAGES(
        TabContent(
            tabKey = "DMs",
            nameRes = R.string.zm_mm_cl_tab_item_direct_messages_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_dms_custom,
            badgeInfo = TabBadge(
                tabKey = "DMs",
                0
            )
        )
    ),
    CHANNELS(
        TabContent(
            tabKey = "Channels",
            nameRes = R.string.zm_mm_cl_tab_item_channels_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_channels_custom,
            badgeInfo = TabBadge(
                tabKey = "Channels",
                0
            )
        )
    ),
    /**
     * Keys may contain spaces and capitals, and lookups must reproduce them exactly: "Meeting
     * chats" matches, but "meeting chats" returns null.
     */
    MEETING_CHATS(
        TabContent(
            tabKey = "Meeting chats",
            nameRes = R.string.zm_mm_cl_tab_item_meeting_chats_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_meeting_chats_custom,
            badgeInfo = TabBadge(
                tabKey = "Meeting chats",
                0
            )
        )
    ),
    SHARED_SPACES(
        TabContent(
            tabKey = "Shared spaces",
            nameRes = R.string.zm_mm_cl_tab_item_shared_spaces_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_shared_spaces_custom,
            badgeInfo = TabBadge(
                tabKey = "Shared spaces",
                0
            )
        )
    ),
    APPS(
        TabContent(
            tabKey = "Apps",
            nameRes = R.string.zm_mm_cl_tab_item_apps_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_apps_custom,
            badgeInfo = TabBadge(
                tabKey = "Apps",
                0
            )
        )
    ),
    STARRED(
        TabContent(
            tabKey = "Starred",
            nameRes = R.string.zm_mm_cl_tab_item_starred_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_starred_custom,
            badgeInfo = TabBadge(
                tabKey = "Starred",
                0
            )
        )
    ),
    FOLDERS(
        TabContent(
            tabKey = "Folders",
            nameRes = R.string.zm_mm_cl_tab_item_folders_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_folders_custom,
            badgeInfo = TabBadge(
                tabKey = "Folders",
                0
            ),
        )
    ),
    /**
     * IAUiRouter.SCHEDULED starts its page path with this key, so renaming the key moves that
     * route too.
     */
    DRAFTS(
        TabContent(
            tabKey = "Drafts",
            nameRes = R.string.zm_mm_cl_tab_item_drafts_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_drafts_custom,
            badgeInfo = TabBadge(
                tabKey = "Drafts",
                0
            )
        )
    ),
    /**
     * Same shape as the others, except that TabBadge gets its key and count by position here; the
     * key still repeats tabKey.
     */
    SENT(
        TabContent(
            tabKey = "Sent",
            nameRes = R.string.zm_mm_cl_tab_item_sent_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_sent_custom,
            badgeInfo = TabBadge("Sent", 0)
        )
    ),

    BOOKMARKS(
        TabContent(
            tabKey = "Bookmarks",
            nameRes = R.string.zm_mm_cl_tab_item_bookmarks_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_bookmarks_custom,
            badgeInfo = TabBadge(
                tabKey = "Bookmarks",
                0
            )
        )
    ),
    FILES(
        TabContent(
            tabKey = "Files",
            nameRes = R.string.zm_mm_cl_tab_item_files_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_files_custom,
            badgeInfo = TabBadge(
                tabKey = "Files",
                0
            )
        )
    ),
    REMINDERS(
        TabContent(
            tabKey = "Reminders",
            nameRes = R.string.zm_mm_cl_tab_item_reminders_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_reminders_custom,
            badgeInfo = TabBadge(
                tabKey = "Reminders",
                0
            )
        )
    ),
    EXTERNAL(
        TabContent(
            tabKey = "External",
            nameRes = R.string.zm_mm_cl_tab_item_external_868475,
            0,
            drawableRes = R.drawable.zm_ic_cl_tab_external_custom,
            badgeInfo = TabBadge(
                tabKey = "External",
                0
            )
        )
    ),
    /**
     * Unlike every other entry, drawableRes is 0, and the name reuses the string resource of
     * MMCLCustomTabGroupInfoDef.MORE.
     */
    MORE(
        TabContent(
            tabKey = "More",
            nameRes = R.string.zm_cl_customize_tab_order_more_bar_868475,
            0,
            drawableRes = 0,
            badgeInfo = TabBadge(
                tabKey = "More",
                0
            )
        )
    );
    
    /**
     * Returns the key stored in the wrapped TabContent, the same string findByTabKey matches
     * against.
     */
    fun tabKey(): String = tab.tabKey
    
    /**
     * Gives the name string resource id, which for MORE is the More-bar label.
     */
    fun tabNameRes(): Int = tab.nameRes
    
    companion object {
        /**
         * Scans entries in declaration order and returns the first whose key equals tabKey
         * exactly, case included; an unknown key gives null. Since every key is distinct, order
         * matters only if a duplicate key is added. For example, "Drafts" returns DRAFTS and
         * "drafts" returns null.
         */
        fun findByTabKey(tabKey: String): MMCLTabItemDef? {
            return entries.firstOrNull { tabKey == it.tab.tabKey }
        }
    }
}
