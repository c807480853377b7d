/*
 * Sends the two password-change calls to the server through a request handler that the decorator
 * supplies fresh for each call. Each call returns the HttpResponse, or null when an IOException is
 * thrown. One path sends a bearer-token-authorised change with a nested JSON body; the
 * temp-password path sends no Authorization header and uses a flat body with the username. Both
 * paths add a tracing header only when the library reports a header name and the caller passes a
 * tag. Both record an error analytics entry for unsuccessful responses before returning them.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import java.io.IOException
import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.HttpResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.request.ChangePasswordRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.TempPasswordRequest
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The context is used only to reach the DI component for the library utilities; when deviceLog is
 * null, IOException messages are silently dropped.
 */
class ChangePasswordRepository(
    internal var context: Context,
    internal var decorator: KPRequestDecorator,
    private val deviceLog: KaiserDeviceLog?
) {

    fun changePasswordRequest(
        originalPassword: String,
        newPassword: String,
        accessToken: String,
        changePasswordEnv: ChangePasswordEnv,
        clientInfo: ClientInfo,
        uniqueRequestTag: String?
    ): HttpResponse? {
        // An unsuccessful HTTP status is not an error here: the response is still returned, after
        // analytics, so only a thrown IOException yields null.
        return try {
            val httpRequestHandler = decorator.decorateRequestHandler()

            val request: BaseRequestConfig = ChangePasswordRequest(changePasswordEnv, clientInfo)
            // Replacing the placeholder gives, for a token "abc", the header value "Bearer abc".
            request.addHeader("Authorization", "Bearer %s".replace("%s", accessToken))

            val libUtilModule = DaggerWrapper.getComponent(context)
            val libUtil = libUtilModule.libUtil
            val dynatraceTag = libUtil.validateDynatraceTag()

            // The header is added only when both values are non-null; if either is missing, the
            // request goes out without it.
            if((dynatraceTag != null) && (uniqueRequestTag != null))
                request.addHeader(dynatraceTag, uniqueRequestTag)

            val body = getRequestBody(originalPassword, newPassword)
            request.body = body.toString()
            val response: HttpResponse = httpRequestHandler.makeRequest(request)
            // This records analytics for non-success responses but leaves the returned response
            // unchanged.
            logResponseFailures(response)
            return response
        } catch (exception: IOException) {
            // If the exception has no message, nothing is logged, but null is still returned.
            if (exception.message != null) {
                deviceLog?.e("ChangePassword Request Error", exception.message!!)
            }
            null
        }
    }

    /**
     * For example, ("old1", "new2") gives
     * {"userIdentityInfo":{"password":"new2","currentPassword":"old1"}}.
     */
    fun getRequestBody(originalPassword: String, newPassword: String): JSONObject {
        return JSONObject().put(
            "userIdentityInfo",
            JSONObject().put("password", newPassword).put("currentPassword", originalPassword)
        )
    }

    /**
     * Unlike getRequestBody, the keys are flat and the current password goes under
     * "existingPassword".
     */
    fun getTempPasswordRequestBody(
        usernameForTempPassword: String,
        originalPassword: String,
        newPassword: String
    ): JSONObject {
        return JSONObject()
            .put("username", usernameForTempPassword)
            .put("newPassword", newPassword)
            .put("existingPassword", originalPassword)
    }

    /**
     * A null or successful response does nothing; otherwise the status code, as a string, becomes
     * the entry's code and the raw body becomes its message.
     */
    internal fun logResponseFailures(response: HttpResponse?) {
        if (response != null && !response.wasSuccessful()) {
            val libUtilModule = DaggerWrapper.getComponent(context)
            val libUtil = libUtilModule.libUtil
            libUtil.createErrorAnalyticsEntry(
                context,
                response.httpStatusCode.toString(),
                "Logged request failure: ",
                response.response.toString()
            )
        }
    }

    /**
     * The tag defaults to null, so without one no tracing header is sent.
     */
    fun tempPasswordRequest(
        usernameForTempPassword: String,
        originalPassword: String,
        newPassword: String,
        changePasswordEnv: ChangePasswordEnv,
        clientInfo: ClientInfo,
        uniqueRequestTag: String? = null
    ): HttpResponse? {
        return try {

            val httpRequestHandler = decorator.decorateRequestHandler()

            val request: BaseRequestConfig = TempPasswordRequest(changePasswordEnv, clientInfo)

            val libUtilModule = DaggerWrapper.getComponent(context)
            val libUtil = libUtilModule.libUtil
            val dynatraceTag = libUtil.validateDynatraceTag()

            if((dynatraceTag != null) && (uniqueRequestTag != null))
                request.addHeader(dynatraceTag, uniqueRequestTag)

            val body =
                getTempPasswordRequestBody(usernameForTempPassword, originalPassword, newPassword)

            request.body = body.toString()

            val response: HttpResponse = httpRequestHandler.makeRequest(request)

            // This repeats the logResponseFailures check inline, so failures are recorded the same
            // way on both paths.
            if (!response.wasSuccessful()) {
                DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
                    context,
                    response.httpStatusCode.toString(),
                    "Logged request failure: ",
                    response.response.toString()
                )
            }

            return response
        } catch (exception: IOException) {
            if (exception.message != null) {
                deviceLog?.e("ChangePassword Request Error", exception.message!!)
            }
            null
        }
    }

}
