/*
 * Carries what one list row shows: texts, images, integer icon ids, status icons and a
 * right-button action.
 */
package us.zoom.component.features.plist.data

import us.zoom.component.clientbase.uicore.image.PrismVariation

/**
 * Every field has a default, so callers set only what the row needs, and the button action does
 * nothing unless given.
 */
data class PListItemDisplayData(
    val name: String = "",
    val supportText: String? = null,
    val rightBtnText: String? = null,
    val avatar: PrismVariation? = null,
    val reaction: PrismVariation? = null,
    val feedback: PrismVariation? = null,
    val audioIcon: Int? = null,
    val videoIcon: Int? = null,
    val isEnabledRightBtn: Boolean = false,
    val rightBtnIconId: Int? = null,
    val statusIconList: List<PrismVariation> = emptyList(),
    val rightBtnAction: () -> Unit = {},
)
