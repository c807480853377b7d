package com.brilavo.mdo.epicmychart

import androidx.fragment.app.FragmentActivity

/**
 * The hosting app's side of a MyChart sign-in: told how the login ended, and handed the features
 * that the app itself opens.
 */
interface LoginCallback {
    fun loginSuccess()

    fun loginFailed(activity: FragmentActivity)

    fun launchEmergencyScreen(activity: FragmentActivity)

    fun handleDeepLinkFeature(url: String, wprid: String?, activity: FragmentActivity)
}
