/*
 * Holds the SDK's shared objects, each built lazily on first access and then reused: one
 * main-thread coroutine scope and three containers for controls, injectables and observables. Only
 * the controls container depends on the others, taking the app context and the shared scope.
 */
package us.zoom.component.sdk.meetingsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.sdk.meetingsdk.api.container.ControlsContainer
import us.zoom.component.sdk.meetingsdk.api.container.InjectablesContainer
import us.zoom.component.sdk.meetingsdk.api.container.ObservablesContainer
import us.zoom.libtools.ZmBaseApplication

class ZmMeetingSDKDIContainer {

    companion object {
        private const val TAG = "ZmMeetingSDKDIContainer"

    }

    /**
     * Read from the application on every access and never cached here.
     */
    val appContext: Context
        get() = ZmBaseApplication.getAppContext()!!

    val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * First access reads appContext, so the application context must already be set; otherwise the
     * !! throws.
     */
    val controlsContainer: ControlsContainer by lazy {
        ZmControlsContainer(
            appContext,
            mainScope
        )
    }
    val injectablesContainer: InjectablesContainer by lazy { InjectablesContainerImpl() }
    val observablesContainer: ObservablesContainer by lazy { ObservablesContainerImpl() }

}
