package us.zoom.component.sdk.loader.context

import android.content.Context
import us.zoom.libtools.ZmBaseApplication

/**
 * The application context that the SDK loader's parts are made with.
 */
object ContextProvider {

    @JvmStatic
    fun getAppContext(): Context = ZmBaseApplication.getAppContext()!!
}
