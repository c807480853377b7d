package us.zoom.zmsg.dataflow

/**
 * The search bar state that a view model may hold for its screen (IZMViewModel.stateHolder); no
 * view model of the tree holds one yet. A page that is one takes the team chat's search bar
 * clicks first.
 */
interface SearchBarListener {

    /** The search bar was clicked while this page shows; true when the page handled it. */
    fun onClickSearchBar(): Boolean
}
