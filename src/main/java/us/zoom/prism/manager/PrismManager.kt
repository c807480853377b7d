package us.zoom.prism.manager

/**
 * The Prism widgets' settings. The dynamic theme (colours resolved through
 * us.zoom.prism.dynamictheme.DynamicTheme against the widget's theme) is what every widget of the
 * tree uses; nothing turns it off.
 */
class PrismManager private constructor() {

    fun isDynamicThemeDisabled(): Boolean = false

    companion object {
        private val instance = PrismManager()

        @JvmStatic
        fun getInstance(): PrismManager = instance
    }
}
