package us.zoom.zimmsg.teamchat.pager

/**
 * What holds the team chat's pager (the team chat body): it takes the observers of the pager's
 * pages and badges and hands them to the pager.
 */
interface PagerHost {

    fun addObserver(observer: PageObserver)

    fun removeObserver(observer: PageObserver)

    fun addObserver(observer: BadgeListener)

    fun removeObserver(observer: BadgeListener)
}
