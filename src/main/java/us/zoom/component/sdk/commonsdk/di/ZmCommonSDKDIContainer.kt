package us.zoom.component.sdk.commonsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.sdk.commonsdk.AppContextHolder
import us.zoom.component.sdk.commonsdk.api.container.ContainerApi

class ZmCommonSDKDIContainer {
    companion object {
        private const val TAG = "ZmCommonSDKDIContainer"
    }


    /**
     * The context is read from AppContextHolder on every access and is not cached.
     */
    val context: Context
        get() = AppContextHolder.getAppContext()

    val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * This is created on first access and shares the single lazily made mainScope.
     */
    val controlsContainer: ContainerApi by lazy { ZmControlsContainer(context, mainScope) }

}
