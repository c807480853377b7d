package us.zoom.zimmsg.teamchat.pager

/**
 * A page of the team chat pager, made for one tab of the tab bar: the tab's page ([subpageData],
 * also its [page]), its title, and whether the pager may free its fragment while it is not shown.
 *
 * Two item pages are the same page when their pages have the same id (the tab key's), so the page
 * made again for a tab finds the one the pager holds.
 */
class ItemPage(val subpageData: SubpageData, val title: String) {

    val page: SubpageData
        get() = subpageData

    private var recyclable = true

    val isRecyclable: Boolean
        get() = recyclable

    fun setRecyclable(recyclable: Boolean) {
        this.recyclable = recyclable
    }

    override fun equals(other: Any?): Boolean = other is ItemPage && other.page.pageId == page.pageId

    override fun hashCode(): Int = page.pageId.hashCode()
}
