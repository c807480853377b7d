package us.zoom.component.features.plist.globals

import android.content.Context
import us.zoom.component.features.plist.api.PListApi
import us.zoom.libtools.ZmBaseApplication

/**
 * The api that the meeting registers for the participants list while one runs (null otherwise,
 * and the list then stays empty).
 */
object PListGlobals {

    @Volatile
    private var api: PListApi? = null

    @JvmStatic
    fun getContext(): Context = ZmBaseApplication.getAppContext()!!

    @JvmStatic
    fun getPListApi(): PListApi? = api

    @JvmStatic
    fun setPListApi(api: PListApi?) {
        this.api = api
    }
}
