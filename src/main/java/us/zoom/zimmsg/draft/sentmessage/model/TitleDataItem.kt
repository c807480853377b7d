package us.zoom.zimmsg.draft.sentmessage.model

import us.zoom.zimmsg.draft.sentmessage.model.base.BaseDataItem

/** A date title over the messages sent then. */
class TitleDataItem(val title: String) : BaseDataItem(2) {
    override val uniqueKey: String
        get() = "title:$title"
}
