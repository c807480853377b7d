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

/**
 * Refreshes the CRA token only when input ACTION equals AppConfig2.ACTION_REFRESH_TOKEN. Any other
 * action does nothing and still reports success.
 */
class CRATokenService(val mContext: Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams) {

    override fun doWork(): Result {
        try {
            val apiService = NetworkServiceProvider.getNetworkServiceInstance().api

            if (inputData.getString("ACTION") == AppConfig2.ACTION_REFRESH_TOKEN) {
                val headers: Map<String, String> =
                    CRATokenUtils.prepareHeadersForCRATokenCall(mContext)

                val craTokenCall =
                    apiService?.getCRAToken(CRATokenUtils.getCRATokenBaseURL(), headers)

                // The call is enqueued, so doWork returns before any response arrives. Its result
                // never reflects the refresh outcome.
                craTokenCall?.enqueue(object : Callback<CRATokenResponse?> {

                    override fun onResponse(
                        call: Call<CRATokenResponse?>,
                        response: Response<CRATokenResponse?>
                    ) {
                        // A 2xx reply with success false or no access token stores nothing and
                        // takes no failure path, so no retry runs.
                        if (response.isSuccessful && response.body() != null) {

                            val tokenResponse = response.body()
                            tokenResponse?.let { tokenResponse ->

                                if (tokenResponse.responseStatus?.success == true) {
                                    val accessToken = tokenResponse.memberData?.accessToken

                                    accessToken?.let { token ->
                                        AppLogger.info("CRAToken API success")

                                        // The shared counter resets on success, so later failures
                                        // get the full retry budget.
                                        AppConfig2.R_RETRY_COUNT = 0

                                        AppLogger.info("TOKEN_CRA token")

                                        AppointmentTypeChecker.updateAccessToken(mContext, token)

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
                            // HTTP error codes and empty bodies both come here.
                            handleRefreshFailure(headers, response)
                        }
                    }

                    override fun onFailure(call: Call<CRATokenResponse?>, t: Throwable) {
                        AppLogger.info("CRAToken API failed")
                        // With no response, the logged body and code both become the text "null".
                        handleRefreshFailure(headers, null)
                    }
                })
            }

            return Result.success()
        } catch (throwable: Throwable) {
            // Only errors raised while building or enqueueing the call reach this catch. Errors
            // inside the callbacks run later and are not caught.
            return Result.failure()
        }
    }

    /**
     * Logs the failure. While R_RETRY_COUNT is below R_RETRY_LIMIT, it calls doWork again, which
     * enqueues a new call.
     */
    fun handleRefreshFailure(
        headers: Map<String, String>,
        response: Response<CRATokenResponse?>?
    ) {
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
            // The counter rises only after doWork has enqueued the next call and returned.
            doWork()
            AppConfig2.R_RETRY_COUNT++
        }
    }
}
