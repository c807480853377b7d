package us.zoom.zimmsg.teamchat.pager

/**
 * Hears the team chat pager scroll: a scroll starts from rest, moves on (dragging or settling) and
 * ends at rest, each time with the current position and its page.
 */
interface PageObserver {

    fun onScrollStarted(position: Int, page: ItemPage)

    fun onScrollStateChanged(position: Int, page: ItemPage)

    fun onScrollEnded(position: Int, page: ItemPage)
}
