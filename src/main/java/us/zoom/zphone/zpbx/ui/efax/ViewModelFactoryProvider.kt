/*
 * Supplies a ViewModel factory lazily. It re-runs ownerProducer on each call and uses that owner's
 * default factory when the owner provides one.
 */
package us.zoom.zphone.zpbx.ui.efax

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any,
    private val fragment: androidx.fragment.app.Fragment
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // own factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
