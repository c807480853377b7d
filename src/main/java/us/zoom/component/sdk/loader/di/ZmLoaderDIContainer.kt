/*
 * Supplies the loader's dependencies. The coroutine scope and the native mainboard bridge are each
 * created lazily, once per container instance. The application context is looked up again on every
 * call.
 */
package us.zoom.component.sdk.loader.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.sdk.loader.api.LoaderApi
import us.zoom.component.sdk.loader.jni.ZmMainboardNative
import us.zoom.libtools.ZmBaseApplication

class ZmLoaderDIContainer {
    companion object {
        private const val TAG = "ZmLoaderDIContainer"
    }

    /**
     * MainScope() runs on the main dispatcher under a supervisor job. Every caller of getMainScope
     * shares this one scope.
     */
    private val lazyMainScope: CoroutineScope by lazy {
        MainScope()
    }

    private val lazyMainboardNative: LoaderApi by lazy {
        ZmMainboardNative()
    }

    fun getContext(): Context {
        // The !! throws NullPointerException if this is called before the application context is
        // available.
        return ZmBaseApplication.getAppContext()!!
    }

    fun getMainScope(): CoroutineScope {
        return lazyMainScope
    }

    fun getMainboardNative(): LoaderApi {
        return lazyMainboardNative
    }
}
