package us.zoom.zphone.zpbx.ui.merge

/**
 * One call the merge dialog offers: [lineCallId] is a call id for [type] 0 (a call on this device)
 * and a line call id for type 1; the row shows its names and how many take part in it.
 */
class MergeSelectItem(val lineCallId: String, val type: Int) {
    var displayName: String = ""
    var subName: String = ""
    var count: Int = 0

    override fun toString(): String =
        "MergeSelectItem(lineCallId=$lineCallId, type=$type, displayName=$displayName, subName=$subName, count=$count)"
}
