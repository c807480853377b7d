/*
 * Waits for a broadcast saying branding settings have loaded. It then marks that step done on the
 * shared login state and resumes the login through LoginHelper.completeFullLogin. It unregisters
 * itself first, so each instance acts once.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

class BrandingSettingsBroadcastReceiver(private var data: AuthenticateResponse, private var loginRequest: IAuthenticationComponentAPI.LoginRequest) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BroadcastManager.unregisterReceiver(context, this)

        // Clears LoginHelper's reference only while that reference still points at this instance,
        // so a newer receiver stays registered there.
        if (LoginHelper.brandingSettingsBroadcastReceiver === this) {
            LoginHelper.brandingSettingsBroadcastReceiver = null
        }

        data.loginState.isBrandingSettingsLoadedDone = true
        LoginHelper.completeFullLogin(data, loginRequest)
    }
}
