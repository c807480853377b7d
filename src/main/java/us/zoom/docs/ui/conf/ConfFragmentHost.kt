package us.zoom.docs.ui.conf

import androidx.fragment.app.Fragment
import us.zoom.docs.ui.ZoomDocsUniteUI

/** The docs page's host in the meeting: the docs dialog, whose view is the docs view. */
class ConfFragmentHost(private val fragment: Fragment) {

    fun createUi(): ZoomDocsUniteUI = ZoomDocsUniteUI(fragment)
}
