/*
 * When invoked, clears stored sessions and revokes the refresh token in the background. It returns
 * to the front door with a cleared back stack if that configuration exists, then shows an error
 * dialog chosen by whether the password was changed.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal class DeleteCredentialsAction(
    private val passwordChanged: Boolean
) : () -> Unit {
    override fun invoke() {
        SessionController.clearStoredSessions()
        // Revocation runs on the IO executor, so the dialogs below appear without waiting for it.
        DaggerWrapper.getComponent(SessionController.mContext).executor.launchIO {
            SessionController.refreshTokenController.revokeRefreshToken(SessionController.mContext, SessionController.oauthRequestBuilder, SessionController.oauthRequests)
        }
        // lateinit property: reading it before it has been set throws
        if (runCatching { SessionController.frontDoorConfig }.isSuccess) {
            SessionController.showFrontDoorWithClearStack(SessionController.frontDoorConfig)
        }
        // True shows the temporary-password error; false shows a password-changed dialog with a
        // biometric sign-in button.
        if (passwordChanged) {
            SessionController.showDialog(
                SessionController.mContext.getString(R.string.kpca_error),
                SessionController.mContext.getString(R.string.kpca_temporary_password_message)
            )
        } else {
            SessionController.showDialogWithSignInButtonForBiometrics(
                SessionController.mContext.getString(R.string.kpca_password_changed_title),
                SessionController.mContext.getString(R.string.kpca_error_last_password_reset_datetime_did_not_match_message)
            )
        }
    }
}
