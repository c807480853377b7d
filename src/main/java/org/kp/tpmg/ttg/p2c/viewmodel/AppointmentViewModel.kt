package org.kp.tpmg.ttg.p2c.viewmodel

import android.app.Activity
import android.content.Context
import app.appointment.state.ServiceUrls
import app.common.util.AppUtils
import app.common.util.NetworkClient
import com.google.gson.Gson
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment
import org.kp.tpmg.preventivecare.alpha.model.json.VideoAppointmentResponse
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacilities
import org.kp.tpmg.ttg.p2c.models.json.VVLinkResponse
import org.kp.tpmg.ttg.p2c.models.json.bookings.BookingBaseClass
import org.kp.tpmg.ttg.p2c.models.requestobjects.VVLinkReqObj
import org.kp.tpmg.ttg.p2c.models.requestobjects.TerminateApptRequestObject
import org.kp.tpmg.ttg.p2c.utils.TerminateDataManager
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The member's appointments for the appointment and booking screens, as stored on the device.
 */
class AppointmentViewModel : ViewModel() {

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The stored appointment list; [isFromHomeScreen] narrows it to what the home screen shows.
     * Empty without a context.
     */
    fun retrieveApptsFromDB(context: Context?, isFromHomeScreen: Boolean): MutableList<AppointmentListWrapperClass> {
        if (context == null) {
            return ArrayList()
        }
        return ArrayList(DatabaseUtils.getInstance(context).getApptListData(context, isFromHomeScreen) ?: emptyList())
    }

    /**
     * The stored appointment with [appointmentKey], read off the main thread; an empty one when
     * none is stored.
     */
    suspend fun getApptDetail(context: Context, appointmentKey: String): AppointmentListWrapperClass =
        withContext(Dispatchers.IO) {
            DatabaseUtils.getInstance(context).getP2CApptDetail(context, appointmentKey)
        }

    /**
     * Today's and tomorrow's upcoming appointments, read off the main thread.
     */
    fun getAppointmentsForTwoDays(context: Context): LiveData<ArrayList<UpcomingAppointment>> {
        val data = MutableLiveData<ArrayList<UpcomingAppointment>>()
        val appContext = context.applicationContext
        executor.execute {
            data.postValue(DatabaseUtils.getInstance(appContext).getAppointmentsForTwoDays(appContext) ?: ArrayList())
        }
        return data
    }

    /**
     * The bookings the member may make for [bookingType]; the answer is kept in
     * AppConstants.bookingData for the later booking steps. Posts null when the call fails.
     */
    fun getBookings(
        context: Context, bookingType: String?, pcpServiceState: String?, relationshipId: String?,
        chartId: String?, bookForSomeoneElse: Boolean, mrn: String?,
    ): LiveData<BookingBaseClass> {
        val data = MutableLiveData<BookingBaseClass>()
        val appContext = context.applicationContext
        val params = bookingParams(appContext, bookingType, pcpServiceState, relationshipId, chartId, bookForSomeoneElse, mrn)
        executor.execute {
            val bookings = post(appContext, ServiceUrls.getAvailableAppointmentBookingsUrlUpdated(), params, BookingBaseClass::class.java)
            if (bookings != null) {
                AppConstants.bookingData = bookings
            }
            data.postValue(bookings)
        }
        return data
    }

    /**
     * The facilities where [bookingType] can be booked; the answer is kept in
     * AppConstants.bookingFacilities. Posts null when the call fails.
     */
    fun getFacilities(
        context: Context, bookingType: String?, pcpServiceState: String?, relationshipId: String?,
        chartId: String?, bookForSomeoneElse: Boolean, mrn: String?,
    ): LiveData<BookingFacilities> {
        val data = MutableLiveData<BookingFacilities>()
        val appContext = context.applicationContext
        val params = bookingParams(appContext, bookingType, pcpServiceState, relationshipId, chartId, bookForSomeoneElse, mrn)
        executor.execute {
            val facilities = post(appContext, ServiceUrls.getCustomFacilitiesUrl(), params, BookingFacilities::class.java)
            if (facilities != null) {
                AppConstants.bookingFacilities = facilities
            }
            data.postValue(facilities)
        }
        return data
    }

    /**
     * The join details of one video visit (meeting, vendor configuration, running-late note).
     * Posts null when the call fails.
     */
    fun getVideoAppointmentDetailsSecureApi(
        context: Context, mrn: String?, targetMrn: String?, appointmentTime: String?, resourceId: String?,
        appointmentKey: String?, appointmentDate: String?, meetingId: String?,
    ): LiveData<VideoAppointmentResponse?> {
        val data = MutableLiveData<VideoAppointmentResponse?>()
        val appContext = context.applicationContext
        val params = HashMap<String, String>()
        params["token"] = Utils.handleStrNull(FrontController.getInstance().getToken(appContext))
        params["mrn"] = Utils.handleStrNull(mrn)
        params["targetMrn"] = Utils.handleStrNull(targetMrn)
        params["apptTime"] = Utils.handleStrNull(appointmentTime)
        params["resourceId"] = Utils.handleStrNull(resourceId)
        params["appointmentKey"] = Utils.handleStrNull(appointmentKey)
        params["apptDate"] = Utils.handleStrNull(appointmentDate)
        params["meetingId"] = Utils.handleStrNull(meetingId)
        params.putAll(AppUtils.getBaseParams())
        executor.execute {
            data.postValue(post(appContext, ServiceUrls.getVideoApptDetailsUrl(), params, VideoAppointmentResponse::class.java))
        }
        return data
    }

    /**
     * Asks for the video visit link of an appointment, with the member's consent answer
     * ([consentFlag]). Posts null when the call fails.
     */
    fun callVVELinkAppointment(
        context: Context, chartId: String, appointmentKey: String, appointmentState: String, mrn: String,
        consentFlag: String,
    ): LiveData<VVLinkResponse?> {
        val data = MutableLiveData<VVLinkResponse?>()
        val appContext = context.applicationContext
        val params = HashMap<String, String>()
        params["token"] = Utils.handleStrNull(FrontController.getInstance().getToken(appContext))
        params["chartId"] = chartId
        params["appointmentKey"] = appointmentKey
        params["relationshipId"] = Utils.handleStrNull(Utils.getRelationshipIdOnMrnInJsonFormat(appContext, mrn))
        params["vvLinkRequest"] = Gson().toJson(VVLinkReqObj(appointmentState, consentFlag, VVE_LINK_TYPE))
        params.putAll(AppUtils.getBaseParams())
        executor.execute {
            data.postValue(post(appContext, Utils.handleStrNull(Utils.getWsBaseUrl()) + "/vveLink", params, VVLinkResponse::class.java))
        }
        return data
    }

    /**
     * Ends the member's booking on the server (the held slot and the search behind it). With
     * [clearStoredData] the stored terminate data is dropped once the request is sent.
     */
    fun terminateAppointment(
        context: Context, chartId: String?, relationshipId: String?, request: TerminateApptRequestObject,
        bookingType: String?, isNonVaut: Boolean, bookForSomeone: String?, clearStoredData: Boolean,
        eConsultJsessionId: String?, contextId: String?,
    ) {
        val appContext = context.applicationContext
        val params = bookingParams(appContext, bookingType, "", relationshipId, chartId,
            "true".equals(bookForSomeone, ignoreCase = true), FrontController.getInstance().getMRN(appContext))
        params["nonVaut"] = isNonVaut.toString()
        params["terminateRequest"] = Gson().toJson(request)
        if (!Utils.isEmpty(eConsultJsessionId)) params["jsessionId"] = eConsultJsessionId!!
        if (!Utils.isEmpty(contextId)) params["contextId"] = contextId!!
        executor.execute {
            post(appContext, ServiceUrls.getTerminateSearchUrl(), params, Any::class.java)
            if (clearStoredData) {
                TerminateDataManager.clearTerminateDateFromSharedPref(appContext)
            }
        }
    }

    /**
     * Leaves the booking flow from its close button: the pending booking is ended on the server,
     * the flow's shared state reset and the screen closed.
     */
    fun apptDismissFunctionality(activity: Activity) {
        val stored = TerminateDataManager.retrieveTerminateDateFromSharedPref(activity)
        if (stored != null) {
            TerminateDataManager.callTerminateApi(
                activity, Utils.handleStrNull(stored.bookingType), Utils.handleStrNull(stored.mrn),
                Utils.handleStrNull(stored.facilityID), stored.terminateReferral, stored.stateHolderObj,
                stored.isBookForSomeoneElse, Utils.handleStrNull(stored.bookForSomeoneMrn),
                Utils.handleStrNull(stored.eConsultJsessionId), Utils.handleStrNull(stored.contextId),
                Utils.handleStrNull(stored.slotState)
            )
        }
        callTerminateSearch(activity)
        resetSearchFilterDays()
        AppConstants.resetBookingFlowContents()
        activity.finish()
    }

    fun resetSearchFilterDays() {
        RunTimeData.getInstance().resetSearchFilterDays()
    }

    /**
     * Ends a pending slot search, if one was started, and clears its parameters.
     */
    fun callTerminateSearch(context: Context) {
        if (RunTimeData.getInstance().isTriggerTerminateSearch()) {
            Utils.callTerminateSearchWebService(context)
            RunTimeData.getInstance().setTriggerTerminateSearch(false)
            Utils.resetParametersForTerminateSearch()
        }
    }

    private fun bookingParams(
        context: Context, bookingType: String?, pcpServiceState: String?, relationshipId: String?,
        chartId: String?, bookForSomeoneElse: Boolean, mrn: String?,
    ): HashMap<String, String> {
        val frontController = FrontController.getInstance()
        val params = HashMap<String, String>()
        params["token"] = Utils.handleStrNull(frontController.getToken(context))
        params["mrn"] = Utils.handleStrNull(frontController.getMRN(context))
        params["targetMrn"] = Utils.handleStrNull(mrn)
        params["bookingType"] = Utils.handleStrNull(bookingType)
        params["pcpServiceState"] = Utils.handleStrNull(pcpServiceState)
        params["relationshipId"] = Utils.handleStrNull(relationshipId)
        params["chartId"] = Utils.handleStrNull(chartId)
        params["bookForSomeoneElse"] = bookForSomeoneElse.toString()
        params.putAll(AppUtils.getBaseParams())
        return params
    }

    /**
     * POSTs [params] with the session headers and reads the answer as [type]; null when offline,
     * when the call fails or the answer can't be read.
     */
    private fun <T> post(context: Context, url: String, params: Map<String, String>, type: Class<T>): T? {
        if (!Utils.isNetworkAvailable(context)) {
            return null
        }
        val frontController = FrontController.getInstance()
        return try {
            val response = NetworkClient.getInstance().executeHttpUrlRequest(
                context, url, "POST", params,
                AppUtils.buildGuidSsoSesionHeaders(frontController.getSsoSessionId(context), frontController.getGuid(context))
            )
            if (response == null || !response.status || Utils.isEmpty(response.data)) null
            else Gson().fromJson(response.data, type)
        } catch (e: Exception) {
            AppLogger.exception(e.message)
            null
        }
    }

    private companion object {
        const val VVE_LINK_TYPE = "VVE"
    }

    override fun onCleared() {
        executor.shutdown()
    }
}
