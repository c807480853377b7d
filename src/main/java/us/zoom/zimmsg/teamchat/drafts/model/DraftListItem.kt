package us.zoom.zimmsg.teamchat.drafts.model

import us.zoom.zmsg.dataflow.DataFlowItem

/**
 * A row of the drafts page's lists (drafts and scheduled messages), keyed by its draft id; the
 * pages' filter and sort are typed by it.
 */
interface DraftListItem : DataFlowItem<String>
