package us.zoom.zapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.util.EnumMap
import us.zoom.zapp.data.ZappAppInst

/**
 * The view models an apps engine instance shares among its screens: one of each class per
 * instance, kept as long as the app runs.
 */
object ZappAppFactory {

    private val stores = EnumMap<ZappAppInst, ViewModelStore>(ZappAppInst::class.java)

    @JvmStatic
    fun <T : ViewModel> getViewModel(appInst: ZappAppInst, modelClass: Class<T>): T {
        val store = stores.getOrPut(appInst) { ViewModelStore() }
        return ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[modelClass]
    }
}
