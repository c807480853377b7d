/*
 * Polls a waiting-queue endpoint for the ticket held in RunTimeData, running as a started Android
 * Service on a Handler loop. onStartCommand stores the wrapper object from the intent, creates the
 * Handler and posts pollingRunnable. pollingRunnable reads the interval, calls
 * fetchWaitingPosition and posts itself again. Each HTTP response is stored in RunTimeData and
 * sent as a "com.waitingqueue.event" broadcast limited to this app's package. A 404 ends the wait.
 * A 400 or 401 stops the service and requests a token refresh, and TokenRefreshCallback restarts
 * the service after the refresh. onDestroy removes the pending runnable.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder

import java.lang.ref.WeakReference
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.WaitingQueueResponseObj
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class CovidWaitingQueueService : Service() {
    /**
     * Stays null until onStartCommand creates it. If the service is destroyed before that, the
     * safe calls skip removeCallbacks and postDelayed.
     */
    var handler: Handler? = null
    /**
     * Set in onStartCommand. Reading it earlier, in onResponse or in TokenRefreshCallback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceObjectData: CovidActionLastUsedIndexWrapperObject

    /**
     * Makes no call when RunTimeData has no ticket or no ticket id. The same queue URL, built from
     * the ticket id, is both the request target and an input to the header builder.
     */
    fun fetchWaitingPosition() {
        val runTimeData = RunTimeData.getInstance()
        if (runTimeData.ticketResponseObj != null && runTimeData.ticketResponseObj.ticketId != null) {
            val waitingPositionCall =
                NetworkServiceProvider.getNetworkServiceInstance().api.getWaitingPosition(
                    AppConfig2.getWaitingQueueURL(
                        runTimeData.ticketResponseObj.ticketId
                    ),
                    Utils.buildHeadersForTickets(
                        this,
                        AppConfig2.getWaitingQueueURL(runTimeData.ticketResponseObj.ticketId),
                        "",
                        "",
                        FrontController.getInstance().getTokenType(this),
                        FrontController.getInstance().getAccessToken(this)
                    )
                )
            // enqueue is asynchronous, so pollingRunnable schedules the next tick without waiting
            // for this response.
            waitingPositionCall?.enqueue(object : Callback<WaitingQueueResponseObj> {
                override fun onResponse(
                    call: Call<WaitingQueueResponseObj>,
                    response: Response<WaitingQueueResponseObj>
                ) {
                    val intent = Intent()
                    intent.action = "com.waitingqueue.event"
                    AppLogger.info("onResponse " + Date())
                    // A 404 ends the wait. It broadcasts isStopped true with position and
                    // waitingTime set to "0", stops the service and clears the stored response.
                    if (response.code() == 404) {
                        apiLogger.logAPISuccess()
                        intent.putExtra("isStopped", true)
                        intent.putExtra("position", "0")
                        intent.putExtra("waitingTime", "0")
                        stopSelf()
                        RunTimeData.getInstance().waitingQueueResponseObj = null
                    } else if (response.code() == 200 || response.code() == 201) {
                        apiLogger.logAPISuccess()
                        // The body is stored first, and the extras below read it back from
                        // RunTimeData, not from response.body() directly.
                        RunTimeData.getInstance().waitingQueueResponseObj = response.body()
                        intent.putExtra("isStopped", false)

                        RunTimeData.getInstance().waitingQueueResponseObj.position.let {
                            intent.putExtra(
                                "position",
                                RunTimeData.getInstance().waitingQueueResponseObj.position
                            )
                        }
                        // waitingTime is added only when an estimate exists. Otherwise the
                        // receiver gets null for it.
                        RunTimeData.getInstance().waitingQueueResponseObj.estimatedTimeInMinutes?.let {
                            intent.putExtra(
                                "waitingTime",
                                RunTimeData.getInstance().waitingQueueResponseObj.estimatedTimeInMinutes
                            )
                        }
                    } else if (response.code() == 400 || response.code() == 401) {
                        // The service stops before the refresh starts. After a successful refresh,
                        // TokenRefreshCallback starts it again with the same wrapper object. The
                        // broadcast below is still sent, with no isStopped or position extras.
                        stopSelf()
                        // refresh oauth token and call getAccessToken
                        TokenService.startGetAccessTokenService(
                            this@CovidWaitingQueueService,
                            0,
                            true,
                            TokenRefreshCallback(this@CovidWaitingQueueService, response)
                        )
                    } else {
                        // Any other code is only logged and polling continues. The broadcast
                        // carries no status extras, so the receiver reads isStopped as false and
                        // position as null.
                        apiLogger.logAPIFailure(
                            "respcode: " + response.code() + " msg: " + response.message()
                        )
                    }
                    // Attached on every response path. WaitingQueueReceiver ignores broadcasts
                    // that do not carry this object.
                    intent.putExtra("covid_object", serviceObjectData)
                    // Setting the package limits delivery to receivers in this app.
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                }

                // A network failure sends no broadcast, and the next tick tries again.
                override fun onFailure(call: Call<WaitingQueueResponseObj>, t: Throwable) {
                    AppLogger.info("onFailure " + Date())
                    apiLogger.logAPIFailure()
                }
            })
        }
    }

    /**
     * Returning null means the service cannot be bound. It only works when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Without this removal, the pending pollingRunnable would keep posting itself after the
        // service is gone.
        handler?.removeCallbacks(pollingRunnable)
        stopSelf()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart after the process was killed brings no intent and no ticket to poll;
        // the waiting room starts the service again when it is shown.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        serviceObjectData = intent.getSerializableExtra("covid_object") as CovidActionLastUsedIndexWrapperObject
        handler = Handler()
        handler?.post(pollingRunnable)
        // START_STICKY allows a restart after the process is killed. That restart arrives with the
        // null intent handled above.
        return START_STICKY
    }

    val pollingRunnable: Runnable = object : Runnable {
        override fun run() {
            // The default is 10 seconds. A config value that fails toInt(), such as an empty or
            // non-numeric string, leaves 10 in place.
            var pollingIntervalSeconds = 10
            val pollingIntervalSecondsStr = Utils.getConfigValueForKey(
                "COVID",
                "covid_waiting_room_pooling_interval_sec",
                this@CovidWaitingQueueService
            )
            try {
                pollingIntervalSeconds = pollingIntervalSecondsStr.toInt()
            } catch (e: Exception) {
                //Default value to 10 sec
            }
            fetchWaitingPosition()
            // The interval is read again on every tick, so a changed config value applies from the
            // next poll. For example, "15" gives a delay of 15000 ms.
            handler?.postDelayed(this, (pollingIntervalSeconds * 1000).toLong())
        }
    }

    /**
     * Records the success or failure of each poll. It holds the service only through a
     * WeakReference.
     */
    val apiLogger =
        ApiCallTracker(WeakReference(this))


}
