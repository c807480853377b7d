/*
 * Builds proxy objects for a service interface and routes each call by the class that declares the
 * called method. Methods declared by Object go to a shared ProxyTarget, IProxyBehaviors methods go
 * to a lazily built LocalBehaviors, and all others are first sent through
 * PrismVariation.invokeRemote over the target's channel. If the remote call fails with any code
 * except class-not-found, a fallback caller is chosen and the method is invoked on it
 * reflectively. newProxy forces invoke type 4. newWithConstructor keeps the options' type and then
 * applies a constructor through ILightBinder.
 */
package us.zoom.xbinder

import android.os.RemoteException

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import us.zoom.interceptor.InterceptorBuilder
import us.zoom.interceptor.InvocationInterceptor
import us.zoom.xbinder.misc.TraceLog

object ServiceProxyFactory {

    const val FLAG_NONE = 0

    private fun <T> createProxy(
        options: ProxyOptions<T>
    ): T {
        // ILightBinder is added unless the service class already extends it, so it is listed once
        // and every proxy can be cast to ILightBinder, as newWithConstructor does.
        val interfaces = if (!ILightBinder::class.java.isAssignableFrom(options.serviceClass())) {
            arrayOf(ILightBinder::class.java, options.serviceClass(), NavigationTopBarModel::class.java)
        } else {
            arrayOf(options.serviceClass(), NavigationTopBarModel::class.java)
        }
        return InterceptorBuilder.create(null).setInterfaces(*interfaces).setEnabled(true).setInterceptor(object : InvocationInterceptor {
            // There is one target per proxy, shared by every call; its channel feeds both the
            // remote path and LocalBehaviors.
            private val target = ProxyTarget(options.serviceClass(), options.targetName(), options.extras())
            // This is lazy because the when below only reads it for IProxyBehaviors methods, so
            // proxies that never call them never build it.
            private val localBehaviors by lazy {
                LocalBehaviors(options.targetName(), options.serviceClass(), target.channel(), options.extras())
            }

            @Throws(
                RemoteException::class,
                IllegalAccessException::class,
                InvocationTargetException::class,
                XBinderException::class
            )
            override fun onInvoke(source: Any?, method: Method, args: Array<Any?>?): Any? {
                TraceLog.begin()
                xBinderLogger().debug(
                    message = "onInvoke: ${method.name}("
                            + (args?.contentDeepToString()) + ")"
                )
                TraceLog.end("logger onInvoke ")
                // This is a var because the fallback path below replaces it. For example,
                // toString() is declared by Object and goes to target.
                var caller: Any? = when {
                    method.declaringClass == Any::class.java -> target
                    method.declaringClass == IProxyBehaviors::class.java -> localBehaviors
                    else -> PrismVariation
                }
                when (options.invokeType()) {
                    2, 4 -> {
                        if (caller == PrismVariation) {
                            try {
                                return PrismVariation.invokeRemote(
                                    options.serviceClass(),
                                    method,
                                    args,
                                    options,
                                    target.channel()
                                )
                            } catch (e: XBinderException) {
                                // Other codes fall back in order: the resolved caller, then the
                                // options' local instance, then a default created from the service
                                // class.
                                if (e.code == XBinderException.EXCEPTION_CLASS_NOT_FOUND) {
                                    throw e
                                }
                                // Remote invocation failed: fall back to another caller for the service.
                                caller = UrlHelper.resolveCaller(
                                    options.targetName(),
                                    target.channel(),
                                    options.serviceClass(),
                                    options.constructorParamTypes(),
                                    options.constructorArgs()
                                ) ?: options.localInstance() ?: createDefaultCaller(options.serviceClass())
                            }
                        } else if (method.declaringClass == IProxyBehaviors::class.java && caller !is IProxyBehaviors) {
                            // A call routed to localBehaviors returns null here, rather than
                            // invoking, if that object does not implement IProxyBehaviors.
                            return null
                        }
                    }
                    else -> {
                        // The type is checked per call, so a proxy with an unsupported type is
                        // still built but fails on every invocation.
                        throw IllegalArgumentException("unknown invoke type ${options.invokeType()}")
                    }
                }
                xBinderLogger().debug(
                    message = "caller is $caller, is instance of IProxyBehaviors? ${caller is IProxyBehaviors}"
                )
                xBinderLogger().debug(
                    message = "$method declaringClass is ${method.declaringClass}"
                )
                // Exceptions thrown by the caller arrive wrapped in InvocationTargetException.
                return if (args != null) method.invoke(caller, *args) else method.invoke(caller)
            }
        }).build()!! as T
    }


    fun <T> newProxy(options: ProxyOptions<T>): T {
        options.setEnabled(true)
        // This overrides any invoke type already set on the options.
        options.setInvokeType(4)
        return createProxy(options)
    }

    @Throws(RemoteException::class)
    fun <T> newWithConstructor(options: ProxyOptions<T>): T {
        // The invoke type must already be 2 or 4, or applyConstructor itself throws
        // IllegalArgumentException.
        TraceLog.begin()
        return (createProxy(options)).also {
            TraceLog.mark("new proxy")
            (it as ILightBinder).let { binder ->
                binder.applyConstructor(binder.newConstructor(options.constructorParamTypes(), options.constructorArgs()))
            }
            TraceLog.mark("_\$newConstructor_")
        }
    }
}
