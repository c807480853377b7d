/*
 * Builds the TranslationViewModel for a ViewModelProvider, and each one it builds shares the
 * repository that the factory was made with.
 */
package us.zoom.zmsg.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zmsg.repository.TranslationRepository
import us.zoom.zmsg.viewmodel.TranslationViewModel

/**
 * Makes the chat screens' view models over their repository.
 */
class ViewModelFactory(private val repository: TranslationRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts TranslationViewModel or one of its supertypes, so the unchecked cast
        // holds; any other class falls through to the exception.
        if (modelClass.isAssignableFrom(TranslationViewModel::class.java)) {
            return TranslationViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
    }
}
