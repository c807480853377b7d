package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The phone tab's page on a cloud phone system (PBX), shown by the navigation bar's phone item (PhoneItemConfigurer); PhonePBXHistoryNewFragment names it as its parent. No file tells its contents, so it is a bare page with its title.
 */
class PhonePBXTabFragment : ZMFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.zm_tab_sip_14480) }
}
