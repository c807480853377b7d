/*
 * Positive button clears the RunTimeData click flag and then updates the fragment according to the
 * current appointment's type; negative is ignored.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class ZoomOrClassRouteListener(private val visit: AppointmentDetailsFragmentForVideoVisit) : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() {
        // Reset happens first, so the flag is false before either refresh path runs.
        RunTimeData.getInstance().setClickFlg(false)
        val alwc = visit.mAppntDetailsInfo
        // Zoom group or class types refresh only the join button state; all other types rebuild
        // the visit views with setupVisitViews.
        if (AppointmentTypeChecker.isZoomGroupOrClass(alwc.appointmentType)) {
            visit.updateJoinButtonState()
        } else {
            visit.setupVisitViews()
        }
    }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
