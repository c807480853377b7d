/*
 * Resumes login after the MyChartRef tasks report back by broadcast. It unregisters itself and
 * drops LoginHelper's reference to itself if that reference still points at it. It stores any
 * launch deep link, then either marks the async step done and continues the login or ends the
 * login with an error.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class MyChartRefBroadcastReceiver(private val data: AuthenticateResponse, private val loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)

        if (LoginHelper.mychartRefBroadcastReceiver === this) {
            LoginHelper.mychartRefBroadcastReceiver = null
        }

        // The deep link is stored before the success check, so it is kept even when the login then
        // fails.
        LoginHelper.deepLinkForLaunch = CompatUtils.getSerializableExtraCompat(intent, "DeepLinkMainActivity_launchDeepLink", DeepLink::class.java)

        // A missing extra reads as false, so a broadcast without it ends the login with
        // GENERIC_ERROR.
        val success = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_MY_CHART_REF_TASKS_COMPLETE", false)
        if (success) {
            data.loginState.isMyChartRefAsyncLoginDone = true
            LoginHelper.completeFullLogin(data, loginRequest)
        } else {
            LoginHelper.handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
        }
    }
}
