package us.zoom.zimmsg.teamchat.pager

/**
 * A page of the team chat pager: its name (the tab key), the constructor that makes its fragment
 * and the id the pager adapter keys it by.
 */
interface Page {

    val name: String

    val factory: IFragmentConstructor?

    val pageId: Long
}
