package us.zoom.bridge.template

import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.interfaces.InterceptorCallback

/**
 * A navigation interceptor: it lets the fiche go on (callback.onContinued), stops it
 * (callback.onInterrupt) or, calling neither, ends the navigation there.
 */
interface IZmInterceptor {
    fun proceed(fiche: Fiche, callback: InterceptorCallback)
}
