/*
 * Produces the ViewModelProvider.Factory for a ViewModel lookup. It takes the store owner's
 * default factory when the owner offers one.
 */
package us.zoom.zphone.zpsi.ui.mitel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    internal val ownerProducer: () -> ViewModelStoreOwner,
    internal val thisFragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced again on each call and is not cached.
        val owner = ownerProducer.invoke()
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Fall back to the fragment's own factory when the owner has none.
        return factoryOwner?.defaultViewModelProviderFactory ?: thisFragment.defaultViewModelProviderFactory
    }

}
