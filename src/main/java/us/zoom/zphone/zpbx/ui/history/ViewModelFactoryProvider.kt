/*
 * Chooses the view model factory when invoked: the produced owner's default factory if that owner
 * offers one, otherwise the fragment's own default factory. The owner producer is called again on
 * every invoke, so the result follows whatever owner it returns at that time.
 */
package us.zoom.zphone.zpbx.ui.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val ownerProducer:() -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = (ownerProducer() as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return factoryPromise
    }
}
