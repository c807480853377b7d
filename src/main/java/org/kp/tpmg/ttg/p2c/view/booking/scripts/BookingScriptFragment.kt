package org.kp.tpmg.ttg.p2c.view.booking.scripts

import androidx.fragment.app.Fragment

/**
 * The booking script step that the facility picker opens for the chosen facility.
 */
class BookingScriptFragment : Fragment()
