package us.zoom.zmsg.model

/**
 * A language that chat messages can be translated into, by the name shown for it, and whether it is
 * the one chosen.
 */
class TranslationLanguage(private val displayName: String) {
    private var selected = false

    fun getDisplayName(): String = displayName

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
