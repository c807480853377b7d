package org.kp.tpmg.ttg.p2c.view.booking.online

import androidx.fragment.app.Fragment

/**
 * The online booking's scheduling step (fragment code 110), shown in the booking screen's
 * fragment container with the screen's arguments.
 */
class ScheduleFragment : Fragment() {

    /**
     * True when the press was used here; this step has nothing of its own to close, so the host
     * handles it.
     */
    fun handleOnBackPress(): Boolean = false
}
