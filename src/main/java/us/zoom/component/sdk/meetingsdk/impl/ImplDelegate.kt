package us.zoom.component.sdk.meetingsdk.impl

import us.zoom.core.helper.Logger2

/**
 * Holds the one implementation injected into a sink; asking it gives null while none is injected.
 */
class ImplDelegate<T>(private val name: String) {

    @Volatile
    private var impl: T? = null

    fun inject(impl: T) {
        this.impl = impl
    }

    fun uninject() {
        impl = null
    }

    fun <R> delegateToImpl(block: (T) -> R): R? {
        val current = impl
        if (current == null) {
            Logger2.d(name, "no impl injected")
            return null
        }
        return block(current)
    }
}
