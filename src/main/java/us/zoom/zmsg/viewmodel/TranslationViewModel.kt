package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.zmsg.model.TranslationLanguage
import us.zoom.zmsg.repository.TranslationRepository

/**
 * The translation choices of a chat screen.
 */
class TranslationViewModel(private val repository: TranslationRepository) : ViewModel() {

    fun getTranslationLanguages(): Map<String, TranslationLanguage> = repository.getTranslationLanguages()

    fun getTargetLanguage(): String? = repository.getTargetLanguage()

    fun setTargetLanguage(languageCode: String) {
        repository.setTargetLanguage(languageCode)
    }
}
