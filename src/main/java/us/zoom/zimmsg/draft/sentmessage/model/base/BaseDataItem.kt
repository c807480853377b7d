package us.zoom.zimmsg.draft.sentmessage.model.base

/**
 * One row of the sent-messages list: its view type (1: a message, 2: a date title, 4: the footer)
 * and the key that tells rows apart when lists are merged.
 */
abstract class BaseDataItem(val viewType: Int) {
    abstract val uniqueKey: String
}
