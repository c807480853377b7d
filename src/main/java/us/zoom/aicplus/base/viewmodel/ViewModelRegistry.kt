package us.zoom.aicplus.base.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Hands out the AI Companion view models. A fragment gets its activity's instance, so the
 * screen and the dialogs it opens share one view model of each class.
 */
class ViewModelRegistry private constructor() {

    companion object {
        private val instance = ViewModelRegistry()

        @JvmStatic
        fun getInstance(): ViewModelRegistry = instance
    }

    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T {
        val storeOwner: ViewModelStoreOwner = (owner as? Fragment)?.requireActivity() ?: owner
        return ViewModelProvider(storeOwner)[modelClass]
    }
}
