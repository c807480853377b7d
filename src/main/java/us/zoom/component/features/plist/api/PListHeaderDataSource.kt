package us.zoom.component.features.plist.api

/**
 * The header of the participants list: which buttons it shows, the sections of its "more" menu,
 * and what its close button does.
 */
interface PListHeaderDataSource {
    fun isSearchEnabled(): Boolean

    fun isInviteVisible(): Boolean

    fun menuGroups(): List<List<PListMenuItem>>

    fun onCloseClicked()
}
