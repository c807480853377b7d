package us.zoom.zphone.zpbx.fragment.tablet

/**
 * The call-out number as the call-out page edits it: the record's id, its label and label type,
 * the number, its country's ISO code, the press-1-to-connect option (1 on, 0 off) and whether the
 * number or its country differ from the stored record (a changed number has to be verified).
 */
class CallOutFormInfo {
    var id: String = ""
    var label: String = ""
    var labelType: Int = 0
    var number: String = ""
    var isoCode: String = ""
    var option: Long = 0L
    var numberChanged: Boolean = false
}
