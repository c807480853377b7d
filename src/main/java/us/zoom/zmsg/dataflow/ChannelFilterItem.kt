package us.zoom.zmsg.dataflow

/**
 * The item type of the team chat's channel and message pages that have no filter of their own
 * (their filter view model is null): the type their list bases are built over.
 */
interface ChannelFilterItem : DataFlowItem<String>
