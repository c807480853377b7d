package org.kp.tpmg.preventivecare.alpha.view.pregnancy.data

import org.kp.tpmg.preventivecare.alpha.RunTimeData

/**
 * The pregnancy details held for the signed-in member (weight gain data and the information card's
 * values).
 */
object PregnancyDataStore {

    /** Drops the pregnancy details, so a new sign-in does not show the previous member's. */
    @JvmStatic
    fun flush() {
        RunTimeData.getInstance().setPregnancyWeightGainResponse(null)
        RunTimeData.getInstance().getMutableMapForPregnancy().clear()
    }
}
