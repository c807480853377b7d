package us.zoom.component.features.plist.data

import us.zoom.component.clientbase.uicore.image.PrismVariation

/**
 * Every field has a default: blank name, no icons, right button disabled, and a no-op click.
 */
data class PListItemDisplayData(
    val userName: String = "",
    val supportTxt: String? = null,
    val rightBtnTxt: String? = null,
    val avatarData: PrismVariation? = null,
    val reactionData: PrismVariation? = null,
    val feedbackData: PrismVariation? = null,
    val audioIconID: Int? = null,
    val videoIconID: Int? = null,
    val isRightBtnEnabled: Boolean = false,
    val statusIcons: List<PrismVariation> = emptyList(),
    val onRightBtnClicked: () -> Unit = {},
)
