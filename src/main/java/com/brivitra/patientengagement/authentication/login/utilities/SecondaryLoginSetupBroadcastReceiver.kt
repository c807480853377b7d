/*
 * Handles the broadcast sent when the secondary login setup workflow ends. It unregisters itself
 * and clears LoginHelper's reference if that still points at it. On success it marks the step
 * done, records the setup as viewed and resumes login; otherwise it ends the login with
 * SECONDARY_LOGIN_INVALID_AUTH_TOKEN.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class SecondaryLoginSetupBroadcastReceiver(private var data: AuthenticateResponse, private var loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)
        if (LoginHelper.secondaryLoginSetupBroadcastReceiver === this) {
            LoginHelper.secondaryLoginSetupBroadcastReceiver = null
        }

        // A missing extra reads as false and takes the error branch.
        val success = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_SECONDARY_LOGIN_SETUP_WORKFLOW_COMPLETE", false)
        if (success) {
            data.loginState.secondaryLoginSetupSuccessful = true
            // Recorded only on success; a failed setup is not marked as viewed.
            myChartRefApi?.setSecondaryLoginViewed()
            LoginHelper.completeFullLogin(data, loginRequest)
        } else {
            LoginHelper.handleError(LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN, loginRequest)
        }
    }
}
