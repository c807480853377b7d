package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum

/**
 * One titled group of two or three exclusive choices on the pre-create panel; the third shows
 * only when hasThirdOption is set and thirdOptionText is given.
 */
data class ZmPreCreateOptionItem(
    val title: String = "",
    val selectedOption: ZmPreCreateRadioEnum = ZmPreCreateRadioEnum.FIRST,
    val firstOptionText: String = "",
    val secondOptionText: String = "",
    val hasThirdOption: Boolean = false,
    val thirdOptionText: String? = null,
    val onOptionSelected: (ZmPreCreateRadioEnum) -> Unit = {},
)
