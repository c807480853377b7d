package us.zoom.android.spi.core

/**
 * A provider entry of the service registry: the class that provides a service under an alias, for
 * a phase (the init flow that runs it), and how to make its instance.
 */
class ClassData<T : Any>(
    val alias: String,
    val phaseName: String,
    private val taskClass: Class<out T>,
    private val factory: () -> T = { taskClass.getDeclaredConstructor().newInstance() }
) {
    val className: String
        get() = taskClass.name

    fun getName(): String = alias

    fun getTaskClass(): Class<out T> = taskClass

    fun newInstance(): T = factory()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClassData<*>) {
            return false
        }
        return alias == other.alias && className == other.className
    }

    override fun hashCode(): Int = 31 * alias.hashCode() + className.hashCode()
}
