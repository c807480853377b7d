/*
 * Runs as a WorkManager worker that fetches a new CRA access token when its input ACTION asks for
 * a refresh, and stores the token through AppointmentTypeChecker. doWork gets headers and the URL
 * from CRATokenUtils, executes the Retrofit call on the worker thread and feeds the outcome to a
 * hand-built Callback. Non-2xx or empty replies and I/O errors go to handleRefreshFailure, which
 * logs analytics and may rerun doWork while the counter in AppConfig2 is under its limit. doWork
 * then returns success, returns retry when no token was stored, or returns failure on any uncaught
 * error.
 */
package org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.service

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import fireBaseServices.AnalyticsTracker.AnalyticsTrackerProvider
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.model.CRATokenResponse
import org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.utils.CRATokenUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * mContext is kept as a property so the callbacks and handleRefreshFailure can pass it to token
 * storage and to analytics.
 */
class CRATokenService(val mContext: Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams) {

    /**
     * Set only when a token is stored; a nested doWork run from handleRefreshFailure writes this
     * same field, so a success there makes the outer run return success too.
     */
    private var refreshed = false

    override fun doWork(): Result {
        try {
            val apiService = NetworkServiceProvider.getNetworkServiceInstance().api

            // Any other or missing ACTION skips the network and returns success.
            if (inputData.getString("ACTION") == AppConfig2.ACTION_REFRESH_TOKEN) {
                val headers: Map<String, String> =
                    CRATokenUtils.prepareHeadersForCRATokenCall(mContext)

                // A null apiService leaves craTokenCall null, so the let below is skipped,
                // refreshed stays false and the worker returns retry.
                val craTokenCall =
                    apiService?.getCRAToken(CRATokenUtils.getCRATokenBaseURL(), headers)

                // The call runs synchronously, so doWork returns only after the response is
                // handled. Its result reflects the refresh outcome.
                val callback = object : Callback<CRATokenResponse?> {

                    override fun onResponse(
                        call: Call<CRATokenResponse?>,
                        response: Response<CRATokenResponse?>
                    ) {
                        // A 2xx reply with success false or no access token stores nothing and
                        // takes no failure path, so no in-process retry runs.
                        if (response.isSuccessful && response.body() != null) {

                            val tokenResponse = response.body()
                            tokenResponse?.let { tokenResponse ->

                                if (tokenResponse.responseStatus?.success == true) {
                                    val accessToken = tokenResponse.memberData?.accessToken

                                    accessToken?.let { token ->
                                        AppLogger.info("CRAToken API success")

                                        // Resetting the counter gives later failures the full
                                        // retry allowance again.
                                        AppConfig2.R_RETRY_COUNT = 0

                                        AppLogger.info("TOKEN_CRA token")

                                        // The token is stored before refreshed is set, so an
                                        // exception thrown by storage leaves the flag false and
                                        // the outer catch returns failure.
                                        AppointmentTypeChecker.updateAccessToken(mContext, token)
                                        refreshed = true

                                        AnalyticsTrackerProvider.getInstance()?.logAPICJAEvent(
                                            context = mContext,
                                            eventType = "api_call",
                                            latest_version = "CRATokenService",
                                            feature = "CRA Token Service",
                                            action = "Refresh Success",
                                            url = "/cratoken",
                                            journey = "",
                                            postedListDataBefore = headers.toString(),
                                            postedListDataAfter = response.body().toString(),
                                            listApplicationCount = "",
                                            errorCode = "${response.code()}",
                                            errorName = ""
                                        )
                                    }
                                }
                            }
                        } else {
                            handleRefreshFailure(headers, response)
                        }
                    }

                    // The call is never enqueued, so this is invoked only by hand below, with the
                    // IOException from execute.
                    override fun onFailure(call: Call<CRATokenResponse?>, t: Throwable) {
                        AppLogger.info("CRAToken API failed")
                        handleRefreshFailure(headers, null)
                    }
                }
                craTokenCall?.let { call ->
                    try {
                        // execute blocks the worker thread until the reply arrives, and the
                        // callback then runs on this same thread.
                        callback.onResponse(call, call.execute())
                    } catch (e: IOException) {
                        callback.onFailure(call, e)
                    }
                }
                // retry passes rescheduling to WorkManager, which applies its own backoff; any
                // nested attempts have already finished by this point.
                if (!refreshed) return Result.retry()
            }

            return Result.success()
        } catch (throwable: Throwable) {
            // Errors raised while building or running the call, other than I/O errors, reach
            // this catch, as do errors inside the callbacks.
            return Result.failure()
        }
    }

    /**
     * Logs the failure. While R_RETRY_COUNT is below R_RETRY_LIMIT, it calls doWork again, which
     * runs a new call.
     */
    fun handleRefreshFailure(
        headers: Map<String, String>,
        response: Response<CRATokenResponse?>?
    ) {
        // For a null response, as from onFailure, the body and code are logged as the text null.
        // For example, with a limit of 3 and a count of 0, each of the first three failures raises
        // the count and runs another call, so at most four calls run before failures stop.
        AnalyticsTrackerProvider.getInstance()?.logAPICJAEvent(
            context = mContext,
            eventType = "api_call",
            latest_version = "CRATokenService",
            feature = "CRA Token Service",
            action = "Refresh Fail",
            url = "/cratoken",
            journey = "",
            postedListDataBefore = headers.toString(),
            postedListDataAfter = response?.body().toString(),
            listApplicationCount = "",
            errorCode = "${response?.code()}",
            errorName = ""
        )
        // Retry while the retry count is below the limit
        if (AppConfig2.R_RETRY_LIMIT > AppConfig2.R_RETRY_COUNT) {
            // The counter rises before doWork runs the next call.
            AppConfig2.R_RETRY_COUNT++
            doWork()
        }
    }
}
