package org.kp.tpmg.ttg.p2c.view.booking.php

import android.view.View

/**
 * The schedule of the php and custom booking flow, shown in the booking screen's fragment container: the
 * online flow's [SlotFragment], whose filter is opened from the host's filter footer in the same way.
 */
class PhpScheduleFragment : SlotFragment() {

    /** The shade behind the filter panel; it takes clicks again when the filter closes. */
    var overlayView: View?
        get() = backButtonView
        set(value) {
            backButtonView = value
        }
}
