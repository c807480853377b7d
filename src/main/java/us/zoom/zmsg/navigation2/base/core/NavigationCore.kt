package us.zoom.zmsg.navigation2.base.core

/** The registry of navigation requests, by their type; a type nothing registered has none. */
object NavigationCore {
    private val requests = HashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, request: T) {
        requests[type] = request
    }

    @JvmStatic
    fun <T : Any> getRequest(type: Class<T>): T? = type.cast(requests[type])
}
