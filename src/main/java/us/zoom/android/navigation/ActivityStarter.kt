package us.zoom.android.navigation

/**
 * Opens the screen of an item whose page has no content of its own (the settings item opens the
 * settings screen instead of showing a page).
 */
fun interface ActivityStarter {
    fun start(uniqueId: String)
}
