package us.zoom.bridge.core.interfaces

import us.zoom.bridge.core.Fiche

/**
 * What an interceptor answers: go on with the fiche, or stop it with the reason.
 */
interface InterceptorCallback {
    fun onContinued(fiche: Fiche)

    fun onInterrupt(fiche: Fiche, throwable: Throwable)
}
