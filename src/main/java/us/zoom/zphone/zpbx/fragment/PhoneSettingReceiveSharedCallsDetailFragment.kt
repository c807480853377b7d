package us.zoom.zphone.zpbx.fragment

import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R

/**
 * The page of one kind of shared calls of the receive-shared-calls setting, on its layout
 * zm_fragment_pbx_setting_receive_shared_call_detail. The page's own code is not in the tree, so it
 * shows the layout alone; the receive-shared-calls view model tells it by its type.
 */
class PhoneSettingReceiveSharedCallsDetailFragment :
    Fragment(R.layout.zm_fragment_pbx_setting_receive_shared_call_detail)
