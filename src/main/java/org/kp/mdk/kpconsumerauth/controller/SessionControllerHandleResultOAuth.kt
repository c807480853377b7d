/*
 * Handles the session from an OAuth sign-in. If there is an access token, it records analytics,
 * builds the OAuthSession stored on SessionController, sets the first-time sign-in flag, notifies
 * the handler and closes the sign-in view. Otherwise it reports a failure. All state read or
 * written here belongs to the SessionController object, reached through with(). When the user
 * signed in with biometrics, a fingerprint sign-on audit log is sent after the session is set up.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.Session

internal class SessionControllerHandleResultOAuth(val oAuthHandler: OAuthSessionHandler): (Session) -> Unit {
    override operator fun invoke(session : Session) {
        with(SessionController) {
            // Only accessToken is checked here. The value passed on is mOauthAccessToken, which is
            // checked separately below.
            if (session.accessToken != null) {
                DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(
                    mContext,
                    "Signed in Through Ping Access Token",
                    null,
                    KPAnalytics.EventType.VIEW
                )

                // A null mOauthAccessToken leaves oAuthSession null, which is reported as a failure
                // before the first-time sign-in flag is set.
                oAuthSession = session.mOauthAccessToken?.let { OAuthSession(it, session.idToken) }
                if (oAuthSession == null) {
                    SessionController.handleOAuthFailure(oAuthHandler)
                    return
                }
                getPreferenceController(mContext).setIsFirstTimeSignin()
                // oAuthSession was already checked for null above. This let reads the property
                // again.
                oAuthSession?.let {
                    oAuthHandler.success(it)
                    DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(
                        mContext,
                        "Signed in successfully",
                        null,
                        KPAnalytics.EventType.VIEW
                    )
                    // If closing the sign-in view fails, the error is only logged. The success
                    // callback has already run, and autoFillUsernameHint is left unchanged.
                    try {
                        fragmentHelper.fragmentOnBackPressedLogic()
                        autoFillUsernameHint = null
                    } catch (e: Exception) {
                        deviceLog?.e(TAG, "Failed to dismiss sign in view: $e")
                    }
                }

                // Sent once the OAuth session has been established.
                if (userAuthenticatingWithBiometrics) {
                    getInitializedAuditLogHelper().sendAuditLog(
                        mContext,
                        AuditLog.AuditLogType.SIGN_ON_FINGERPRINT
                    )
                }
            } else {
                SessionController.handleOAuthFailure(oAuthHandler)
            }
        }
    }
}
