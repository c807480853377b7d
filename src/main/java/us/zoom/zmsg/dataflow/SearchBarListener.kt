package us.zoom.zmsg.dataflow

/**
 * The search bar state that a view model may hold for its screen (IZMViewModel.stateHolder); no
 * view model of the tree holds one yet.
 */
interface SearchBarListener
