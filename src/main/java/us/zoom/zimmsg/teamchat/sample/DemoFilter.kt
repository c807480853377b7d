package us.zoom.zimmsg.teamchat.sample

import us.zoom.zmsg.dataflow.DataFlowItem

/**
 * The item type of the sample multi-tab page (DemoTabFragment): its pages list chats of their own,
 * so the sample page itself filters nothing and keys its items by nothing.
 */
class DemoFilter : DataFlowItem<Unit>
