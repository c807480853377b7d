package us.zoom.prism.menu

import us.zoom.prism.common.Icon

/**
 * One row of a [PrismMenu]: a title with an optional subtitle, a leading icon and a trailing icon.
 * The id is the caller's own, to tell the clicked row apart.
 */
open class PrismMenuItem(var title: CharSequence) {

    var id: Int = 0
    var subtitle: CharSequence? = null
    var icon: Icon? = null

    /**
     * On a checkable item the trailing icon (a check mark) shows only while it is checked.
     */
    var trailingIcon: Icon? = null

    val config = Config()

    private val checkOptions = CheckOptions(config)

    /** The row's check state, and whether a click on it closes the menu. */
    fun getCheckOptions(): CheckOptions = checkOptions

    fun getItemId(): Int = id

    fun setItemId(id: Int) {
        this.id = id
    }

    /** The trailing icon (on a checkable row, the check mark). */
    fun setEndIcon(icon: Icon?) {
        trailingIcon = icon
    }

    /** The check state of a row as its callers set it, kept in the row's [Config]. */
    class CheckOptions(private val config: Config) {
        fun setCheckable(checkable: Boolean) {
            config.isCheckable = checkable
        }

        fun setChecked(checked: Boolean) {
            config.isChecked = checked
        }

        fun isChecked(): Boolean = config.isChecked

        /** One row of a group of which only one is picked (announced as a radio button). */
        fun setSingleChoice(singleChoice: Boolean) {
            config.isSingleChoice = singleChoice
        }

        fun setDismissOnClick(dismissOnClick: Boolean) {
            config.dismissOnClick = dismissOnClick
        }

        /** What the row adds to its accessibility info (the row's [Config.accessibilityDelegate]). */
        fun setAccessibilityInfoProvider(provider: MenuAccessibilityDelegate?) {
            config.accessibilityDelegate = provider
        }
    }

    class Config {
        var isEnabled: Boolean = true
        var isCheckable: Boolean = false
        var isChecked: Boolean = false
        var isSingleChoice: Boolean = false
        var isDestructive: Boolean = false

        /**
         * A row set apart from the others: its title in the accent colour, and centred.
         */
        var isHighlighted: Boolean = false
        var isCenterAligned: Boolean = false

        /**
         * False keeps the menu open after a click, for an item that opens a sub-menu.
         */
        var dismissOnClick: Boolean = true
        var accessibilityDelegate: MenuAccessibilityDelegate? = null
    }

    override fun toString(): String = "PrismMenuItem($id, $title)"
}

/**
 * A title row that heads a group of a [PrismMenu]; it takes no clicks.
 */
class PrismMenuHeader(title: CharSequence) : PrismMenuItem(title) {
    init {
        config.isEnabled = false
    }
}
