package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.zmsg.model.TranslationLanguage
import us.zoom.zmsg.repository.TranslationRepository
import us.zoom.zmsg.view.MessageViewHelper

/**
 * The translation choices of a chat screen.
 */
class TranslationViewModel(private val repository: TranslationRepository) : ViewModel() {

    fun getTranslationLanguages(): Map<String, TranslationLanguage> = repository.getTranslationLanguages()

    fun getTargetLanguage(): String? = repository.getTargetLanguage()

    fun setTargetLanguage(languageCode: String) {
        repository.setTargetLanguage(languageCode)
    }

    fun isTranslationEnabled(): Boolean = repository.isTranslationEnabled()

    /** The messenger's translation of a message into the target language, kept for the message's views. */
    fun getTranslatedText(sessionId: String?, messageId: String?): CharSequence? {
        val language = getTargetLanguage()
        val text = repository.getTranslatedText(sessionId, messageId, language) ?: return null
        MessageViewHelper.setTranslation(sessionId, messageId, language, text)
        return text
    }

    /** Asks for a message's translation into the target language; the request's id. */
    fun requestTranslation(sessionId: String?, messageId: String?): String? =
        repository.translate(sessionId, messageId, "", getTargetLanguage())

    /** Asks for a message's translation from [fromLanguage] (empty: as detected) into [toLanguage]; the request's id. */
    fun translate(fromLanguage: String, toLanguage: String?, sessionId: String?, messageId: String?): String? =
        repository.translate(sessionId, messageId, fromLanguage, toLanguage)

    /** Tracks a translation request under [key] with the message it is for: the engine's tracking, none here. */
    fun trackRequest(key: String, sessionId: String?, messageId: String?) {
    }
}
