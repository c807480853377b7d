package us.zoom.component.features.plist.globals

import us.zoom.component.features.plist.api.PListApi

/**
 * The api that the meeting registers for the participants list while one runs (null otherwise,
 * and the list then stays empty).
 */
object PListGlobals {

    @Volatile
    private var api: PListApi? = null

    @JvmStatic
    fun getPListApi(): PListApi? = api

    @JvmStatic
    fun setPListApi(api: PListApi?) {
        this.api = api
    }
}
