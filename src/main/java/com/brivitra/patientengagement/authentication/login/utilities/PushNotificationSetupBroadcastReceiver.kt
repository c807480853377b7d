/*
 * Resumes login when the push notification setup step broadcasts that it has ended. It unregisters
 * itself, clears LoginHelper's matching reference, marks the step done and records notification
 * onboarding as viewed before continuing the login.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class PushNotificationSetupBroadcastReceiver(private var data: AuthenticateResponse, private var loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)
        if (LoginHelper.pushNotificationSetupBroadcastReceiver === this) {
            LoginHelper.pushNotificationSetupBroadcastReceiver = null
        }

        // No result extra is read, so every broadcast received here counts as success.
        data.loginState.pushNotificationSetupSuccessful = true

        // Skipped without error when no MyChartRef API is registered.
        myChartRefApi?.setNotificationsOnboardingViewed()

        LoginHelper.completeFullLogin(data, loginRequest)
    }
}
