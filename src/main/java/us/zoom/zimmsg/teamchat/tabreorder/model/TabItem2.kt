package us.zoom.zimmsg.teamchat.tabreorder.model

/**
 * A row of the tab reordering list: a tab (keyed by its tab key) or a section header, with its row
 * view type, whether it is hidden, and the name it shows.
 */
interface TabItem2 {
    val key: String

    fun getViewType(): Int

    fun hide(): Boolean

    fun isVisible(): Boolean

    fun name(): String
}
