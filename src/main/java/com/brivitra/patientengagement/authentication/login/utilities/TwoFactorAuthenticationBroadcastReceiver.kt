/*
 * Handles the broadcast sent when the two-factor workflow ends. It unregisters itself and clears
 * LoginHelper's reference if that reference still points at it. It then either marks two-factor
 * done and resumes login or ends the login with an error. The error names either a user cancel or
 * a failure.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class TwoFactorAuthenticationBroadcastReceiver(private var data: AuthenticateResponse, private var loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)
        if (LoginHelper.twoFactorAuthenticationBroadcastReceiver === this) {
            LoginHelper.twoFactorAuthenticationBroadcastReceiver = null
        }
        val success = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_WORKFLOW_COMPLETE", false)
        // Read even on success, but used only when success is false.
        val userCanceled = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_USER_CANCELED", false)
        if (success) {
            data.loginState.twoFactorSuccessful = true
            LoginHelper.completeFullLogin(data, loginRequest)
        } else {
            // The cancel flag only chooses the error code. For example, success false with cancel
            // true gives USER_CANCELED, and both false gives TWO_FACTOR_FAILED.
            if (userCanceled) {
                LoginHelper.handleError(LoginResultCode.USER_CANCELED, loginRequest)
            } else {
                LoginHelper.handleError(LoginResultCode.TWO_FACTOR_FAILED, loginRequest)
            }
        }
    }
}
