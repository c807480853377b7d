package us.zoom.zmsg.dataflow

/**
 * A page that shows a data-flow list: its container asks it to scroll back to its first row.
 */
interface DataFlowOwner {
    fun notifyScrollToTheTop()
}
