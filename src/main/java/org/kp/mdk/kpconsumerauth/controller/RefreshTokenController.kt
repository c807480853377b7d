/*
 * Keeps an encrypted refresh token in FingerprintPrefs under the key "refresh_token", along with
 * an in-memory timestamp of the last validation, and revokes tokens through an OAuth revoke
 * request. Storing a token or passing the biometric prompt sets the timestamp to now. Removing the
 * token resets it to zero, which makes needsReValidation true. Each revoke call builds a request
 * config, times the call for tracing, logs the outcome and records an analytics entry. Revoking
 * the refresh token also deletes the stored one and can then revoke an access token.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.text.format.DateUtils
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LifecycleObserver
import java.util.Date
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpsecurity.FingerprintPrefs
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders.TokenType
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.log.KaiserDeviceLog

class RefreshTokenController(val context: Context, private val deviceLog: KaiserDeviceLog?) : LifecycleObserver {
    private val TAG = RefreshTokenController::class.java.simpleName

    /**
     * Uses the passed token and type when both are non-null, otherwise the stored refresh token
     * typed as REFRESH_TOKEN, otherwise null so callers skip the network call. A null token or
     * type therefore falls back to the stored refresh token, even when revokeAccessToken is the
     * caller.
     */
    private fun getBaseConfigRequest(token: String?, tokenType: TokenType?, oauthRequestsBuilder: OauthRequestBuilders, uniqueRequestTag: String, context: Context): BaseRequestConfig? =
        when {
            token != null && tokenType != null -> oauthRequestsBuilder.invalidateTokenRequestBuilder(token, tokenType, uniqueRequestTag)
            refreshTokenExists(context) -> oauthRequestsBuilder.invalidateTokenRequestBuilder(retrieveRefreshToken(context), TokenType.REFRESH_TOKEN, uniqueRequestTag)
            else -> null
        }

    private fun getCurrentTime(): Long {
        return Date().time
    }

    /**
     * Zero means never validated. The value lives only in this instance, so a new controller
     * starts at zero and needs revalidation.
     */
    internal var lastValidatedTime: Long = 0L

    internal fun clearLastValidatedTime() {
        lastValidatedTime = 0L
    }

    internal fun needsReValidation(): Boolean {
        // Example: validated at 1,000 ms with DAY_IN_MILLIS of 86,400,000, this turns true once
        // the current time passes 86,401,000.
        return lastValidatedTime + DateUtils.DAY_IN_MILLIS < getCurrentTime()
    }

    /**
     * Only a successful prompt updates the timestamp and hands the stored refresh token to the
     * handler. An error passes its code, and a rejected attempt calls failure.
     */
    internal fun refreshLastValidatedTimeWithBiometrics(context: Context, activity: FragmentHostActivity, handler: BiometricAuthHandler) {
        SessionController.showBiometricForGateCheck(false, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                handler.error(errorCode)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                setLastValidatedTimeCurrent()
                handler.success(retrieveRefreshToken(context))
            }

            override fun onAuthenticationFailed() {
                handler.failure()
            }
        }, activity)
    }

    fun refreshTokenExists(context: Context): Boolean {
        // SessionController must be initialized first; the short-circuit skips decrypting
        // otherwise, and a blank decrypted value counts as absent.
        return (SessionController.isInitialized() && retrieveRefreshToken(context).isNotBlank())
    }

    internal fun removeRefreshToken(context: Context) {
        // The timestamp is cleared and the key overwritten with null only when a token exists;
        // otherwise nothing changes.
        if (refreshTokenExists(context)) {
            clearLastValidatedTime()
            FingerprintPrefs.encryptData("refresh_token", null, context)
        }
    }

    internal fun retrieveRefreshToken(context: Context): String {
        return FingerprintPrefs.decryptData("refresh_token", context)
    }

    internal suspend fun revokeAccessToken(context: Context, oauthRequestsBuilder: OauthRequestBuilders, oauthRequest: OauthRequests, accessToken: String?): Boolean {
        var revokedStatus = false
        // The tag and the timing may each be null. Without a tag no request is built, and the
        // status stays false.
        val (uniqueRequestTag, timing) = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
        val baseRequestConfig = uniqueRequestTag?.let {
            getBaseConfigRequest(accessToken, TokenType.ACCESS_TOKEN, oauthRequestsBuilder, it, context)
        }
        if (baseRequestConfig != null) {
            timing?.startWebRequestTiming()
            val webServiceResponse = oauthRequest.revokeToken(baseRequestConfig)
            // Tracing needs both a response and a timing object, and it reports the revoke
            // endpoint under oAuthApiURL with the HTTP status.
            if (webServiceResponse != null && timing != null) {
                DaggerWrapper.getComponent(context).getKPAnalytics().stopDynatraceRequestTracing(
                    timing,
                    SessionController.mEnvironmentConfig.oAuthApiURL + "/as/revoke_token.oauth2", webServiceResponse.getHTTPStatusCode(),
                    webServiceResponse.wasSuccessful())
            }
            if (webServiceResponse != null && webServiceResponse.wasSuccessful()) {
                revokedStatus = true
            }
        }
        // The log line and the analytics entry are written whether or not a request was sent.
        deviceLog?.d(TAG, "Revoke call was made successfully: $revokedStatus")
        DaggerWrapper.getComponent(context).getLibUtil().
        createAnalyticsEntry(context, "Token revoked", null, KPAnalytics.EventType.OTHERS)
        return revokedStatus
    }

    internal suspend fun revokeRefreshToken(context: Context, oauthRequestsBuilder: OauthRequestBuilders, oauthRequest: OauthRequests, refreshToken: String? = null, accessToken: String? = null): Boolean {
        var revokedStatus = false
        val (uniqueRequestTag, timing) = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
        val baseRequestConfig = uniqueRequestTag?.let { getBaseConfigRequest(refreshToken, TokenType.REFRESH_TOKEN, oauthRequestsBuilder, it, context) }
        if (baseRequestConfig != null) {
            timing?.startWebRequestTiming()
            val webServiceResponse = oauthRequest.revokeToken(baseRequestConfig)
            if (webServiceResponse != null && timing != null) {
                DaggerWrapper.getComponent(context).getKPAnalytics().stopDynatraceRequestTracing(
                    timing,
                    SessionController.mEnvironmentConfig.oAuthApiURL + "/as/revoke_token.oauth2", webServiceResponse.getHTTPStatusCode(),
                    webServiceResponse.wasSuccessful())
            }
            // The stored token is removed whenever a request was sent, even if the response is
            // null or unsuccessful.
            removeRefreshToken(context)
            if (webServiceResponse != null && webServiceResponse.wasSuccessful()) {
                revokedStatus = true
            }
        }
        deviceLog?.d(TAG, "Revoke call was made successfully: $revokedStatus")
        DaggerWrapper.getComponent(context).getLibUtil().
        createAnalyticsEntry(context, "Token revoked", null, KPAnalytics.EventType.OTHERS)

        // The access token is revoked after the refresh token. Its result is ignored, so the
        // return value reflects only the refresh revocation.
        accessToken?.let {
            revokeAccessToken(context, oauthRequestsBuilder, oauthRequest, it)
        }

        return revokedStatus
    }

    internal fun setLastValidatedTimeCurrent() {
        lastValidatedTime = getCurrentTime()
    }

    internal fun storeRefreshToken(token: String, context: Context): Boolean {
        // The timestamp is set before the write, so it updates even if encryptData returns false.
        setLastValidatedTimeCurrent()
        return FingerprintPrefs.encryptData("refresh_token", token, context)
    }

    /** Removes the stored refresh token; the last validated time is kept. */
    internal fun deleteAllExceptLastValidatedTime() {
        FingerprintPrefs.encryptData("refresh_token", null, context)
    }

    /** Removes the stored refresh token and resets the last validated time. */
    internal fun deleteAllAndLastValidatedTime() {
        clearLastValidatedTime()
        FingerprintPrefs.encryptData("refresh_token", null, context)
    }
}
