package us.zoom.component.features.plist.api

/**
 * The body of the participants list: the users in groups (each a group id with its users, in
 * display order), how each group is shown, and the menu sections for one user.
 */
interface PListBodyDataSource {
    fun groups(): List<Pair<String, List<PListUser>>>

    fun isExpanded(groupId: String): Boolean

    fun isShowCount(groupId: String): Boolean

    fun menuItemsFor(user: PListUser): List<List<PListMenuItem>>
}
