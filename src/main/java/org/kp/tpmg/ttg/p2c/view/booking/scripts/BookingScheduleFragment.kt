package org.kp.tpmg.ttg.p2c.view.booking.scripts

import androidx.fragment.app.Fragment

/**
 * The scheduling step that a booking flow opens once its booking is known; its arguments carry the
 * booking (php_bookingcode, bookingScriptId, facility keys).
 */
class BookingScheduleFragment : Fragment()
