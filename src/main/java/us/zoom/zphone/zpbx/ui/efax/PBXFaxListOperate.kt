package us.zoom.zphone.zpbx.ui.efax

/**
 * A change of the fax list's rows, as the fax history view model tells the page: where rows came
 * in, went or changed (positions in the list after the change), or Reset when the whole list is to
 * be shown anew.
 */
sealed class PBXFaxListOperate {

    data class Inserted(val position: Int) : PBXFaxListOperate()

    data class RangeInserted(val start: Int, val count: Int) : PBXFaxListOperate()

    data class Removed(val position: Int) : PBXFaxListOperate()

    data class Changed(val position: Int) : PBXFaxListOperate()

    data object Reset : PBXFaxListOperate()
}
