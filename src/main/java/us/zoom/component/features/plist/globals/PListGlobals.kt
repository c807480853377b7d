package us.zoom.component.features.plist.globals

import android.content.Context
import us.zoom.component.features.plist.api.PListApi
import us.zoom.libtools.ZmBaseApplication

/**
 * What the participants list takes from the app: its context, and the api that the meeting
 * registers while one runs (null otherwise, and the list then stays empty).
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
