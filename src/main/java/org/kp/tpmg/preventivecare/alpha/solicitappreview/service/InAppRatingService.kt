/*
 * Runs as a WorkManager worker that, depending on the ACTION input string, either fetches in-app
 * rating eligibility or records a rating through a Retrofit API built on a shared SSL client
 * manager. doWork only enqueues the request and returns at once; the callbacks later store the
 * eligibility response in RunTimeData or, after a successful record, clear the in-progress flag
 * and the stored eligibility. Failures go through the retry helpers, which share the companion's
 * retryCount and call doWork once more before giving up. A throwable raised while building or
 * enqueuing the call makes the work report failure.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.service

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import app.session.SslClientManager
import org.kp.tpmg.preventivecare.alpha.service.InAppRatingApi
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.InAppRatingMemberEligibilityResponse
import org.kp.tpmg.preventivecare.alpha.solicitappreview.util.RequestHeaders
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retries call doWork directly on this same instance instead of rescheduling through WorkManager,
 * so a rerun reuses the same inputData and ACTION.
 */
class InAppRatingService(private val mContext: Context, workerParams: WorkerParameters) :
        Worker(mContext, workerParams) {

    companion object {
        /**
         * Shared by every worker instance in the process. It is reset after a successful
         * eligibility or record response, and after retries are given up.
         */
        var retryCount = 0

        /**
         * Null until getInstance first fills it; afterwards every worker in the process gets the
         * same manager.
         */
        var apiManager: SslClientManager? = null

        /**
         * Lazily takes the shared SSL client manager, which later workers reuse.
         */
        fun getInstance(): SslClientManager? {
            if (apiManager == null) {
                apiManager = SslClientManager.getInstance()
            }
            return apiManager
        }
    }

    fun getBaseUrl(mContext: Context): String {
        // The runtime value gets a trailing slash because a Retrofit base URL must end in one.
        return Utils.getKeyValueFromAppProfileRuntimeData("mdoInAppRatingBaseUrl") + "/"
    }

    override fun doWork(): Result {
        try {
            // Every step is null-safe, so if the manager or client is null, inAppRatingApi is
            // null, no call is made and doWork still returns success.
            val inAppRatingApi = getInstance()?.prepareClient(getBaseUrl(mContext))?.create(InAppRatingApi::class.java)
            var call: Call<InAppRatingMemberEligibilityResponse>? = null
            // A missing ACTION, or any value other than the two handled strings, sends no request
            // and still ends in success.
            inputData.getString("ACTION")?.let { input ->
                when (input) {
                    "memberEligibility" -> {
                        call =
                                inAppRatingApi?.getInAppRatingMemberEligibility(RequestHeaders.prepareHeaders(mContext, "memberEligibility"))
                        call?.enqueue(object : Callback<InAppRatingMemberEligibilityResponse> {
                            override fun onFailure(call: Call<InAppRatingMemberEligibilityResponse>, t: Throwable) {
                                AppLogger.info("InAppRating Member Eligibility API failed")
                                handleMemberEligibilityAPIFailure(null)
                            }

                            override fun onResponse(call: Call<InAppRatingMemberEligibilityResponse>, response: Response<InAppRatingMemberEligibilityResponse>) {
                                // Only a 200 with a non-null body counts as success; a 200 with an
                                // empty body falls to the else branch and is handled as a failure.
                                if (response.body() != null && 200 == response.code()) {
                                    AppLogger.info("InAppRating Member Eligibility success")
                                    storeMemberEligibility(response.body())
                                } else if (response.body() != null && 401 == response.code()) {
                                    AppLogger.info("InAppRating Member Eligibility API failed as HttpsURLConnection.HTTP_UNAUTHORIZED ${response.message()}")
                                    handleMemberEligibilityAPIFailure(response)
                                } else {
                                    AppLogger.info("InAppRating Member Eligibility API failed ${response.message()}")
                                    handleMemberEligibilityAPIFailure(response)
                                }
                            }
                        })
                    }

                    "record" -> {
                        call =
                                inAppRatingApi?.performRecordInAppRating(RequestHeaders.prepareHeaders(mContext, "record"))
                        call?.enqueue(object : Callback<InAppRatingMemberEligibilityResponse> {
                            override fun onFailure(call: Call<InAppRatingMemberEligibilityResponse>, t: Throwable) {
                                AppLogger.info("InAppRating Record API failed")
                                // Record failures use retryWork, which on giving up also clears
                                // the in-progress flag and the stored eligibility.
                                retryWork()
                            }

                            override fun onResponse(call: Call<InAppRatingMemberEligibilityResponse>, response: Response<InAppRatingMemberEligibilityResponse>) {
                                // A 200 with a body still needs responseStatus.success to be true,
                                // which handleRecordResponse checks before clearing state.
                                if (response.body() != null && 200 == response.code()) {
                                    AppLogger.info("InAppRating Record response is : ${response.message()}")
                                    handleRecordResponse(response)
                                } else if (response.body() != null && 401 == response.code()) {
                                    // 401 and every other non-success response are retried the
                                    // same way.
                                    retryWork()
                                    AppLogger.info("InAppRating Record API Failed : ${response.message()}")
                                } else {
                                    retryWork()
                                    AppLogger.info("InAppRating Record API failed")
                                }
                            }
                        })
                    }
                }
            }
            // Reached once the request is enqueued, so the result shows only that the call
            // started, not how it ended.
            return Result.success()
        } catch (throwable: Throwable) {
            // Catches anything thrown during client setup or enqueue, for example from getInstance
            // or prepareClient.
            return Result.failure()
        }
    }

    /**
     * Called from the eligibility callbacks for transport errors and for non-200 or bodiless
     * responses.
     */
    fun handleMemberEligibilityAPIFailure(response: Response<*>?) {
        retryCount += 1
        // Allows one retry: the first failure raises the count to 1 and reruns, and the second
        // raises it to 2 and stops. After the last eligibility failure, only the count is reset;
        // other state is left as it is.
        if (retryCount < 2) {
            // A rerun builds a fresh client chain and enqueues a new eligibility call; its Result
            // is discarded.
            doWork()
        } else {
            retryCount = 0
        }
    }

    // store the response for member eligibility
    fun storeMemberEligibility(inAppRatingEligibilityResponse: InAppRatingMemberEligibilityResponse?) {
        // Resetting here gives a later failure its one retry again.
        retryCount = 0
        // Held globally for other code to read; retryWork and handleRecordResponse set it back to
        // null.
        RunTimeData.getInstance().inAppRatingMemberEligibilityResponse = inAppRatingEligibilityResponse
    }

    /**
     * Trace: first failure takes the count from 0 to 1, and since 1 < 2 doWork reruns; a second
     * failure takes it to 2, so the count resets to 0 and the rating state is cleared.
     */
    fun retryWork() {
        retryCount += 1
        if (retryCount < 2)
            doWork()
        else {
            retryCount = 0
            // Giving up does the same cleanup as a successful record: the rating is no longer in
            // progress and the stored eligibility is dropped.
            AppConfig2.inAppRatingInProgress = false
            RunTimeData.getInstance().inAppRatingMemberEligibilityResponse = null
        }
    }

    fun handleRecordResponse(response: Response<InAppRatingMemberEligibilityResponse>?) {
        // Only an explicit true counts as success; a null body, a null status or false all go to
        // retryWork.
        if (response?.body()?.responseStatus?.success == true) {
            retryCount = 0
            AppConfig2.inAppRatingInProgress = false
            RunTimeData.getInstance().inAppRatingMemberEligibilityResponse = null
        } else {
            retryWork()
        }
    }
}
