/*
 * Holds one button's id, editable label, raw type and status, and maps the raw type to one of four
 * presentation kinds.
 */
package us.zoom.zphone.zpsi.ui.avaya

/**
 * Data class representing a button item
 */
data class AvayaButtonModuleButtonItem(
    val buttonId: String,
    var label: String,
    val type: Int,
    var status: Int
) : AvayaButtonModuleItem {

    enum class ButtonUIType {
        SINGLE_CLICKABLE,
        TOGGLE,
        NEXT_CLICKABLE,
        NEXT_CLICKABLE_WITH_STATUS
    }

    /**
     * The label, which can change, doubles as the item's name.
     */
    override fun getName(): String {
        return this.label
    }

    // Maps the raw button type to the way the button is presented
    fun getItemUIType(): ButtonUIType {
        // For example, type 7 gives NEXT_CLICKABLE_WITH_STATUS, while an unlisted type such as 1
        // falls back to SINGLE_CLICKABLE, the same as 3 and 9.
        return when (this.type) {
            2, 7 -> {
                ButtonUIType.NEXT_CLICKABLE_WITH_STATUS
            }

            3, 9 -> {
                ButtonUIType.SINGLE_CLICKABLE
            }
            4, 5 -> {
                ButtonUIType.NEXT_CLICKABLE
            }

            6, 8 -> {
                ButtonUIType.TOGGLE
            }

            else -> {
                ButtonUIType.SINGLE_CLICKABLE
            }
        }
    }
}
