package us.zoom.apps.framework.internal.sink

import us.zoom.zapp.protos.ZappProtos

/**
 * What an app opened through the apps framework reports to the page that opened it: the result
 * of the open, and the headers the page's requests carry (none unless the page adds some).
 */
abstract class SinkCallback {

    abstract fun onOpenAppResult(result: ZappProtos.OpenAppResult)

    open fun getExtraRequestHeaders(): Map<String, String> = emptyMap()
}
