/*
 * Dialog listener whose positive button clears the shared RunTimeData click flag and then
 * refreshes the fragment by appointment type; the negative button does nothing.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class ZoomOrClassRouteDialogListener(private val visit: AppointmentDetailsFragmentForVideoVisit) : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() {
        // The flag is cleared before the refresh, whichever branch runs.
        RunTimeData.getInstance().setClickFlg(false)
        val alwc = visit.mAppntDetailsInfo
        // Zoom group or class appointments only refresh the join button state; every other type
        // rebuilds the visit views through setupVisitViews.
        if (AppointmentTypeChecker.isZoomGroupOrClass(alwc.appointmentType)) {
            visit.updateJoinButtonState()
        } else {
            visit.setupVisitViews()
        }
    }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
