package us.zoom.zclips.viewer.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The clips viewer's entry page, shown by the navigation bar's clips item. No file tells its
 * contents, so it is a bare page with its title.
 */
class ZClipsViewerEntryFragment : ZMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.zm_clips_453189) }

    companion object {
        /** The page opened with the entry [param] as its arguments. */
        @JvmStatic
        fun newInstance(param: Bundle): ZClipsViewerEntryFragment =
            ZClipsViewerEntryFragment().apply { arguments = param }
    }
}
