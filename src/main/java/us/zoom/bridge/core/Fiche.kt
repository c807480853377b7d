package us.zoom.bridge.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.bridge.core.interfaces.InterceptorCallback
import us.zoom.bridge.core.interfaces.NavigationCallback
import us.zoom.bridge.template.IZmInterceptor

/**
 * One navigation to a route path: the arguments and flags it carries, the interceptors it passes
 * besides the global ones, and, once lost or stopped, why.
 */
class Fiche(val path: String) {

    private val arguments = Bundle()

    private val interceptorPaths = mutableListOf<String>()

    var flags: Int = 0
        private set

    /** Why the navigation was lost or stopped. */
    var error: Throwable = IllegalStateException("route $path not navigated yet.")
        private set

    fun getArguments(): Bundle = arguments

    fun withString(key: String, value: String?): Fiche = apply { arguments.putString(key, value) }

    fun withBoolean(key: String, value: Boolean): Fiche = apply { arguments.putBoolean(key, value) }

    fun withBundle(key: String, value: Bundle?): Fiche = apply { arguments.putBundle(key, value) }

    fun withFlags(flags: Int): Fiche = apply { this.flags = this.flags or flags }

    /** Adds all of [params] to the arguments; [clearFirst] drops the ones put before. */
    fun withParams(params: Bundle?, clearFirst: Boolean): Fiche = apply {
        if (clearFirst) arguments.clear()
        params?.let { arguments.putAll(it) }
    }

    /** Adds the interceptor routed under [path], which this navigation passes after the global ones. */
    fun addInterceptor(path: String): Fiche = apply { interceptorPaths.add(path) }

    /**
     * Navigates from [context]: an activity route starts that activity (for a result when
     * [requestCode] is not negative and [context] is an activity); any other route gives back an
     * instance of its class, a fragment with the arguments. Null when lost or stopped.
     */
    @JvmOverloads
    fun navigation(context: Context, requestCode: Int = -1, callback: NavigationCallback? = null): Any? =
        navigate(callback) { clazz -> start(clazz, requestCode, context, null) }

    /** Navigates as [navigation] does, an activity route started from [fragment]. */
    fun navigation(fragment: Fragment, requestCode: Int, callback: NavigationCallback?): Any? =
        navigate(callback) { clazz -> start(clazz, requestCode, fragment.requireContext(), fragment) }

    private fun navigate(callback: NavigationCallback?, arrive: (Class<*>) -> Any?): Any? {
        val clazz = ServiceLocator.findRoute(path)
        if (clazz == null) {
            error = IllegalArgumentException("no route found for $path.")
            callback?.onLost(this)
            return null
        }
        callback?.onFound(this)
        val chain = ServiceLocator.interceptors() + interceptorPaths.mapNotNull { name ->
            ServiceLocator.findRoute(name)?.let { ServiceLocator.newInstance(it) as? IZmInterceptor }
        }
        var result: Any? = null
        proceed(chain, 0, object : InterceptorCallback {
            override fun onContinued(fiche: Fiche) {
                result = arrive(clazz)
                callback?.onArrival(fiche)
            }

            override fun onInterrupt(fiche: Fiche, throwable: Throwable) {
                error = throwable
                callback?.onIntercept(fiche, throwable)
            }
        })
        return result
    }

    private fun proceed(chain: List<IZmInterceptor>, index: Int, last: InterceptorCallback) {
        if (index == chain.size) {
            last.onContinued(this)
            return
        }
        chain[index].proceed(this, object : InterceptorCallback {
            override fun onContinued(fiche: Fiche) {
                proceed(chain, index + 1, last)
            }

            override fun onInterrupt(fiche: Fiche, throwable: Throwable) {
                last.onInterrupt(fiche, throwable)
            }
        })
    }

    private fun start(clazz: Class<*>, requestCode: Int, context: Context, fragment: Fragment?): Any? {
        if (!Activity::class.java.isAssignableFrom(clazz)) {
            val instance = ServiceLocator.newInstance(clazz)
            (instance as? Fragment)?.arguments = Bundle(arguments)
            return instance
        }
        val intent = Intent(context, clazz).putExtras(arguments).addFlags(flags)
        when {
            fragment != null && requestCode >= 0 -> fragment.startActivityForResult(intent, requestCode)
            fragment != null -> fragment.startActivity(intent)
            context is Activity && requestCode >= 0 -> context.startActivityForResult(intent, requestCode)
            context is Activity -> context.startActivity(intent)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return null
    }
}
