/*
 * Looks up the bump bookings for a booking type through AppointmentViewModel. When the answer
 * arrives, it opens BookingScheduleFragment for the first booking in the same container. The
 * booking's keys are added to a copy of this fragment's arguments, so the schedule step gets both
 * the flow's arguments and the chosen booking.
 */
package org.kp.tpmg.ttg.p2c.view.booking.scripts

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * The prenatal (bump) booking scripts step of the online booking flow.
 */
class BumpBookingScriptsFragment : Fragment() {

    /**
     * Starts the bump booking again for [bookingType]: its bookings are loaded and the first one
     * is scheduled; nothing opens when none comes back.
     */
    fun startBumpBookingFlow(bookingType: String) {
        // Without an activity, as when the fragment is detached, nothing is requested.
        val host = activity ?: return
        val frontController = FrontController.getInstance()
        // Books for the MRN in "memeber_mrn" when it is given, else for the signed-in member's
        // MRN; the chart id below always uses the signed-in member's MRN.
        val mrn = arguments?.getString("memeber_mrn") ?: frontController.getMRN(host)
        val viewModel = ViewModelProvider(this)[AppointmentViewModel::class.java]
        // Observed with this fragment as the owner, so the observer goes away when the fragment is
        // destroyed.
        viewModel.getBookings(
            host, bookingType, "", Utils.getRelationshipIdOnMrnInJsonFormat(host, mrn),
            frontController.getChartId(host, frontController.getMRN(host)), false, mrn
        ).observe(this) { bookingBase ->
            val booking = bookingBase?.bookings?.firstOrNull() ?: return@observe
            // The answer arrives later. A fragment that is no longer added has no
            // parentFragmentManager, and asking for one would throw.
            if (!isAdded) {
                return@observe
            }
            // Copies the arguments so that the booking keys don't alter this fragment's own
            // Bundle.
            val args = Bundle(arguments ?: Bundle())
            args.putString("php_bookingcode", booking.bookingType)
            args.putString("bookingClassificationId", booking.classificationId)
            args.putString("bookingRespCd", booking.bookingRespCd)
            args.putString("bookingScriptId", booking.bookingScriptId)
            args.putString("php_item_facID", booking.facilityId)
            args.putString("facilityDeploymentUri", booking.facilityDeploymentURI)
            args.putBoolean("showLocationSelection", booking.showLocationSelection)
            val schedule = BookingScheduleFragment()
            schedule.arguments = args
            // Replaces whatever is in fragment_container under the "schedule" tag; commit is
            // scheduled, not run at once.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, schedule, "schedule")
                .commit()
        }
    }
}
