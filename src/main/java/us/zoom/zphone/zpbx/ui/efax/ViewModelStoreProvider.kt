/*
 * Lazily yields the ViewModelStore of the owner the producer returns, calling the producer afresh
 * on each invocation.
 */
package us.zoom.zphone.zpbx.ui.efax

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
