package us.zoom.prism.menu

import us.zoom.prism.common.Icon

/** A [PrismMenuItem] that carries the action its caller takes when the row is clicked. */
open class MenuItem2(title: CharSequence) : PrismMenuItem(title) {

    private var action: Any? = null

    /** What the caller keeps with the row (the web page's menus keep the action id). */
    private var tag: Any? = null

    /** The menu row the item is shown as. */
    fun getMenuItem(): MenuItem2 = this

    fun setEnabled(enabled: Boolean) {
        config.isEnabled = enabled
    }

    fun setAction(action: Any?) {
        this.action = action
    }

    fun getAction(): Any? = action

    /** The row's check state, and whether a click on it closes the menu. */
    fun getState(): CheckOptions = getCheckOptions()

    /** The icon after the title: a check mark, or the arrow of a row that opens a sub-menu. */
    fun setIndicatorIcon(icon: Icon?) {
        trailingIcon = icon
    }

    /** The line under the title; null removes it. */
    fun setDescription(description: CharSequence?) {
        subtitle = description
    }

    fun getTag(): Any? = tag

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    /** The row's check options (and whether it is destructive), kept in its config. */
    fun options(): Options = Options()

    inner class Options {
        /** Whether the row shows its check state. */
        var checkboxVisible: Boolean
            get() = config.isCheckable
            set(value) {
                config.isCheckable = value
            }

        var checkable: Boolean
            get() = config.isCheckable
            set(value) {
                config.isCheckable = value
            }

        var checked: Boolean
            get() = config.isChecked
            set(value) {
                config.isChecked = value
            }

        /** Whether the row's check is in use; a row without it shows its trailing icon. */
        var enabled: Boolean
            get() = config.isCheckable
            set(value) {
                config.isCheckable = value
            }

        var isDestructive: Boolean
            get() = config.isDestructive
            set(value) {
                config.isDestructive = value
            }
    }
}
