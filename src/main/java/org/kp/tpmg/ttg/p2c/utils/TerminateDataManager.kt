package org.kp.tpmg.ttg.p2c.utils

import android.content.Context
import com.google.gson.Gson
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.models.TerminateDataClass
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral
import org.kp.tpmg.ttg.p2c.models.requestobjects.TerminateApptRequestObject
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * The booking in progress that must be ended on the server when the member leaves a booking
 * flow: it is kept in shared preferences so that any booking screen can end it.
 */
object TerminateDataManager {

    private const val PREF_NAME = "p2c_terminate_data"
    private const val KEY_TERMINATE_DATA = "terminate_data"

    /**
     * The stored booking to end, or null when none is stored (or it can't be read).
     */
    fun retrieveTerminateDateFromSharedPref(context: Context): TerminateDataClass? {
        val json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(KEY_TERMINATE_DATA, null) ?: return null
        return try {
            Gson().fromJson(json, TerminateDataClass::class.java)
        } catch (e: Exception) {
            AppLogger.exception(e.message)
            null
        }
    }

    fun clearTerminateDateFromSharedPref(context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(KEY_TERMINATE_DATA).apply()
    }

    /**
     * Sends the terminate request for the booking described; the stored data is dropped once it
     * has gone.
     */
    fun callTerminateApi(
        context: Context, bookingType: String, mrn: String, facilityId: String,
        referral: AppointmentReferral?, stateHolder: ReferralStateHolder?, bookForSomeoneElse: Boolean,
        bookForSomeoneMrn: String, eConsultJsessionId: String, contextId: String, slotState: String,
    ) {
        val frontController = FrontController.getInstance()
        val patientMrn = if (bookForSomeoneElse && !Utils.isEmpty(bookForSomeoneMrn)) bookForSomeoneMrn else mrn
        val request = TerminateApptRequestObject(facilityId, referral, slotState, stateHolder ?: ReferralStateHolder())
        AppointmentViewModel().terminateAppointment(
            context, frontController.getChartId(context, frontController.getMRN(context)),
            Utils.getRelationshipIdOnMrnInJsonFormat(context, patientMrn), request, bookingType, false,
            bookForSomeoneElse.toString(), true, eConsultJsessionId, contextId
        )
    }
}
