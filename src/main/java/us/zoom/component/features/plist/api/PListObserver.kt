package us.zoom.component.features.plist.api

/**
 * Told by the meeting when the participants list changes: users whose status changed (by search
 * key), the grouped users, or the header's buttons and menu.
 */
interface PListObserver {
    fun onPListUserStatusChanged(searchKeys: List<String>)

    fun onPListBodyDataChanged()

    fun onPListHeaderDataChanged()
}
