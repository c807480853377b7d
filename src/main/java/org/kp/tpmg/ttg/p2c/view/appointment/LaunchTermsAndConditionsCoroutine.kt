/*
 * Starts a fire-and-forget main-thread coroutine that runs LoadApptDetailCoroutine for the given
 * fragment; invoke returns before the reload finishes.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchTermsAndConditionsCoroutine(private val visit: AppointmentDetailsFragmentForVideoVisit) {
    // reloads the appointment details on Dispatchers.Main
    operator fun invoke() {
        // Reads the fragment's activity and discards the result.
        visit.activity
        CoroutineScope(Dispatchers.Main).launch {
            LoadApptDetailCoroutine(visit).run()
        }
    }
}
