/*
 * Declares a MyChart session contract: setup taking the Application and an idle Activity class,
 * login with a config, an authentication check, and logout.
 */
package com.brilavo.mdo.epicmychart.session

import android.app.Activity
import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.brilavo.mdo.epicmychart.model.MDOMyChartConfig

interface MDOMyChartSessionManager {
    fun initialize(application: Application, idleActivity: Class<out Activity>)

    fun isAuthenticated(): Boolean

    fun loginToMyChart(activity: FragmentActivity, config: MDOMyChartConfig)

    fun logoutFromMyChart(activity: FragmentActivity)
}
