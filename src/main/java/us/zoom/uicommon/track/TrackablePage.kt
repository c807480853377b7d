package us.zoom.uicommon.track

/** A tab page that is told when the navigation bar selects it. */
interface TrackablePage {
    fun onPageSelected()
}
