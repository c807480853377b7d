package org.kp.tpmg.ttg.p2c.view.booking.online

import androidx.fragment.app.Fragment

/**
 * The online booking's confirmation step, shown in the booking screen's fragment container.
 */
class BookingFragment : Fragment() {

    /**
     * True when the press was used here; this step has nothing of its own to close, so the host
     * handles it.
     */
    fun handleOnBackPress(): Boolean = false
}
