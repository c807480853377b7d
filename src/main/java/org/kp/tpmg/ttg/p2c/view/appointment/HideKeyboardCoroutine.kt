/*
 * Suspends for 300 ms, then hides the soft keyboard for the fragment's activity; run() must be
 * called from a coroutine.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import kotlinx.coroutines.delay
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class HideKeyboardCoroutine(private val visit: AppointmentDetailsFragmentForVideoVisit) {

    suspend fun run() {
        delay(300)
        Utils.hideSoftKeyboard(visit.activity)
    }
}
