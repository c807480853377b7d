package us.zoom.zmsg.dataflow

/**
 * An item of a data-flow list (a chat list row, a message), keyed by [K]: the type the list
 * pages and view models are built over. Keys only come out of an item, so an item keyed by
 * String is also one keyed by String?.
 */
interface DataFlowItem<out K>
