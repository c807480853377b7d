package us.zoom.zphone.zpbx.ui.efax.adapter

import android.view.View
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo

/** What the fax cover grid tells its screen: a cover tapped, or a cover's more button tapped. */
interface OnCoverClickListener {
    fun onCoverMenuRequested(view: View, item: FaxCoverInfo)

    fun onCoverSelected(view: View, position: Int, item: FaxCoverInfo)
}
