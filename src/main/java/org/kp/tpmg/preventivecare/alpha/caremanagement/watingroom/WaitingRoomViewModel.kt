/*
 * Sends one ticket request per call to the waiting-queue URL and turns Retrofit's asynchronous
 * answer into a LiveData the caller observes. The request carries the member's MRN and the COVID
 * client name, queue name, callback URL and expired URL from config. The headers are built from
 * the same URL, MRN and queue name plus the stored token type and access token. Each call also
 * records in RunTimeData whether the request came from the waiting room.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.appointment.state.ServiceUrls
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.TicketResponseObj
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.request.TicketRequestObj
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The waiting room's view model: asks the waiting queue for the member's booking ticket.
 */
class WaitingRoomViewModel : ViewModel() {

    /**
     * Posts a ticket request for the signed-in member and hands back the answer. An answer with an
     * error code comes back as a ticket with isAPIManagerFail set; a network failure comes back as
     * null, which the caller offers to retry.
     */
    fun getTicket(context: Context, isFromWaitingRoom: Boolean): LiveData<TicketResponseObj> {
        // A fresh LiveData per call ties each answer to the call that asked for it. Nothing is
        // kept in the view model between calls.
        val ticketLiveData = MutableLiveData<TicketResponseObj>()
        RunTimeData.getInstance().comingFromWaitingRoom = isFromWaitingRoom
        val frontController = FrontController.getInstance()
        val ticketRequestObj = TicketRequestObj()
        // With no stored MRN, an empty string is sent, not null. clientName and queueName are used
        // as the config returns them, with no default.
        ticketRequestObj.mrn = frontController.getMRN(context) ?: ""
        ticketRequestObj.clientName = Utils.getConfigValueForKey("COVID", "covid_waiting_room_client_name", context)
        ticketRequestObj.queueName = Utils.getConfigValueForKey("COVID", "covid_waiting_room_queue_name", context)
        ticketRequestObj.callbackUrl = Utils.getConfigValueForKey("COVID", "covid_waiting_room_callback_url", context) ?: ""
        ticketRequestObj.expiredUrl = Utils.getConfigValueForKey("COVID", "covid_waiting_room_expired_url", context) ?: ""
        val url = ServiceUrls.getWaitingQueueUrl()
        val ticketCall = NetworkServiceProvider.getNetworkServiceInstance().api.getTicket(
            url,
            Utils.buildHeadersForTickets(
                context,
                url,
                ticketRequestObj.mrn,
                ticketRequestObj.queueName,
                frontController.getTokenType(context),
                frontController.getAccessToken(context)
            ),
            ticketRequestObj
        )
        // enqueue returns at once and the callback runs later. The LiveData is therefore returned
        // empty and filled afterwards by postValue, which may be called from any thread.
        ticketCall.enqueue(object : Callback<TicketResponseObj> {
            override fun onResponse(call: Call<TicketResponseObj>, response: Response<TicketResponseObj>) {
                val ticketResponseObj = response.body()
                // A successful status with no body also counts as a failure. For example, a 204
                // gives a ticket with isAPIManagerFail set rather than null.
                if (response.isSuccessful && ticketResponseObj != null) {
                    ticketLiveData.postValue(ticketResponseObj)
                } else {
                    AppLogger.info("getTicket respcode: " + response.code() + " msg: " + response.message())
                    val failedTicket = TicketResponseObj()
                    failedTicket.isAPIManagerFail = true
                    ticketLiveData.postValue(failedTicket)
                }
            }

            override fun onFailure(call: Call<TicketResponseObj>, t: Throwable) {
                AppLogger.info("getTicket onFailure " + t.message)
                // Posting null is how a network failure is told apart from an error status, which
                // posts a flagged ticket instead.
                ticketLiveData.postValue(null)
            }
        })
        return ticketLiveData
    }
}
