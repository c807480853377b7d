package us.zoom.android.navigation

/**
 * Hears when the "more" sheet opens.
 */
fun interface MoreSheetListener {
    fun onMoreSheetShown()
}
