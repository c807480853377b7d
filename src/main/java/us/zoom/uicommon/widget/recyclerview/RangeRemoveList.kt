package us.zoom.uicommon.widget.recyclerview

/**
 * The list behind a screen's rows: a plain array list whose range removal is open to its owner, so
 * a run of rows can be dropped at once.
 */
class RangeRemoveList<T> : ArrayList<T>() {

    public override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
    }
}
