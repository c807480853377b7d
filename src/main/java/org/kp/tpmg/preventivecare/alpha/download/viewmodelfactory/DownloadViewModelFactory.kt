/*
 * Creates the DownloadViewModel for a ViewModelProvider, passing the screen's callback and context
 * to its constructor, and rejects every other ViewModel class with an IllegalArgumentException.
 */
package org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel

/**
 * Builds the screen's DownloadViewModel with the callback that hears the download results.
 */
class DownloadViewModelFactory(
    private val callback: FrontController.FrontControllerCallback,
    private val context: Context?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; the unchecked cast
        // still holds, because the instance is one.
        if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
            return DownloadViewModel(callback, context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
