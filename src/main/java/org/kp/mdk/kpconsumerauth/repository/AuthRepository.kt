/*
 * Issues the network calls of a sign-on flow, each built as a request config from the shared
 * environment, client and OAuth client settings. Every call method fetches a tag and timing pair
 * from libUtil, starts the timing, and builds its request. getResponse then runs it through the
 * decorator's handler, stops Dynatrace tracing and logs failures. Most methods return the raw
 * NetworkResponse for the caller to interpret, while refreshTokens checks connectivity first and
 * converts the reply into a Result of Tokens or AuthError. The flow, authorization-code and
 * authZ-code requests send SecurityUtil.getCodeChallenge(), and the token request sends
 * SecurityUtil.codeVerifier, pairing them through SecurityUtil's state in the PKCE manner.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.content.Context

import com.dynatrace.android.agent.WebRequestTiming
import com.google.gson.GsonBuilder

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.AuthCodeRequest
import org.kp.mdk.kpconsumerauth.request.AuthZCodeRequest
import org.kp.mdk.kpconsumerauth.request.CheckOTP
import org.kp.mdk.kpconsumerauth.request.ContinueAuthenticationRequest
import org.kp.mdk.kpconsumerauth.request.CredentialsStatusRequest
import org.kp.mdk.kpconsumerauth.request.CurrentStateRequest
import org.kp.mdk.kpconsumerauth.request.DeviceProfileRequest
import org.kp.mdk.kpconsumerauth.request.FlowIdRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.MFAConfigRequest
import org.kp.mdk.kpconsumerauth.request.OTPRequest
import org.kp.mdk.kpconsumerauth.request.RefreshRequest
import org.kp.mdk.kpconsumerauth.request.TokenRequest
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil

class AuthRepository(
    private val context: Context,
    private val envConfig: EnvironmentConfig,
    private val clientInfo: ClientInfo,
    private val oAuthClientInfo: OAuthClientInfo,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val decorator: KPRequestDecorator,
    private val networkUtils: NetworkUtils
) {

    /**
     * The request runs synchronously on the handler returned by decorateRequestHandler, so callers
     * block on the network. The timing passed in must already be started by the caller, and it is
     * stopped against request.url with the response status and success flag.
     */
    private fun getResponse(request: BaseRequestConfig, webRequestTiming: WebRequestTiming?): NetworkResponse {
        val response: NetworkResponse = decorator.decorateRequestHandler()
            .makeRequest(request)
        webRequestTiming?.let {
            DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                webRequestTiming, request.url, response.httpStatusCode,
                response.wasSuccessful()
            )
        }
        // A 302 redirect is not logged as a failure.
        if (!response.wasSuccessful() && response.httpStatusCode != 302) {
            // For example, a 401 is recorded as "401" with the response body passed through
            // filterTokensFromJson, while a 302 counts as unsuccessful but is not recorded.
            DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
                context, response.httpStatusCode
                    .toString(), "Logged request failure: ", StringUtils.filterTokensFromJson(
                    response.response
                )
            )
        }
        return response
    }

    /**
     * When no network is available, the block never runs, so no request is sent and no timing
     * starts; the caller gets the no-network AuthError instead.
     */
    private fun requireNetwork(block: () -> Result<Tokens, AuthError>): Result<Tokens, AuthError> {
        return if (networkUtils.isNetworkAvailable()) block() else Err(networkUtils.createNoNetworkAuthError())
    }

    /**
     * Unlike refreshTokens, this and the other NetworkResponse methods do not check connectivity
     * before sending.
     */
    internal fun getFlowId(): NetworkResponse {
        // Both halves of the pair may be null, and each call method below repeats this same
        // fetch-and-start pattern.
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        // Timing starts before the request object is built, so the measured span includes
        // computing the code challenge as well as the request itself.
        webRequestTiming?.startWebRequestTiming()

        return getResponse(
            FlowIdRequest(
                envConfig, clientInfo, oAuthClientInfo, tag,
                SecurityUtil.getCodeChallenge()
            ), webRequestTiming
        )
    }

    /**
     * This sends a fresh code challenge together with the caller's flowId.
     */
    internal fun getAuthCode(flowId: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            AuthCodeRequest(
                envConfig, clientInfo, oAuthClientInfo,
                tag, SecurityUtil.getCodeChallenge(), flowId
            ), webRequestTiming
        )
    }

    /**
     * The request takes no flowId, only the tag and a code challenge.
     */
    internal fun getAuthZCode(): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            AuthZCodeRequest(
                envConfig, clientInfo, oAuthClientInfo,
                tag, SecurityUtil.getCodeChallenge()
            ), webRequestTiming
        )
    }

    /**
     * The verifier sent here has to pair with a challenge sent by one of the earlier code requests
     * for the exchange to match.
     */
    internal fun getTokens(authCode: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            TokenRequest(
                envConfig, clientInfo, oAuthClientInfo,
                authCode, tag, SecurityUtil.codeVerifier
            ), webRequestTiming
        )
    }

    /**
     * This is the only public method here that returns a Result rather than a raw NetworkResponse.
     */
    fun refreshTokens(refreshToken: String): Result<Tokens, AuthError> {
        return requireNetwork {
            val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
            val tag: String? = pair.first
            val webRequestTiming: WebRequestTiming? = pair.second
            webRequestTiming?.startWebRequestTiming()
            val response = getResponse(
                RefreshRequest(envConfig, clientInfo, refreshToken, tag),
                webRequestTiming
            )
            if (response.wasSuccessful()) {
                try {
                    // A fresh Gson instance parses the body into Tokens.
                    val tokens: Tokens = (GsonBuilder().create())
                        .fromJson(response.response, Tokens::class.java)
                    Success(tokens)
                } catch (e: Exception) {
                    // Any parse failure becomes a generic system error, including a null result
                    // from an empty body, which Kotlin rejects when assigning it to the non-null
                    // Tokens type.
                    Err(errorBuilder.generateGenericSystemError())
                }
            } else {
                // Unsuccessful responses, including a 302, are mapped by
                // errorBuilder.getRefreshError, which produces the Result returned here.
                errorBuilder.getRefreshError(response)
            }
        }
    }

    /**
     * The request carries the flowId and tag but no OAuth client info.
     */
    internal fun getMFAConfiguration(flowId: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            MFAConfigRequest(
                envConfig, clientInfo, flowId,
                tag
            ), webRequestTiming
        )
    }

    /**
     * The target value is passed through unchanged into the OTP request config.
     */
    internal fun requestOTP(flowId: String, target: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            OTPRequest(envConfig, clientInfo, flowId, tag, target),
            webRequestTiming
        )
    }

    /**
     * Unlike its neighbours, this method is public.
     */
    fun sendDeviceProfile(flowId: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            DeviceProfileRequest(envConfig, clientInfo, flowId, tag), webRequestTiming
        )
    }

    /**
     * The OTP the user entered is sent with the flowId for checking.
     */
    internal fun sendOTP(flowId: String, otp: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            CheckOTP(envConfig, clientInfo, flowId, tag, otp),
            webRequestTiming
        )
    }

    /**
     * The username and password go into the request config as given.
     */
    internal fun getCredentialsStatus(flowId: String, userName: String, password: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            CredentialsStatusRequest(
                envConfig, clientInfo, flowId, userName,
                password, tag
            ), webRequestTiming
        )
    }

    /**
     * The request carries only the flowId and tag.
     */
    internal fun continueAuth(flowId: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(
            ContinueAuthenticationRequest(envConfig, clientInfo, flowId, tag),
            webRequestTiming
        )
    }

    /**
     * The current state of the flow identified by flowId is requested, using the same tag and
     * timing pattern as the other calls.
     */
    internal fun getCurrentState(flowId: String): NetworkResponse {
        val pair = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)
        val tag: String? = pair.first
        val webRequestTiming: WebRequestTiming? = pair.second
        webRequestTiming?.startWebRequestTiming()
        return getResponse(CurrentStateRequest(envConfig, clientInfo, flowId, tag), webRequestTiming)
    }
}
