package us.zoom.zmsg.model

/**
 * A language that chat messages can be translated into, by the name shown for it.
 */
class TranslationLanguage(private val displayName: String) {
    fun getDisplayName(): String = displayName
}
