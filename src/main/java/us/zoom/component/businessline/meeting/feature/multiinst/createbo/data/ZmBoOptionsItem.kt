/*
 * Describes one option row: a checkable switch that may also have a text input with a maxInput
 * limit, plus callbacks for edits and toggles.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

data class ZmBoOptionsItem(
    val optionType: Int = 0,
    var optionTitle: String = "",
    var isChecked: Boolean = false,
    val hasInputOption: Boolean = false,
    val inputOptionTitle: String = "",
    val maxInput: Int = 10000,
    val inputValue: String = "",
    val hintInput: String = "",
    val onInputChanged: (String) -> Unit = {},
    val onSwitcherClicked: () -> Unit = {}
)
