package us.zoom.prism.common

/** The extra drawable states of the checkable Prism views. */
object DrawableStates {
    private val CHECKABLE = intArrayOf(android.R.attr.state_checkable)
    private val CHECKED = intArrayOf(android.R.attr.state_checked)

    fun checkableStateSet(): IntArray = CHECKABLE

    fun checkedStateSet(): IntArray = CHECKED
}
