/*
 * After a short pause, checks whether the calendar holds an event newer than the one last seen
 * and, if so, records that event id against the current appointment.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import kotlinx.coroutines.delay
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class SaveCalendarEventCoroutine(private val visit: AppointmentDetailsFragmentForVideoVisit) {
    suspend fun run() {
        // Pauses 300 ms before reading the latest calendar event id.
        delay(300)
        // getActivity() is called, its result is not used
        visit.activity
        val ctx = visit.mContext
        val cr = visit.mContentResolver
        val newId = Utils.getLastCalendarEventId(ctx, cr)
        // Only a strictly larger id counts as new, so 41 then 42 records 42, while an unchanged 41
        // writes nothing.
        if (newId > visit.lastCalendarEventId) {
            visit.mFrontController.setAddedAppointmentToDB(visit.mContext, visit.mAppntDetailsInfo.appointmentKey, visit.mAppntDetailsInfo.mrn, newId.toString(), "true", visit.mAppntDetailsInfo.start, "false")
        }
    }
}
