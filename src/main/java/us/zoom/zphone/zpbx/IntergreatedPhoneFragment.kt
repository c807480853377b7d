package us.zoom.zphone.zpbx

import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R

/**
 * The phone settings page, on its layout zm_intergreated_phone. The page's own code is not in the
 * tree, so it shows the layout alone; the receive-shared-calls view model tells it by its type.
 */
class IntergreatedPhoneFragment : Fragment(R.layout.zm_intergreated_phone)
