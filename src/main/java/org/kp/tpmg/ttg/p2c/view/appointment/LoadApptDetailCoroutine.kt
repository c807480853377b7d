/*
 * Fetches fresh appointment details through the view model, then hides the progress bar, clears
 * the loading flag and redraws with loadData, in that order.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class LoadApptDetailCoroutine(private val visit: AppointmentDetailsFragmentForVideoVisit) {
    suspend fun run() {
        // Replaces mAppntDetailsInfo before loadData reads it, and passes the appointment key
        // through Utils.handleStrNull first.
        visit.mAppntDetailsInfo = visit.mViewModel.getApptDetail(visit.mContext, Utils.handleStrNull(visit.mAppntDetailsInfo.appointmentKey))
        visit.showHideProgressBar(false)
        visit.isLoadingDetails = false
        visit.loadData()
    }
}
