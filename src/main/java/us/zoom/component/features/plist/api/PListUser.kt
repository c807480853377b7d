package us.zoom.component.features.plist.api

import us.zoom.component.clientbase.uicore.image.PrismVariation

/**
 * One row of the participants list. [prepare] is called before its display fields are read, so
 * that it can fetch them from the meeting once.
 */
interface PListUser {
    val id: String
    val searchKey: String
    val children: List<PListUser>

    val name: String
    val supportText: String?
    val rightBtnText: String?
    val avatar: PrismVariation?
    val reaction: PrismVariation?
    val feedback: PrismVariation?
    val hasAudio: Boolean
    val audioOn: Boolean
    val hasVideo: Boolean
    val videoOn: Boolean
    val isRightBtnEnabled: Boolean
    val rightBtnIconId: Int?

    fun prepare()

    fun onRightBtnClicked()
}
