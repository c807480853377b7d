/*
 * Looks up a user's ID from the details the user supplies and returns a Result that is either the
 * parsed response or an AuthError. getUserId fetches a request tag and an optional timing object
 * and hands them to makeUserIdRequest. That method turns a missing response or an IOException into
 * a synthetic 500. The response is then routed by its success flag to handleSuccess or
 * handleFailure. Each branch stops the tracing for the request URL (the API URL followed by
 * "/care/v2.0/user/id") when timing is present. A successful HTTP status can still end in Err when
 * the parsed body carries errors.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import org.kp.kpnetworking.response.HttpResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.model.response.Errors
import org.kp.mdk.kpconsumerauth.model.response.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.request.ForgotUserIdRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.log.KaiserDeviceLog

class ForgotUserIdRepository(private val context: Context,
                             private val envConfig: EnvironmentConfig,
                             private val clientInfo: ClientInfo,
                             private val decorator: KPRequestDecorator,
                             private val userIdErrorFactory: UserIdErrorFactory,
                             private val errorBuilder: NativeAuthErrorBuilder,
                             private val deviceLog: KaiserDeviceLog?) {

    companion object {
        /**
         * Used as the error code when the response's error list is null or empty, so the factory
         * always receives a code.
         */
        private const val UNKNOWN = "UNKNOWN"
    }

    /**
     * Only the first error's code is looked up; for example, a null error list maps to "UNKNOWN".
     */
    private fun getBusinessError(errors: Errors, context: Context) : AuthError = userIdErrorFactory
            .getUserIdError(context, (errors.error?.firstOrNull()?.code ?: UNKNOWN))


    /**
     * Every non-success status, including the synthetic 500, ends in the same generic system
     * error; the status code reaches only the trace and the analytics entry.
     */
    private fun handleFailure(response: HttpResponse, webRequestTiming: WebRequestTiming? = null, envConfig: EnvironmentConfig) : Result<ForgotUserIdResponse, AuthError> {

        webRequestTiming?.let {
            DaggerWrapper.getComponent(context).kpAnalytics.

            stopDynatraceRequestTracing(webRequestTiming, envConfig.apiURL + "/care/v2.0/user/id", response.httpStatusCode, false)
        }

        DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
                context = context,
                title = "Logged request failure: ",
                message = response.response.toString(),
                code = response.httpStatusCode.toString())

            deviceLog?.d("ForgotUserID Request Error", "Forgot User ID Failed")

            return Err(errorBuilder.generateGenericSystemError())
    }

    /**
     * Tracing is stopped as successful before parsing, since the HTTP status already succeeded.
     */
    private fun handleSuccess(response: HttpResponse, webRequestTiming: WebRequestTiming? = null, envConfig: EnvironmentConfig) : Result<ForgotUserIdResponse, AuthError> {
        return try {
            webRequestTiming?.let {
                DaggerWrapper.getComponent(context).kpAnalytics.

                stopDynatraceRequestTracing(webRequestTiming, envConfig.apiURL + "/care/v2.0/user/id", response.httpStatusCode, true)
            }

            val forgotResponse = Gson().fromJson(response.response, ForgotUserIdResponse::class.java)
            val errors = forgotResponse.errors
            // Any non-null errors object, even one with an empty list, turns the result into an
            // Err.
            if (errors != null) {
                deviceLog?.d("ForgotUserID", "Forgot User ID Failed")

                Err(getBusinessError(errors, context))
            } else {
                deviceLog?.d("ForgotUserID", "Forgot User ID Succeeded")

                Success(forgotResponse)
            }
        } catch (e: JsonSyntaxException) {
            webRequestTiming?.let {
                DaggerWrapper.getComponent(context).kpAnalytics.

                stopDynatraceRequestTracing(webRequestTiming, envConfig.apiURL + "/care/v2.0/user/id", response.httpStatusCode, false)
            }
            // A parse failure with no message is not logged but still returns the generic error.
            e.message?.let{

                deviceLog?.e("ForgotUserID Request Error", it)

            }
            Err(errorBuilder.generateGenericSystemError())
        }
    }

    fun getUserId(forgotUserInfo: ForgotUserInfo) : Result<ForgotUserIdResponse, AuthError> {
        var myRequestTiming : WebRequestTiming?
        var uniqueReqTag : String?

        val libUtilModule = DaggerWrapper.getComponent(context)
        val libUtil = libUtilModule.libUtil

        // The pair's first value is the request tag and its second is the timing; either may be
        // null.
        libUtil.getTagAndTiming(context).let {pair ->
            uniqueReqTag = pair.first
            myRequestTiming = pair.second
        }

        val response = makeUserIdRequest(forgotUserInfo, uniqueReqTag, myRequestTiming)

        // Because makeUserIdRequest never throws an IOException, every call reaches one of these
        // two handlers.
        return when (response.wasSuccessful()) {
            true -> handleSuccess(response, myRequestTiming, envConfig)
            false -> handleFailure(response, myRequestTiming, envConfig)
        }
    }

    internal fun makeUserIdRequest(forgotUserInfo: ForgotUserInfo, uniqueRequestTag: String?, timing: WebRequestTiming?) : HttpResponse {
        val request = ForgotUserIdRequest(forgotUserInfo, clientInfo, envConfig, uniqueRequestTag)

        // Timing starts just before the request is built and sent, so the measured span covers the
        // network call.
        timing?.startWebRequestTiming()

        // Without a response from the handler, fall back to a 500 response.
        return try {
            decorator.decorateRequestHandler().makeRequest(request) ?: HttpResponse(null, 500)
        } catch (e: IOException) {
            // An IOException gets the same synthetic 500 as a missing response, so callers see it
            // as an ordinary failure.
            HttpResponse(null, 500)
        }
    }
}
