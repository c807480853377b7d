package us.zoom.bridge.core.interfaces

import us.zoom.bridge.core.Fiche

/**
 * The outcome of a navigation: the route found or lost, stopped by an interceptor, or arrived.
 */
interface NavigationCallback {
    fun onFound(fiche: Fiche)

    fun onLost(fiche: Fiche)

    fun onIntercept(fiche: Fiche, t: Throwable)

    fun onArrival(fiche: Fiche)
}
