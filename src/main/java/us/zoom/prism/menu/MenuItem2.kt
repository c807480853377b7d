package us.zoom.prism.menu

/** A [PrismMenuItem] that carries the action its caller takes when the row is clicked. */
open class MenuItem2(title: CharSequence) : PrismMenuItem(title) {

    private var action: Any? = null

    /** The menu row the item is shown as. */
    fun getMenuItem(): MenuItem2 = this

    fun setEnabled(enabled: Boolean) {
        config.isEnabled = enabled
    }

    fun setAction(action: Any?) {
        this.action = action
    }
}
