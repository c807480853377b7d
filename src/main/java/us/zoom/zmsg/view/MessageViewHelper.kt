/*
 * The state lives in process-wide collections that nothing clears. Each setter and getter builds
 * its key the same way, so a value stored for a session, message and language is found only with
 * those same three values.
 */
package us.zoom.zmsg.view

/**
 * The translations of the messages on screen: each message's translation by language, which of them
 * shows, and the language a message was last asked in. Keys are a chat's session id with a message id.
 */
object MessageViewHelper {
    private val translations = HashMap<String, String>()
    private val visible = HashSet<String>()
    private val currentLanguages = HashMap<String, String?>()

    /**
     * Null ids become empty text, so a null id and an empty id share a key: key(null, "m1") and
     * key("", "m1") both give "/m1".
     */
    private fun key(sessionId: String?, messageId: String?) = "${sessionId.orEmpty()}/${messageId.orEmpty()}"

    /**
     * The language is put in as is, so a null language becomes the text "null": key("s1", "m1",
     * null) gives "s1/m1/null".
     */
    private fun key(sessionId: String?, messageId: String?, language: String?) = "${sessionId.orEmpty()}/${messageId.orEmpty()}/$language"

    @JvmStatic
    fun setTranslation(sessionId: String?, messageId: String?, language: String?, translation: String) {
        translations[key(sessionId, messageId, language)] = translation
    }

    @JvmStatic
    fun getTranslation(sessionId: String?, messageId: String?, language: String?): String? =
        translations[key(sessionId, messageId, language)]

    @JvmStatic
    fun hasTranslation(sessionId: String?, messageId: String?, language: String?): Boolean =
        getTranslation(sessionId, messageId, language) != null

    @JvmStatic
    fun setTranslationVisible(sessionId: String?, messageId: String?, show: Boolean, language: String?) {
        // Visibility is kept per language, so showing the "fr" translation leaves a "de" one
        // hidden.
        if (show) visible.add(key(sessionId, messageId, language)) else visible.remove(key(sessionId, messageId, language))
    }

    @JvmStatic
    fun isTranslationVisible(sessionId: String?, messageId: String?, language: String?): Boolean =
        visible.contains(key(sessionId, messageId, language))

    @JvmStatic
    fun setCurrentLanguage(sessionId: String?, messageId: String?, language: String?) {
        // The key has no language, so each message holds one current language. A stored null reads
        // back the same as a message that was never set.
        currentLanguages[key(sessionId, messageId)] = language
    }

    @JvmStatic
    fun getCurrentLanguage(sessionId: String?, messageId: String?): String? = currentLanguages[key(sessionId, messageId)]
}
