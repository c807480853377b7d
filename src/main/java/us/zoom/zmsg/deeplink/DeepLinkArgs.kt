package us.zoom.zmsg.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.DeepLinkNavigator

/** Makes a module's [DeepLinkViewModel]: its navigator, and a repository over its messenger [inst]. */
class DeepLinkArgs(
    private val navigator: DeepLinkNavigator?,
    private val inst: MessengerInstance
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DeepLinkViewModel(navigator, DeepLinkRepositoryImpl(inst)) as T
}
