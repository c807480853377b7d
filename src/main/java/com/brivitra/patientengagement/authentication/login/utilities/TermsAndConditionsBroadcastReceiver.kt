/*
 * Handles the broadcast sent when the terms and conditions workflow ends. It unregisters itself
 * and clears LoginHelper's matching reference if that reference still points at it. On success it
 * records acceptance on the shared login state and resumes login through completeFullLogin.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class TermsAndConditionsBroadcastReceiver(private var data: AuthenticateResponse, private var loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)
        if (LoginHelper.termsAndConditionsBroadcastReceiver === this) {
            LoginHelper.termsAndConditionsBroadcastReceiver = null
        }

        val success = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_TERMS_AND_CONDITIONS_WORKFLOW_COMPLETE", false)
        if (success) {
            data.loginState.termsAndConditionsSuccessful = true
            LoginHelper.completeFullLogin(data, loginRequest)
        } else {
            // Any result other than success, including a broadcast with no extra, is reported as
            // USER_CANCELED.
            LoginHelper.handleError(LoginResultCode.USER_CANCELED, loginRequest)
        }
    }
}
