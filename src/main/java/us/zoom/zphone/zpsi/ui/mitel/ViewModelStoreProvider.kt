/*
 * Resolves the ViewModelStore by calling the owner producer on each call and returning that
 * owner's store.
 */
package us.zoom.zphone.zpsi.ui.mitel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(internal val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = ownerProducer.invoke()
        return owner.viewModelStore
    }

}
