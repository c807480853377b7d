package us.zoom.bridge.core

import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.bridge.template.IZmInterceptor

/**
 * The meeting library's router: finds a service by its interface, a route's class by its path,
 * and builds the fiche that navigates to a path.
 */
object ServiceLocator {

    /** The routed classes that the build holds, by path, looked up once. */
    private val routeClasses: Map<String, Class<*>> by lazy {
        RouteTable.routes.mapNotNull { (path, name) -> loadClass(name)?.let { path to it } }.toMap()
    }

    /** The interceptor classes that the build holds, lowest priority first, looked up once. */
    private val interceptorClasses: List<Class<*>> by lazy {
        RouteTable.interceptors.entries.sortedBy { it.value }.mapNotNull { loadClass(it.key) }
    }

    @Volatile
    private var pathReplaceInterceptors: Map<String, PathReplaceInterceptor>? = null

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    /**
     * The implementation of [service]: the one registered with the bridge, else the routed class
     * that implements it, made once and then registered; null when no module offers it.
     */
    @JvmStatic
    fun <T> getService(service: Class<T>): T? = ServiceBridge.getInstance().getService(service)

    /**
     * A fiche for [path], after the modules' path replacements; the original path, when replaced,
     * is in its arguments as "originalPath".
     */
    @JvmStatic
    fun build(path: String): Fiche {
        val replaced = replacePath(path)
        val fiche = Fiche(replaced)
        if (replaced != path) {
            fiche.withString("originalPath", path)
        }
        return fiche
    }

    /** The class routed under [path], or null when no class in the build carries it. */
    @JvmStatic
    fun findRoute(path: String): Class<*>? = routeClasses[path]

    /** Makes the routed implementation of [service]; called by the bridge for an unregistered one. */
    @JvmStatic
    fun <T> createRoutedService(service: Class<T>): T? {
        for (clazz in routeClasses.values) {
            if (service.isAssignableFrom(clazz)) {
                val instance = newInstance(clazz) ?: continue
                return service.cast(instance)
            }
        }
        return null
    }

    /** The interceptors that every navigation passes, lowest priority first. */
    internal fun interceptors(): List<IZmInterceptor> =
        interceptorClasses.mapNotNull { newInstance(it) as? IZmInterceptor }

    private fun replacePath(path: String): String {
        val map = pathReplaceInterceptors ?: collectPathReplaceInterceptors().also {
            pathReplaceInterceptors = it
        }
        for (interceptor in map.values) {
            if (interceptor.watch(path)) {
                return interceptor.replace(path)
            }
        }
        return path
    }

    private fun collectPathReplaceInterceptors(): Map<String, PathReplaceInterceptor> {
        val map = LinkedHashMap<String, PathReplaceInterceptor>()
        for (clazz in routeClasses.values) {
            if (PathReplaceInterceptorRegisterService::class.java.isAssignableFrom(clazz)) {
                (newInstance(clazz) as? PathReplaceInterceptorRegisterService)
                    ?.registerPathReplaceInterceptor(map)
            }
        }
        return map
    }

    private fun loadClass(name: String): Class<*>? =
        try {
            Class.forName(name, false, ServiceLocator::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: LinkageError) {
            null
        }

    internal fun newInstance(clazz: Class<*>): Any? {
        try {
            val instanceField = clazz.getDeclaredField("INSTANCE")
            if (java.lang.reflect.Modifier.isStatic(instanceField.modifiers)) {
                return instanceField.get(null)
            }
        } catch (e: NoSuchFieldException) {
            // not a Kotlin object: made with its constructor below
        }
        return try {
            val constructor = clazz.getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}

/** The implementation of [service], as [ServiceLocator.getService] finds it. */
fun <T> withOSGIService(service: Class<T>): T? = ServiceLocator.getService(service)
