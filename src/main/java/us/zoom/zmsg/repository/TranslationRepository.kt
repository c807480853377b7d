package us.zoom.zmsg.repository

import us.zoom.zmsg.model.TranslationLanguage
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The translation languages that a chat module's messenger offers, by language code.
 */
class TranslationRepository(private val messengerInst: MessengerInstance) {

    fun getTranslationLanguages(): Map<String, TranslationLanguage> {
        val languages = messengerInst.zoomMessenger?.translationLanguages ?: return emptyMap()
        return languages.mapValues { TranslationLanguage(it.value) }
    }

    /** The language code messages are translated into; none without a messenger. */
    fun getTargetLanguage(): String? = messengerInst.zoomMessenger?.translationTargetLanguage

    fun setTargetLanguage(languageCode: String) {
        messengerInst.zoomMessenger?.translationTargetLanguage = languageCode
    }

    fun isTranslationEnabled(): Boolean = messengerInst.zoomMessenger?.isTranslationEnabled ?: false

    /** Asks the messenger to translate a message from [fromLanguage] (empty: as detected) into [toLanguage]; the request's id, none without a messenger. */
    fun translate(sessionId: String?, messageId: String?, fromLanguage: String, toLanguage: String?): String? =
        messengerInst.zoomMessenger?.translateMessage(sessionId, messageId, fromLanguage, toLanguage)

    fun getTranslatedText(sessionId: String?, messageId: String?, language: String?): String? =
        messengerInst.zoomMessenger?.getTranslatedText(sessionId, messageId, language)
}
