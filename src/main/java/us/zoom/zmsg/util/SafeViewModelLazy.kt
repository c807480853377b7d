/*
 * Resolves a ViewModel lazily through ViewModelProvider, caching it after the first successful
 * read and swallowing any creation failure.
 */
package us.zoom.zmsg.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The difference between SafeViewModelLazy and ViewModelLazy is that there will be no crash if the ViewModel cannot be created
 */
@Suppress("UNCHECKED_CAST")
class SafeViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {

    private var cachedViewModel: VM? = null

    // Failures in any producer or in get are caught and the getter yields null; since nothing is
    // cached then, the next read tries again.
    override val value: VM get() = runCatching {
        cachedViewModel ?: run {
            val factory = factoryProducer()
            val store = storeProducer()
            ViewModelProvider(store, factory, extrasProducer()).get(viewModelClass.java).also {
                cachedViewModel = it
            }
        }
    }.getOrNull() as VM

    // True only after a read has succeeded.
    override fun isInitialized() = cachedViewModel != null
}
