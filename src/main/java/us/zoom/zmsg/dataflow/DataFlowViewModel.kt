package us.zoom.zmsg.dataflow

import androidx.lifecycle.ViewModel

/**
 * The view model of a data-flow page; the item type of a secondary page that lists no items of
 * its own (its tab pages or views hold them).
 */
abstract class DataFlowViewModel : ViewModel(), DataFlowItem<Unit>
