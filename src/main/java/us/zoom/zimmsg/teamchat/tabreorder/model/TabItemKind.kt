package us.zoom.zimmsg.teamchat.tabreorder.model

import androidx.annotation.StringRes
import us.zoom.zimmsg.teamchat.tab.def.MMCLCustomTabGroupInfoDef
import us.zoom.zimmsg.utils.MessengerProvider

/**
 * The rows of the tab reordering list that are no tab: the section headers. The pinned section's
 * header is the separator at the top of the list; the unpinned section's header is the more bar
 * between the two sections. Headers are shown (not hidden) but are not visible tabs, so no tab is
 * dropped on them (but for the more bar) and they count in no section.
 */
object TabItemKind {

    fun pinnedHeader(): TabItem2 = special.separator()

    fun unpinnedHeader(): TabItem2 = special.moreBar()

    @Suppress("ClassName")
    object special {
        private val separator: TabItem2 =
            HeaderItem("Separator", MMCLCustomTabGroupInfoDef.TAB_BAR.tabGroupInfo.nameRes)
        private val moreBar: TabItem2 =
            HeaderItem("MoreBar", MMCLCustomTabGroupInfoDef.MORE.tabGroupInfo.nameRes)

        fun separator(): TabItem2 = separator

        fun moreBar(): TabItem2 = moreBar
    }

    /** A header row: its view type 1001 shows it as a title. */
    private class HeaderItem(override val key: String, @StringRes private val nameRes: Int) : TabItem2 {
        override fun getViewType(): Int = 1001

        override fun hide(): Boolean = false

        override fun isVisible(): Boolean = false

        override fun name(): String = MessengerProvider.getContext().getString(nameRes)
    }
}
