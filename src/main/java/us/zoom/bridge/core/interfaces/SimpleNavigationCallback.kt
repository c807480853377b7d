package us.zoom.bridge.core.interfaces

import us.zoom.bridge.core.Fiche

/**
 * A navigation callback that ignores every outcome it does not override.
 */
abstract class SimpleNavigationCallback : NavigationCallback {
    override fun onFound(fiche: Fiche) {}

    override fun onLost(fiche: Fiche) {}

    override fun onIntercept(fiche: Fiche, t: Throwable) {}

    override fun onArrival(fiche: Fiche) {}
}
