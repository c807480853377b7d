package us.zoom.component.sdk.commonsdk

import android.content.Context
import us.zoom.libtools.ZmBaseApplication

/**
 * The application context that the common SDK's parts are made with.
 */
object AppContextHolder {

    @JvmStatic
    fun getAppContext(): Context = ZmBaseApplication.getAppContext()!!
}
