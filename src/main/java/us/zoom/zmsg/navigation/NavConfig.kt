package us.zoom.zmsg.navigation

/** A chat module's navigation options: its UI options (none is turned off in the tree). */
class NavConfig {
    private val uiOptions = UiOptions()

    fun getUiOptions(): UiOptions = uiOptions

    /** Whether the module's notices are turned off; nothing turns them off, so they are on. */
    class UiOptions {
        fun isDisabled(): Boolean = false
    }
}
