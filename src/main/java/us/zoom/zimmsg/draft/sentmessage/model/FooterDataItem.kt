package us.zoom.zimmsg.draft.sentmessage.model

import us.zoom.zimmsg.draft.sentmessage.model.base.BaseDataItem

/** The list's last row: "view more", "loading" or the end of the list. */
class FooterDataItem(var text: String) : BaseDataItem(4) {
    override val uniqueKey: String
        get() = "footer"
}
