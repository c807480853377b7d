package us.zoom.component.sdk.commonsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.sdk.commonsdk.api.container.ContainerApi
import us.zoom.libtools.ZmBaseApplication

class ZmCommonSDKDIContainer {
    companion object {
        private const val TAG = "ZmCommonSDKDIContainer"
    }


    /**
     * The context is read from the application on every access and is not cached.
     */
    val context: Context
        get() = ZmBaseApplication.getAppContext()!!

    val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * This is created on first access and shares the single lazily made mainScope.
     */
    val controlsContainer: ContainerApi by lazy { ZmControlsContainer(context, mainScope) }

}
