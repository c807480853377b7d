package us.zoom.zphone.zpsi.ui.avaya

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The phone tab's dial page on an Avaya phone system, shown by the navigation bar's phone item (PhoneItemConfigurer). No file tells its contents, so it is a bare page with its title.
 */
class AvayaPhoneCallFragment : ZMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.zm_tab_sip_14480) }
}
