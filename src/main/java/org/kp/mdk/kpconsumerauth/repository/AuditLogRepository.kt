/*
 * Sends one audit record for a sign-on event to the "/mycare/v1.0/audit" path under the configured
 * API URL. auditLogRequest turns an AuditLog into a small JSON payload and hands it to
 * buildAuditLogRequest, which wraps it in a POST carrying client, device and bearer-token headers.
 * The request then runs synchronously on okHttpClient. Optional Dynatrace timing is started before
 * the call and stopped with the status code once a response exists. trimAppName caps the app-name
 * header value.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.os.Build

import com.dynatrace.android.agent.WebRequestTiming

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class AuditLogRepository(
    private val envConfig: EnvironmentConfig,
    private val mClientInfo: ClientInfo
) {
    private val TAG: String = AuditLogRepository::class.java.simpleName

    /**
     * Because this is an internal var, code in the same module can replace the client, and
     * auditLogRequest reads it on every call.
     */
    internal var okHttpClient = OkHttpClient()

    fun auditLogRequest(
        auditLog: AuditLog,
        accessToken: String?,
        uniqueRequestTag: String? = null,
        webRequestTiming: WebRequestTiming? = null
    ): Response? {
        // The raw response is returned whatever its status, so a 4xx or 5xx still reaches the
        // caller. Null comes back when accessToken is null, since no request is built and nothing
        // is sent, or when execution throws IOException. Other exception types are not caught
        // here.
        return try {
            val payload = JSONObject()
                .put("featureName", "Sign On")
                .put("userId", auditLog.guid)
                .put("txResultCode", auditLog.getAuditLogResultCode())
                .put("txTypeCode", auditLog.type)

            val request = accessToken?.let { buildAuditLogRequest(payload, it, uniqueRequestTag) }
            webRequestTiming?.startWebRequestTiming()
            val response = request?.let { okHttpClient.newCall(it).execute() }
            // Tracing is stopped only when both a timing object and a response exist, and it
            // reports the same audit URL the request used.
            if (webRequestTiming != null && response != null) {
                DaggerWrapper.getComponent(SessionController.mContext).kpAnalytics.stopDynatraceRequestTracing(
                    webRequestTiming, envConfig.apiURL + "/mycare/v1.0/audit", response.code, response.isSuccessful
                )
            }
            return response
        } catch (e: IOException) {
            // The IOException message is written to the device log under this class name, and a
            // null message is skipped.
            e.message?.let { DaggerWrapper.getComponent(SessionController.mContext).kaiserDeviceLog?.d("AuditLogRepository", it) }
            null
        }
    }

    /**
     * The JSON is serialized as an application/json body and POSTed to apiURL plus
     * "/mycare/v1.0/audit". The User-Agent is the http.agent system property, or empty if unset.
     * The device headers carry the OS release (or "Not Available") and manufacturer, model and
     * product concatenated. Authorization is "Bearer " followed by the token, so token abc gives
     * "Bearer abc".
     */
    fun buildAuditLogRequest(jsonObject: JSONObject, accessToken: String, uniqueRequestTag: String? = null): Request {
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        if (uniqueRequestTag != null) {
            return Request.Builder().url(envConfig.apiURL + "/mycare/v1.0/audit")
                .post(requestBody)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("X-apiKey", mClientInfo.apiKey)
                .addHeader("X-appName", trimAppName(mClientInfo.appNameAndVersion))
                .addHeader(
                    "User-Agent",
                    System.getProperty("http.agent") ?: ""
                )
                .addHeader("Accept", "application/json")
                .addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
                .addHeader("X-useragentcategory", "A")
                .addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
                .addHeader("Authorization",
                    "Bearer %s".replace("%s", accessToken))
                .build()
        } else {
            return Request.Builder().url(envConfig.apiURL + "/mycare/v1.0/audit")
                .post(requestBody)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("X-apiKey", mClientInfo.apiKey)
                .addHeader("X-appName", trimAppName(mClientInfo.appNameAndVersion))
                .addHeader(
                    "User-Agent",
                    System.getProperty("http.agent") ?: ""
                )
                .addHeader("Accept", "application/json")
                .addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
                .addHeader("X-useragentcategory", "A")
                .addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
                .addHeader(
                    "Authorization",
                    "Bearer %s".replace("%s", accessToken)
                )
                .build()
        }
    }

    /**
     * Trims surrounding whitespace from the app name and shortens it to 19 characters if it is longer.
     * @param appName The name of the application.
     * @return The trimmed, possibly shortened app name.
     */
    fun trimAppName(appName: String): String {
        // For example, "  ABCDEFGHIJKLMNOPQRSTUVWXY " trims to 25 characters and becomes
        // "ABCDEFGHIJKLMNOPQRS". A name of exactly 19 characters after trimming is returned whole,
        // and a blank name becomes "".
        return if (appName.trim().length > 19) {
            appName.trim().substring(0, 19)
        } else {
            appName.trim()
        }
    }

}
