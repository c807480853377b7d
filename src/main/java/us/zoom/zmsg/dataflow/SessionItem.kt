package us.zoom.zmsg.dataflow

/**
 * A row of the chat sessions that a view model lists (IZMViewModel.listItems); no view model of
 * the tree lists any yet.
 */
interface SessionItem
