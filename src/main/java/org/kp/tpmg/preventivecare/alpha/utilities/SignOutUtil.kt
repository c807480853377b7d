/*
 * Tears down a signed-in session in several variants and usually restarts the app afterwards. The
 * signOut(SignOutType) dispatcher hands each variant to one routine. The routines combine shared
 * steps: stop timers, MyChart logout, delete the waiting room ticket, revoke tokens, clear
 * cookies, server sign-off, authcodePref updates and RunTimeData resets. Most routines end by
 * sending an intent to SplashActivity or LoginActivity through KPApplication.restartApp. The three
 * nested enums choose which fields resetRunTimeData, updateAuthCodePrefs and restartApplication
 * change. Several steps start their own raw Thread and are never joined, so server sign-off can
 * still be running after the restart intent has been issued.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.webkit.CookieManager

import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.WaitingRoomTicketManager
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.view.SplashActivity
import org.kp.tpmg.ttg.facility.model.FilterParameter
import org.kp.tpmg.ttg.facility.utils.SearchStateStore
import app.common.util.NetworkClient

/**
 * Provides sign out functionality.
 */
object SignOutUtil {

    /**
     * Dispatches to the sign out routine matching the given sign out type.
     */
    @JvmStatic
    fun signOut(signOutType: SignOutType) {
        // Each variant goes to exactly one routine with its own fields. The wrapper adds no steps,
        // so all ordering lives in the called routine. The ServerSignOffType branch runs
        // serverSignOff synchronously on the caller's thread.
        when (signOutType) {
            is SignOutType.SignOutFromClassType -> {
                signOutFromCaller(
                    signOutType.calledFromClassEnum,
                    signOutType.context,
                    signOutType.activity,
                    signOutType.kpApplication
                )
            }
            is SignOutType.SignOutOnLocalChangeType -> {
                signOutOnLocalChange(signOutType.context, signOutType.kpApplication, signOutType.activity)
            }
            is SignOutType.ServerSignOffType -> {
                serverSignOff(signOutType.context)
            }
            is SignOutType.SignOffType -> {
                performSignOff(signOutType.context, signOutType.kpApplication)
            }
            is SignOutType.FullSignOutType -> {
                // Overload resolution picks the three-argument signOut below, not this dispatcher.
                signOut(signOutType.context, signOutType.activity, signOutType.kpApplication)
            }
            is SignOutType.TimeOutSignOutType -> {
                signOutOnTimeout(signOutType.context, signOutType.kpApplication)
            }
            is SignOutType.ClearAndSignOutType -> {
                clearLocalDataAndSignOutAsync(signOutType.context)
            }
            is SignOutType.RestartAppType -> {
                signOutAndRestart(signOutType.context, signOutType.kpApplication)
            }
        }
    }

    /**
     * Performs sign out: logs out of MyChart, clears session data and restarts the app.
     */
    @JvmStatic
    fun signOut(context: Context?, activity: Activity?, kpApplication: KPApplication?) {
        // MyChart logout gets the activity, which logOutFromMyChart casts to FragmentActivity. A
        // null activity skips the logout. Timers are stopped before any session data is cleared.
        logOutFromMyChart(activity)
        stopAppTimers(kpApplication)

        // Booking fields are cleared only while a booking context ID is set. resetBookingFlow
        // nulls the context ID, the target MRN and the service group ID together.
        if (RunTimeData.getInstance().getBookingFlowContextID() != null) {
            resetBookingFlow()
        }

        // Clear waiting room ticket
        deleteWaitingRoomTicket(context)

        // Token revocation
        revokeTokens(context)

        // Remove cookies
        resetCookies()

        // Reset the terms and conditions announcement card
        if (FrontController.getInstance().isTermsAndConditionsAnnouncementCardShown(context)) {
            Utilities.dismissTermsAndConditionsAnnouncementCard(context)
        }
        // The activity is used as the Context here, falling back to context when it is null.
        serverSignOffInBackground(activity ?: context)
        // Writes timeOut=true into authcodePref.
        updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.SignOut)
        // The SignOut case sets only isTimeOutNotReqFlg to true.
        resetRunTimeData(RunTimeDataCalledFromMethodsEnum.SignOut)
        try {
            // Blocks the calling thread for 300 ms. An interrupt is only logged and the sequence
            // continues.
            Thread.sleep(300L)
        } catch (e: InterruptedException) {
            AppLogger.info(e.message)
        }
        // Sockets are released on a separate thread, so the release is not ordered against the
        // restart that follows.
        releaseSocketsAsync()
        // The SignOut enum gives the Splash intent FLAG_ACTIVITY_CLEAR_TOP. Nothing restarts if
        // context or kpApplication is null.
        restartApplication(context, kpApplication, RestartAppCalledFromMethodsEnum.SignOut)
    }

    /**
     * Does nothing for a null activity. It resets the facility search filter to a fresh
     * FilterParameter with an empty list and clears the DIRTY_APPOINTMENT_P2C table. Then it
     * deletes the ticket, revokes tokens and runs serverSignOff synchronously through the
     * dispatcher. It does no restart. clearLocalDataAndSignOutAsync runs it off the calling
     * thread.
     */
    @JvmStatic
    fun clearLocalDataAndSignOut(activity: Activity?) {
        activity?.let { activ ->
            val parameter = FilterParameter(false, false, 13, ArrayList<Int>())
            SearchStateStore.getInstance().facilityFilterParameter = parameter
            DatabaseUtils.getInstance(activ).clearDBTable("DIRTY_APPOINTMENT_P2C")
            deleteWaitingRoomTicket(activ)
            revokeTokens(activ)
            signOut(SignOutType.ServerSignOffType(context = activ))
        }
    }

    /**
     * Performing server sign off in background
     */
    @JvmStatic
    fun serverSignOffInBackground(context: Context?) {
        // A null context skips the call. Otherwise each call starts a new unjoined thread, so the
        // caller continues at once.
        context?.let {
            Thread { serverSignOffNow(it) }.start()
        }
    }

    /**
     * Synchronous pass-through to serverSignOff. It blocks the caller until the sign-off request
     * returns.
     */
    @JvmStatic
    fun serverSignOffNow(context: Context?) {
        serverSignOff(context)
    }

    /**
     * Stops the application's keep-alive and API manager timers.
     */
    @JvmStatic
    fun stopAppTimers(kpApplication: KPApplication?) {
        // A null application skips all three stops.
        kpApplication?.let {
            it.stopKeepAliveTimer()
            it.stopAPIManagerTimer()
            it.resetTimerTask()
        }
    }

    @JvmStatic
    fun resetRunTimeData(rtdcfme: RunTimeDataCalledFromMethodsEnum) {
        // The enum decides which RunTimeData fields change, and each case writes a fixed set.
        // SignOut and PerformExit both set only isTimeOutNotReqFlg.
        when (rtdcfme) {
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.ResetTgtMrnAndSessionContextId -> {
                RunTimeData.getInstance().bookingFlowContextID = null
                RunTimeData.getInstance().targetMRN = null
                RunTimeData.getInstance().bookingFlowServiceGroupId = null
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.ResetDueApptPHPFlags -> {
                RunTimeData.getInstance().dueApptReminderFlag = true
                RunTimeData.getInstance().phpFlowFlag = false
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.PerformServerSignOff -> {
                RunTimeData.getInstance().resetCardDisplayTrackingPerSession()
                RunTimeData.getInstance().setNotificationPromptDisplayed(false)
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.HandleTimeOut -> {
                RunTimeData.getInstance().setShowTimeOutAlert(true)
                // The timestamp is seeded only while it is still 0. For example, with
                // currentTimeMillis = 1,000,000,000 it becomes 999,100,000, which is 900000 ms
                // earlier. A nonzero timestamp is left as it is.
                if (RunTimeData.getInstance().timeoutALertDsiplayedTimeStamp == 0L) {
                    RunTimeData.getInstance().timeoutALertDsiplayedTimeStamp =
                        System.currentTimeMillis() - 900000
                }
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.PerformExit -> {
                RunTimeData.getInstance().isTimeOutNotReqFlg = true
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.SignOut -> {
                RunTimeData.getInstance().isTimeOutNotReqFlg = true
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.PerformSignOff1 -> {
                RunTimeData.getInstance().setShowBiometricDialog(false)
            }
            SignOutUtil.RunTimeDataCalledFromMethodsEnum.PerformSignOff2 -> {
                RunTimeData.getInstance().isTimeOutNotReqFlg = true
                RunTimeData.getInstance().isDownloadActivityScreenDisplay = true
                RunTimeData.getInstance().signedInFlag = false
            }
            else -> {}
        }
    }

    @JvmStatic
    fun updateAuthCodePrefs(context: Context?, fromMethodEnum: UpdateSharedPrefCalledFromMethodsEnum) {
        // A null context or a null store leaves preferences untouched. Each case writes or removes
        // a fixed set of authcodePref keys. ResetStoredDeepLinkingData overwrites the deep-link
        // user name and password with empty strings instead of removing the keys.
        // PerformServerSignOff removes only ssoSessionId.
        context?.let {
            PreferenceStore.getInstance(it, "authcodePref")?.let { authCodePref ->
                when (fromMethodEnum) {
                    UpdateSharedPrefCalledFromMethodsEnum.RestartApplicationOnLocalChange -> {
                        authCodePref.putBoolean("view_all_clicked", false, true)
                        authCodePref.remove("isViewAllClicked")
                    }
                    UpdateSharedPrefCalledFromMethodsEnum.ResetStoredDeepLinkingData -> {
                        authCodePref.putString("deeplinkUserName", "", false)
                        authCodePref.putString("deeplinkPwd", "", false)
                    }
                    UpdateSharedPrefCalledFromMethodsEnum.PerformServerSignOff -> {
                        authCodePref.remove("ssoSessionId")
                    }
                    UpdateSharedPrefCalledFromMethodsEnum.PerformSignOff -> {
                        authCodePref.putBoolean("timeOut", true, true)
                        authCodePref.putBoolean("view_all_clicked", false, true)
                        authCodePref.remove("isViewAllClicked")
                        authCodePref.remove("universal_link")
                    }
                    UpdateSharedPrefCalledFromMethodsEnum.SignOut -> {
                        authCodePref.putBoolean("timeOut", true, true)
                    }
                    UpdateSharedPrefCalledFromMethodsEnum.PerformExit -> {
                        authCodePref.putBoolean("timeOut", true, true)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Revoke token
     */
    @JvmStatic
    fun revokeTokens(context: Context?) {
        // A null context skips revocation. Otherwise TokenService is started with the given
        // context.
        context?.let {
            TokenService.startRevokeTokenService(it)
        }
    }

    @JvmStatic
    fun deleteWaitingRoomTicket(context: Context?) {
        context?.let {
            // A new WaitingRoomTicketManager is created on each call. A null context skips
            // deletion.
            WaitingRoomTicketManager().deleteTicket(it)
        }
    }

    /**
     * This method performs logout in background.
     */
    @JvmStatic
    fun signOutOnTimeout(context: Context?, kpApplication: KPApplication?) {
        // A null context skips everything, including stopping the API manager timer. Server
        // cleanup runs on a background thread while this thread builds a LoginActivity intent with
        // timeOut=true and type="appLock" and hands it to restartApp. The keep-alive timer is not
        // stopped here.
        context?.let {
            kpApplication?.stopAPIManagerTimer()
            logOutFromMyChart(it)
            // Not joined: ticket deletion, token revocation and server sign-off may finish after
            // restartApp is called.
            Thread { signOutWithServerCleanup(it, kpApplication) }.start()
            logOutFromMyChart(it)
            val timeoutIntent = Intent(it, LoginActivity::class.java)
            timeoutIntent.putExtra("timeOut", true)
            resetCookies()
            timeoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            AppLogger.info("xx:starting passcode after timeout")
            timeoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            timeoutIntent.putExtra("type", "appLock")
            kpApplication?.restartApp(timeoutIntent)
            // The timeout alert flag and timestamp are set after restartApp has been called.
            resetRunTimeData(RunTimeDataCalledFromMethodsEnum.HandleTimeOut)
        }
    }

    /**
     * Deletes the ticket and revokes tokens with the given context. The ServerSignOffType then
     * receives the application as its Context, so a null application reaches serverSignOff as
     * null.
     */
    @JvmStatic
    fun signOutWithServerCleanup(context: Context?, application: KPApplication?) {
        // Clear waiting room ticket
        deleteWaitingRoomTicket(context)

        // Token revocation
        revokeTokens(context)

        // Release SSO session
        signOut(SignOutType.ServerSignOffType(context = application))
    }

    /**
     * This method performs logout from MyChart
     */
    @JvmStatic
    fun logOutFromMyChart(mContext: Context?) {
        // Logs out when the MyChart feature is enabled or MyChart is authenticated. The context is
        // cast to FragmentActivity. Any exception, including a failed cast for another Context
        // type, is caught and logged, so callers never see a failure.
        mContext?.let {
            try {
                if (MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(it) ||
                    MDOMyChartLauncher.getInstance().isMyChartAuthenticated()
                ) {
                    MDOMyChartLauncher.getInstance().logOutFromMyChart(it as FragmentActivity)
                }
            } catch (e: Exception) {
                AppLogger.error("Error logging out from Mychart" + e.message)
            }
        }
    }

    /**
     * This method performs signoff
     */
    @JvmStatic
    fun signOutFromCaller(
        calledFromClassEnum: SignOutCalledFromClassEnum,
        context: Context?,
        activity: Activity?,
        kpApplication: KPApplication?
    ) {
        // Timers are stopped for every enum value. Values outside the two branches get nothing
        // else.
        stopAppTimers(kpApplication)
        when (calledFromClassEnum) {
            // Cleanup and server sign-off run on a background thread and timeOut=true is stored.
            // This branch clears no cookies and does no restart.
            SignOutCalledFromClassEnum.LandingPageActivity, SignOutCalledFromClassEnum.SplashActivityForUniversalLinking -> {
                stopAppTimers(kpApplication)
                Thread { clearSessionAndServerSignOff(context) }.start()
                updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.PerformExit)
                AppLogger.info("VV Performing signoff first since already member signed in.")
            }

            // Full teardown much like the three-argument signOut. It uses
            // Utils.resetTgtMrnAndSessionContextId, the PerformExit pref and RunTimeData cases,
            // and context rather than activity for server sign-off.
            SignOutCalledFromClassEnum.SplashActivity -> {
                logOutFromMyChart(activity)
                stopAppTimers(kpApplication)

                if (RunTimeData.getInstance().getBookingFlowContextID() != null) {
                    Utils.resetTgtMrnAndSessionContextId()
                }

                // Clear waiting room ticket
                deleteWaitingRoomTicket(context)

                // Token revocation
                revokeTokens(context)
                resetCookies()

                // Reset the terms and conditions announcement card
                if (FrontController.getInstance().isTermsAndConditionsAnnouncementCardShown(context)) {
                    Utilities.dismissTermsAndConditionsAnnouncementCard(context)
                }

                serverSignOffInBackground(context)
                updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.PerformExit)
                resetRunTimeData(RunTimeDataCalledFromMethodsEnum.PerformExit)
                try {
                    Thread.sleep(300L)
                } catch (e: InterruptedException) {
                    AppLogger.info(e.message)
                }
                releaseSocketsAsync()
                restartApplication(context, kpApplication, RestartAppCalledFromMethodsEnum.PerformExit)
            }

            else -> {}
        }
    }

    /**
     * Cleanup local items on fresh member sign in before signing in
     */
    @JvmStatic
    fun clearSessionAndServerSignOff(context: Context?) {
        // Runs synchronously on the caller's thread. A null context skips all three steps.
        context?.let {
            // Clear waiting room ticket
            deleteWaitingRoomTicket(it)

            // Token revocation
            revokeTokens(it)

            // Release SSO session
            serverSignOff(it)
        }
    }

    /**
     * Logs out of MyChart if authenticated and performs server sign off when it is configured in the app profile.
     */
    @JvmStatic
    fun serverSignOff(context: Context?) {
        // MyChart logout here requires authentication, and logOutFromMyChart applies its own check
        // as well. Without a non-null "signoff" entry in the app profile, only the MyChart logout
        // happens.
        if (MDOMyChartLauncher.getInstance().isMyChartAuthenticated()) {
            logOutFromMyChart(context)
        }
        if (Utils.getKeyValueFromConFigMapAppProfile("signoff") != null) {
            val sessionController = SessionController2()
            // Card tracking and the notification prompt flag are reset before the server call.
            // ssoSessionId is removed only after performServerSignOff returns.
            resetRunTimeData(RunTimeDataCalledFromMethodsEnum.PerformServerSignOff)
            sessionController.performServerSignOff(context)
            updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.PerformServerSignOff)
        }
    }

    /**
     * Handles confirmation of the sign off dialog
     */
    @JvmStatic
    fun onSignOffConfirmed(context: Context, application: KPApplication?, dialog: DialogInterface, which: Int) {
        // The dialog is dismissed first. The which argument is not used.
        dialog.dismiss()
        if (RunTimeData.getInstance().getBookingFlowContextID() != null) {
            Utils.resetTgtMrnAndSessionContextId()
        }
        logOutFromMyChart(context)
        // Clear waiting room ticket
        deleteWaitingRoomTicket(context)

        // Token revocation
        revokeTokens(context)

        // Stop all app timers
        stopAppTimers(application)

        // Remove cookies
        resetCookies()

        // Reset the terms and conditions announcement card
        if (FrontController.getInstance().isTermsAndConditionsAnnouncementCardShown(context)) {
            Utilities.dismissTermsAndConditionsAnnouncementCard(context)
        }
        // Server sign-off runs unjoined while local cleanup and the restart continue.
        serverSignOffInBackground(context)
        // Marks the sign-out as user-initiated; signOutOnLocalChange sets this to false instead.
        setSignOutButtonClicked(true)
        updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.PerformSignOff)
        // PerformSignOff2 sets isTimeOutNotReqFlg and isDownloadActivityScreenDisplay to true and
        // signedInFlag to false.
        resetRunTimeData(RunTimeDataCalledFromMethodsEnum.PerformSignOff2)
        resetDeepLinkingData(context)
        resetDueApptPHPFlags()
        // The PerformSignOff case gives the Splash intent the same flag calls as the local-change
        // restart.
        restartApplication(context, application, RestartAppCalledFromMethodsEnum.PerformSignOff)
    }

    /**
     * Only dismisses the dialog and resets KPBaseActivity.isClicked to false. No session state
     * changes.
     */
    @JvmStatic
    fun onSignOffCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        KPBaseActivity.isClicked = false
    }

    @JvmStatic
    fun performSignOff(mContext: Context?, kpApplication: KPApplication?) {
        // A null context shows nothing. The biometric dialog flag is cleared before the
        // confirmation dialog appears, even if the user cancels. Title and button strings are
        // looked up by key from the locale tag values. Each handler asserts the dialog non-null
        // with !!.
        mContext?.let {
            val tagValues = Utils.initializeLocale(mContext)
            resetRunTimeData(RunTimeDataCalledFromMethodsEnum.PerformSignOff1)
            AlertDialogHelper(
                it,
                Utils.getStringOnKey(mContext, tagValues, "sign_off_text"),
                Utils.getStringOnKey(mContext, tagValues, "sign_out_msg"),
                Utils.getStringOnKey(mContext, tagValues, "ok_text"),
                { dialog: DialogInterface?, which: Int ->
                    onSignOffConfirmed(
                        mContext,
                        kpApplication,
                        dialog!!,
                        which
                    )
                },
                Utils.getStringOnKey(mContext, tagValues, "cancel_text"),
                { dialog: DialogInterface?, which: Int ->
                    onSignOffCancelled(
                        dialog!!,
                        which
                    )
                }
            ).showDialog()
        }
    }

    @JvmStatic
    fun releaseSocketsAsync() {
        // Each call starts a new, unjoined thread.
        Thread { releaseSockets() }.start()
    }

    @JvmStatic
    fun releaseSockets() {
        // Failures are logged at info level and not rethrown.
        try {
            // Drops the socket factory; the next request creates a new one.
            NetworkClient.getInstance()
                .releaseSocketFactoryResources()
        } catch (e: Exception) {
            AppLogger.info("Exception While Releasing the Socket Connection..")
        }
    }

    @JvmStatic
    fun resetCookies() {
        try {
            // removeAllCookies gets no callback and flush persists the change. The app's
            // NetworkClient cookie store is cleared afterwards. Because both share one try, an
            // exception from CookieManager leaves the NetworkClient store uncleared.
            CookieManager.getInstance().run {
                removeAllCookies(null)
                flush()
            }

            NetworkClient.cookieStore.removeAll()
        } catch (e: Exception) {
            AppLogger.exception(e.message)
        }
    }

    @JvmStatic
    fun resetDueApptPHPFlags() {
        resetRunTimeData(RunTimeDataCalledFromMethodsEnum.ResetDueApptPHPFlags)
    }

    @JvmStatic
    fun resetDeepLinkingData(context: Context?) {
        updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.ResetStoredDeepLinkingData)
    }

    /**
     * Resets the booking flow context id, target MRN and service group id.
     */
    @JvmStatic
    fun resetBookingFlow() {
        resetRunTimeData(RunTimeDataCalledFromMethodsEnum.ResetTgtMrnAndSessionContextId)
    }

    /**
     * Cleanup runs on a background thread. The restart to Splash (with signOut="yes") happens only
     * when the app config profile has been parsed. Otherwise only the cleanup runs.
     */
    @JvmStatic
    fun signOutAndRestart(context: Context?, kpApplication: KPApplication?) {
        context?.let {
            Thread { clearLocalDataAndSignOutInBackground(it) }.start()
            if (RunTimeData.getInstance().isAppConfigProfileParsed) {
                restartApplication(it, kpApplication, RestartAppCalledFromMethodsEnum.RestartApp)
            }
        }
    }

    /**
     * Same steps as clearLocalDataAndSignOut but with no null guard. The context goes straight to
     * DatabaseUtils, the ticket manager and TokenService.
     */
    @JvmStatic
    fun clearLocalDataAndSignOutInBackground(context: Context?) {
        val parameter = FilterParameter(false, false, 13, ArrayList<Int>())
        SearchStateStore.getInstance().facilityFilterParameter = parameter
        DatabaseUtils.getInstance(context).clearDBTable("DIRTY_APPOINTMENT_P2C")
        deleteWaitingRoomTicket(context)

        revokeTokens(context)
        signOut(SignOutType.ServerSignOffType(context = context))
    }

    /**
     * Signs out and restarts the application on a local change.
     */
    fun signOutOnLocalChange(
        context: Context?,
        kpApplication: KPApplication?,
        activity: Activity?
    ) {
        // Only an active session gets the full cleanup: booking reset, ticket, tokens, timers,
        // server sign-off, prefs and flags. MyChart logout, cookie clearing, the sign-out flag and
        // the restart happen either way. This function has no @JvmStatic, so Java callers reach it
        // through INSTANCE.
        if (SessionController2().isSessionActive(context)) {
            if (RunTimeData.getInstance().getBookingFlowContextID() != null) {
                resetBookingFlow()
            }

            // Clear waiting room ticket
            deleteWaitingRoomTicket(context)

            // Token revocation
            revokeTokens(context)

            // Stop all app timers
            stopAppTimers(kpApplication)

            serverSignOffInBackground(context)
            updateAuthCodePrefs(context, UpdateSharedPrefCalledFromMethodsEnum.RestartApplicationOnLocalChange)

            // Resetting deep linking data
            resetDeepLinkingData(context)

            // Resetting flags of due appointment reminder
            resetDueApptPHPFlags()
        }
        logOutFromMyChart(activity)

        // Remove cookies
        resetCookies()
        setSignOutButtonClicked(false)
        restartApplication(
            context,
            kpApplication,
            RestartAppCalledFromMethodsEnum.RestartApplicationOnLocalChange
        )
    }

    /**
     * This method does app restart
     */
    @JvmStatic
    fun restartApplication(
        context: Context?,
        kpApplication: KPApplication?,
        calledFromMethodEnum: RestartAppCalledFromMethodsEnum
    ) {
        // A null context makes this a no-op. A null kpApplication builds the intent but restarts
        // nothing. RestartApp adds the extra signOut="yes" and CLEAR_TOP.
        context?.let {
            val splashActivityIntent = Intent(context, SplashActivity::class.java)
            when (calledFromMethodEnum) {
                RestartAppCalledFromMethodsEnum.RestartApplicationOnLocalChange, RestartAppCalledFromMethodsEnum.PerformSignOff -> {
                    splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                RestartAppCalledFromMethodsEnum.SignOut, RestartAppCalledFromMethodsEnum.PerformExit -> splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                RestartAppCalledFromMethodsEnum.RestartApp -> {
                    splashActivityIntent.putExtra("signOut", "yes")
                    splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                else -> {}
            }
            kpApplication?.restartApp(splashActivityIntent)
        }
    }

    /**
     * Stores whether the sign out button was clicked.
     *
     * @param signOutButtonClicked
     */
    @JvmStatic
    fun setSignOutButtonClicked(signOutButtonClicked: Boolean) {
        // Stored in the RunTimeData singleton, so it stays in effect after the restart only if
        // that instance does.
        RunTimeData.getInstance().isSignOutButtonClicked = signOutButtonClicked
    }

    @JvmStatic
    fun clearLocalDataAndSignOutAsync(mContext: Activity?) {
        // The activity is used on a new, unjoined thread. clearLocalDataAndSignOut returns early
        // when it is null.
        Thread { clearLocalDataAndSignOut(mContext) }.start()
    }

    /**
     * Chooses the flags and extras that restartApplication puts on the Splash intent.
     */
    enum class RestartAppCalledFromMethodsEnum {
        RestartApplicationOnLocalChange,
        SignOut,
        RestartApp,
        PerformExit,
        PerformSignOff
    }

    /**
     * Chooses the set of authcodePref keys that updateAuthCodePrefs writes or removes.
     */
    enum class UpdateSharedPrefCalledFromMethodsEnum {
        RestartApplicationOnLocalChange,
        ResetStoredDeepLinkingData,
        PerformServerSignOff,
        PerformSignOff,
        SignOut,
        PerformExit
    }

    /**
     * Chooses the RunTimeData fields that resetRunTimeData changes. performSignOff uses
     * PerformSignOff1 before the dialog appears, and onSignOffConfirmed uses PerformSignOff2.
     */
    enum class RunTimeDataCalledFromMethodsEnum {
        ResetTgtMrnAndSessionContextId,
        ResetDueApptPHPFlags,
        PerformServerSignOff,
        HandleTimeOut,
        PerformExit,
        SignOut,
        PerformSignOff1,
        PerformSignOff2
    }
}
