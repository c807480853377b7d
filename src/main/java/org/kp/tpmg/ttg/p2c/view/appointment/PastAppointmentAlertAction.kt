/*
 * Click action that takes an appointment id, records it on the video-visit details fragment, then
 * either starts the share flow or, if the appointment time has already passed, shows an alert
 * dialog instead. The dialog is wired to PastAppointmentAlertListener, so pressing its OK button
 * clears the shared click flag.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment

class PastAppointmentAlertAction(val visit: AppointmentDetailsFragmentForVideoVisit): (Long) -> Unit {

    override fun invoke(index: Long) {
        // The id is stored before the check, so it is already set on the fragment whenever
        // handleShareClick runs.
        visit.mAppointmentId = index

        // The appointment's date-time is converted from a long to its decimal string before it is
        // passed to isPastAppointment.
        if (!(AppointmentUtils.isPastAppointment(visit.getApptDateTimeInLong().toString()))) {
            visit.handleShareClick()
        } else {
            // Title, message and OK label are looked up by key in the fragment's resource map; the
            // negative label is empty, and the three fonts plus the yellow alert icon set the
            // dialog's look.
            visit.genericDialog = GenericDialogFragment(
                visit.mContext, PastAppointmentAlertListener(),
                Utils.getStringOnKey(visit.mContext,
                    visit.mResourceMap,
                    "past_appointment_alert_title"),
                Utils.getStringOnKey(visit.mContext,
                    visit.mResourceMap,
                    "email_alert_msg_appt_60sec_v_8_2"),
                Utils.getStringOnKey(visit.mContext,
                    visit.mResourceMap,
                    "ok_text"),
                "",
                Utils.setFontStyle(visit.mContext,
                    "Roboto-Bold.ttf"),
                Utils.setFontStyle(visit.mContext,
                    "Roboto-Regular.ttf"),
                Utils.setFontStyle(visit.mContext,
                    "Roboto-Medium.ttf"), R.drawable.ic_alert_yellow, true
            )
            // The dialog is kept on the fragment and shown under the shared dialog tag;
            // requireActivity throws if the fragment is not attached.
            visit.genericDialog?.show(visit.requireActivity().supportFragmentManager,
                AppConfig2.DIALOG_TAG)

        }
    }

}
