package us.zoom.unifywebview.internal.usecase

/**
 * A group of use cases registered and unregistered together, in the order they were given.
 */
open class BaseUseCase(vararg useCases: ObserverRegistrar) : ObserverRegistrar {

    private val children = useCases.toMutableList()

    protected fun registerCallback(useCase: ObserverRegistrar) {
        children.add(useCase)
    }

    override fun register() {
        children.forEach { it.register() }
    }

    override fun unregister() {
        children.forEach { it.unregister() }
    }
}
