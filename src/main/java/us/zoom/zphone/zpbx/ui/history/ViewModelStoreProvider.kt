/*
 * Returns the view model store of whatever owner the producer gives, calling the producer afresh
 * on each invoke.
 */
package us.zoom.zphone.zpbx.ui.history

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer:() -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
