package org.kp.tpmg.ttg.p2c.view.booking.scripts

import android.widget.TextView
import androidx.fragment.app.Fragment
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The booking scripts step of the online booking flow, under the host's "schedule" tag.
 */
class ScriptsFragment : Fragment() {

    /**
     * Puts the booking title back on the host screen (when the member comes back to this step).
     */
    fun setTitle() {
        val host = activity ?: return
        val title = host.findViewById<TextView>(R.id.txt_appt_title) ?: return
        val key = if (RunTimeData.getInstance().bookForSomeoneElse == true) {
            "schedule_an_appointment_for_someone_else"
        } else {
            "schedule_appt_title"
        }
        title.text = Utils.getStringOnKey(host, Utils.initializeLocale(host), key)
    }
}
