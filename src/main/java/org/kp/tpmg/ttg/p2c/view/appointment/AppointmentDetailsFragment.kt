/*
 * Fills the appointment detail layout once, in onCreateView, from the serialized appointment in
 * the fragment arguments, and nothing here reloads it later. The action bar title picks the
 * procedure or the appointment wording from a boolean argument. Each text field is built from the
 * appointment's parts, and null or empty parts are skipped so no stray separators or blank lines
 * appear.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.util.DateUtils
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import java.text.DateFormat
import java.util.Date

/**
 * The detail of a booked appointment handed in as "appDetailObj": when, with whom, where, for
 * whom, and its instructions. With "appt_has_surgery" the title names it a procedure.
 */
class AppointmentDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.p2c_appointment_detail, container, false)
        val arguments = requireArguments()
        // A missing or mistyped "appDetailObj" makes this cast throw, so callers must always pass
        // an AppointmentListWrapperClass.
        val appointment = arguments.getSerializable("appDetailObj") as AppointmentListWrapperClass
        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(
            if (arguments.getBoolean("appt_has_surgery")) R.string.actionbar_title_procedure_detail
            else R.string.actionbar_title_appt_detail
        )
        // Zero means the start couldn't be read, so the date line is then left blank rather than
        // showing the epoch.
        val start = DateUtils.convertDateStringToLong(appointment.start)
        // A FULL date with a SHORT time, in the device's default locale.
        rootView.findViewById<TextView>(R.id.apptDetailDate).text = if (start == 0L) "" else
            DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(Date(start))
        rootView.findViewById<TextView>(R.id.apptDetailProvider).text = Utils.handleStrNull(appointment.providers)
        // Builds up to four lines: facility, department, street, then city, state and postal code
        // joined by spaces. Empty parts are dropped, and so is an empty last line. With only a
        // facility name and a city, the text is two lines.
        rootView.findViewById<TextView>(R.id.apptDetailLocation).text = listOf(
            appointment.locationFacilityName, appointment.locationDepartmentName, appointment.locationAddressStreet,
            listOf(appointment.locationAddressCity, appointment.locationAddressState, appointment.locationAddressPostalCode)
                .filter { !it.isNullOrEmpty() }.joinToString(" ")
        ).filter { !it.isNullOrEmpty() }.joinToString("\n")
        // Dropping empty name parts means one missing name leaves no stray space, and both missing
        // leave the line empty.
        rootView.findViewById<TextView>(R.id.apptDetailMember).text = listOf(appointment.memberFName, appointment.memberLName)
            .filter { !it.isNullOrEmpty() }.joinToString(" ")
        rootView.findViewById<TextView>(R.id.apptDetailInstructions).text = Utils.handleStrNull(appointment.patientInstruction)
        return rootView
    }
}
