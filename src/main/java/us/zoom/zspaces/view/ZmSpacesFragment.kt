package us.zoom.zspaces.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The Zoom Spaces page, shown by the navigation bar's workspace item while Spaces is on. No file
 * tells its contents, so it is a bare page with its title.
 */
class ZmSpacesFragment : ZMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.zm_workspaces_title_682678) }

    companion object {
        @JvmStatic
        fun newInstance(): ZmSpacesFragment? = ZmSpacesFragment()
    }
}
