package us.zoom.zphone.eventbus

/**
 * Posted by the call history when its checked rows change: how many are checked, and the state of
 * the selection (2 all rows, 3 none, 0 some).
 */
class CallLogSelectionEvent {

    private var selectedCount = 0
    private var selectState = 0

    fun setSelectedCount(selectedCount: Int) {
        this.selectedCount = selectedCount
    }

    fun setSelectState(selectState: Int) {
        this.selectState = selectState
    }

    fun getSelectedCount(): Int = selectedCount

    fun getSelectState(): Int = selectState
}
