package org.kp.tpmg.ttg.p2c.callbacks

/**
 * A tap on a facility row of the booking facility list.
 */
interface FacilityClickListener {

    fun onFacilityClick(facId: String)
}
