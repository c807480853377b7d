package us.zoom.unite.navigation

/** Whether a hybrid page shows its detail bar or its main bar. */
interface ContextChangeListener {
    fun isInDetail(): Boolean

    fun onContextChanged(isInDetail: Boolean)
}
