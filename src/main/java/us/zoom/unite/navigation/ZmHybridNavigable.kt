package us.zoom.unite.navigation

/** A page of the navigation whose top bar, search and buttons its web page drives. */
interface ZmHybridNavigable {
    fun getHybridNavigationHandler(): NavigationCallbacks
}
