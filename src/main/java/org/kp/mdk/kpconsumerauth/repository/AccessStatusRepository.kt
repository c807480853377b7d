/*
 * Fetches an account guid from the access-status endpoint. At construction, the configured URL is
 * split into a URL without its envlbl query parameter and the envlbl value, which
 * AccessStatusRequest carries separately. getAccessStatus checks the network, starts timing, and
 * sends through the decorated handler via getResponse, which stops timing and logs failures. Only
 * an HTTP 302 is treated as success; its JSON body is parsed for the guid, and any other status
 * becomes an AuthError.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context
import android.net.Uri
import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.Gson
import java.net.URL
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.Response
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.AccessStatusRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.util.AccessStatusErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils

class AccessStatusRepository(
    private val context: Context,
    private val environmentConfig: EnvironmentConfig,
    private val networkUtils: NetworkUtils,
    private val decorator: KPRequestDecorator) {

    /**
     * Both values are computed once from mAccessStatusURL. For example, a URL ending in
     * path?envlbl=qa&x=1 gives path?x=1 here and the label qa below.
     */
    var accessStatusURL: String
    var accessStatusEnvLabel: String?

    init {
        accessStatusURL = removeEnvlblQueryFromURL(environmentConfig.mAccessStatusURL)
        accessStatusEnvLabel = parseEnvHeader(environmentConfig.mAccessStatusURL)
    }

    fun getAccessStatus(accessToken:String):Result<String?, AuthError> {
        return requireNetwork {
            val tagAndTiming = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
            val tag = tagAndTiming.first
            val webRequestTiming = tagAndTiming.second
            webRequestTiming?.startWebRequestTiming()
            val response = getResponse(AccessStatusRequest(accessStatusURL,accessStatusEnvLabel,accessToken,tag), webRequestTiming)
            // A 302 is the expected answer. The resulting Success may still hold null if the body
            // has no readable guid.
            if (response.getHTTPStatusCode() == 302) {
                Success(resolveAccessStatusForGuid(response))
            } else {
                Err(resolveAccessErrorOrGeneric(response))
            }
        }
    }

    /**
     * Without a network, this returns early, before any timing is started or any request is made.
     */
    private inline fun requireNetwork(block: () -> Result<String?, AuthError>): Result<String?, AuthError> {
        return if (!networkUtils.isNetworkAvailable()) {
            Err(networkUtils.createNoNetworkAuthError())
        } else {
            block()
        }
    }

    internal fun getResponse(request: BaseRequestConfig, timing: WebRequestTiming?): Response {
        val requestHandler = decorator.decorateRequestHandler()
        val response = requestHandler.makeRequest(request)
        if (timing != null) {
            DaggerWrapper.getComponent(context).getKPAnalytics().stopDynatraceRequestTracing(timing,
                    request.getUrl(), response.getHTTPStatusCode(), response.wasSuccessful())
        }
        // A 302 is excluded, so the expected redirect is never logged as a failure even when
        // wasSuccessful reports false. Tokens are filtered out of the logged body.
        if (! response.wasSuccessful() && response.getHTTPStatusCode() != 302) {
            DaggerWrapper.getComponent(context).getLibUtil().createErrorAnalyticsEntry(
                    context,
                    response.getHTTPStatusCode().toString(),
                    "Logged request failure: ",
                    StringUtils.filterTokensFromJson(response.getResponse())
            )
        }
        return response
    }

    internal fun resolveAccessErrorOrGeneric(response: Response): AuthError {
        val errorBuilder = AccessStatusErrorBuilder(context).getAccessStatusError(response)
        if (errorBuilder != null) {
            return errorBuilder
        } else {
            // The fallback strings are read from SessionController.mContext, not from the
            // constructor's context.
            return AuthError("UNKNOWN", SessionController.mContext.getString(R.string.kpca_error_general_service), SessionController.mContext.getString(R.string.kpca_error_general_service_msg), null)
        }
    }

    internal fun resolveAccessStatusForGuid(response: Response): String? {
        try {
            val gson = Gson()
            // Gson does not enforce Kotlin non-null fields. A null or empty body makes fromJson
            // return null, and the resulting exception is caught, so every parse failure yields
            // null.
            val resp = gson.fromJson(response.getResponse(), JsonResponse::class.java)
            return resp.guid
        } catch (e: Exception) {
            return null
        }
    }

    internal fun parseEnvHeader(environment: URL): String? {
        val url = Uri.parse(environment.toString())
        // Returns null when envlbl is absent. If the parameter repeats, the first value is used.
        return url.getQueryParameter(ENVLBL)
    }

    internal fun removeEnvlblQueryFromURL(url: URL): String {
        val rawUri = Uri.parse(url.toString())
        val builder = rawUri.buildUpon()
        // The whole query is cleared, then each name except envlbl is re-added once with its first
        // value, so repeated parameters collapse to a single entry.
        builder.clearQuery()
        rawUri.queryParameterNames
            .filterNot { it == ENVLBL }
                .forEach { builder.appendQueryParameter(it, rawUri.getQueryParameter(it))
        }
        return builder.build().toString()
    }

    /**
     * Mirrors the endpoint's JSON body, but only guid is read.
     */
    data class JsonResponse(val executionContext: ExecutionContext, val guid: String, val success: Boolean)
    data class ExecutionContext(val errors:List<ErrorDetail>, val warnings: List<Any>, val info: List<Any>)
    data class ErrorDetail(val system: String, val message: String, val code: String)
}
