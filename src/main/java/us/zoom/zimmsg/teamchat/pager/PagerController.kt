package us.zoom.zimmsg.teamchat.pager

/**
 * The team chat's pager as its host sees it: who hears of its pages' scrolling and of their badges.
 */
interface PagerController {

    fun addPageObserver(observer: PageObserver)

    fun removePageObserver(observer: PageObserver)

    fun addBadgeListener(observer: BadgeListener)

    fun removeBadgeListener(observer: BadgeListener)
}
