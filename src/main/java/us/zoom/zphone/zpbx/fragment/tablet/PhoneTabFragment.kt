package us.zoom.zphone.zpbx.fragment.tablet

import us.zoom.uicommon.fragment.ZMFragment

/**
 * The phone tab on tablets (IMainService.getTabletPhoneTabFragment). Screens of the phone open
 * inside it: callers post a "tablet_phone_fragment_route" result on the fragment manager it names
 * with getFragmentManagerByType (2: its own).
 */
open class PhoneTabFragment : ZMFragment()
