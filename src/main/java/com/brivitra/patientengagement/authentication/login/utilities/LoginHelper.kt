/*
 * Runs the login process for an organization from credential submission through every
 * post-authentication step, and reports progress as local broadcast intents. Each public
 * perform*Login entry builds a LoginRequest for performLogin, which blocks overlapping attempts
 * with alreadyLoggingIn, calls the web service and passes the reply to handleAuthResponse. A
 * successful reply enters completeFullLogin, an ordered chain of steps that each continue, pause
 * on an activity or callback, or fail through handleError. A paused step resumes by calling
 * completeFullLogin again, and finished steps skip themselves through flags on the response's
 * loginState. Completion and failure both unregister all cached receivers and clear
 * alreadyLoggingIn.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.graphics.drawable.DrawableCompat
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.fragments.LoginFragment
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2022
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024
import com.brivitra.patientengagement.authentication.login.models.GetOIDCFederatedLogoutResponse
import com.brivitra.patientengagement.authentication.login.models.GetPatientAccessesResponse
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.authentication.login.models.TermsStatus
import com.brivitra.patientengagement.authentication.login.models.TwoFactorAuthenticationStatus
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.LoginRequest
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.images.DrawableImageSource
import com.brivitra.patientengagement.core.images.ImageCache
import com.brivitra.patientengagement.core.images.ImageRequest
import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.Guards
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType
import java.io.Serializable

object LoginHelper {
    /**
     * The LOGIN_*_KEY strings name the extras written by sendLoginEvent and read back by the
     * public get and is helpers further down, so changing a key changes what every listener can
     * decode.
     */
    private const val LOGIN_EVENT_CODE_KEY: String = "LoginHelper.LoginEventCode"
    private const val LOGIN_RESULT_CODE_KEY: String = "LoginHelper.LoginResultCode"
    private const val LOGIN_DEEP_LINK_KEY: String = "LoginHelper.DeepLink"
    private const val LOGIN_ORG_ID_KEY: String = "LoginHelper.OrgId"
    private const val LOGIN_IS_TOKEN_KEY: String = "LoginHelper.IsTokenLogin"
    private const val LOGIN_REPORTABLE_ISSUE_KEY: String = "LoginHelper.ReportableIssue"
    /**
     * Shared-preferences file name and key for the organization identifier written by
     * saveLastLoginOrg and read by getLastLoginOrg.
     */
    private const val LOGIN_LAST_ORG_PREFS: String = "LoginHelper_Prefs"
    private const val LOGIN_LAST_ORG_KEY: String = "LastLoginOrgId"

    /**
     * True from the moment performLogin starts a request until handleError or the success branch
     * of completeFullLogin clears it. While it is true, further perform*Login calls return
     * silently without sending any event. Only this object can set it.
     */
    @JvmStatic
    var alreadyLoggingIn: Boolean = false
        private set

    /**
     * Each receiver slot holds at most one registered receiver, for one paused pipeline step. The
     * matching get method creates and caches it, and the matching reset method unregisters it and
     * nulls the slot.
     */
    internal var brandingSettingsBroadcastReceiver: BroadcastReceiver? = null
    internal var twoFactorAuthenticationBroadcastReceiver: BroadcastReceiver? = null
    internal var passwordChangeBroadcastReceiver: BroadcastReceiver? = null
    internal var termsAndConditionsBroadcastReceiver: BroadcastReceiver? = null
    internal var mychartRefBroadcastReceiver: BroadcastReceiver? = null
    internal var secondaryLoginSetupBroadcastReceiver: BroadcastReceiver? = null
    internal var pushNotificationSetupBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Deep link attached to the LOGIN_SUCCESS event. completeFullLogin adds SwitchPersonContext to
     * its launch options just before sending it. Nothing in this object assigns it.
     */
    internal var deepLinkForLaunch: DeepLink? = null

    private const val LAUNCH_DEEP_LINK_KEY: String = "DeepLinkMainActivity_launchDeepLink"

    //Login workflow

    @JvmStatic
    fun performUsernamePasswordLogin(org: OrganizationLogin?, username: String?, password: String?, saveUsername: Boolean) {
        // A null organization ends the call before any state changes, so no START_LOGIN or error
        // event is sent and alreadyLoggingIn keeps its value.
        if (org == null) {
            return
        }

        // lastAttemptType is recorded on the organization before the request goes out, so it
        // reflects this attempt even when the request fails.
        org.lastAttemptType = OrganizationLogin.LoginAttemptType.UsernamePassword
        // This is the only entry that forwards the caller's saveUsername flag; performLogin acts
        // on it through shouldRememberUsername.
        performLogin(LoginRequest(org.phonebookEntry,
                                                                               username,
                                                                               password,
                                                                               LoginRequest.AuthType.PASSWORD,
                                                                               false,
                                                                               saveUsername))
    }

    @JvmStatic
    fun performTokenLogin(org: OrganizationLogin?, username: String?, token: String?, usernameEncrypted: Boolean) {
        if (org == null) {
            return
        }

        // Token logins forward usernameEncrypted and never ask to remember the username.
        // sendLoginEvent marks the events of this auth type, and of OAUTH_TOKEN, as token events.
        org.lastAttemptType = OrganizationLogin.LoginAttemptType.Token
        performLogin(LoginRequest(org.phonebookEntry,
                                                                               username,
                                                                               token,
                                                                               LoginRequest.AuthType.TOKEN,
                                                                               usernameEncrypted,
                                                                               false))
    }

    @JvmStatic
    fun performOAuthTokenLogin(org: OrganizationLogin?, token: String?) {
        if (org == null) {
            return
        }

        org.lastAttemptType = OrganizationLogin.LoginAttemptType.OAuthToken
        // OAuth logins send no username, only the token.
        performLogin(LoginRequest(org.phonebookEntry,
                                                                               null,
                                                                               token,
                                                                               LoginRequest.AuthType.OAUTH_TOKEN,
                                                                               false,
                                                                               false))
    }

    @JvmStatic
    fun performDeviceTokenLogin(org: OrganizationLogin?, username: String?, deviceToken: String?, isBiometric: Boolean) {
        if (org == null) {
            return
        }

        // Biometric and passcode share the DEVICE_TOKEN auth type. They differ only in
        // lastAttemptType and in the secondary login method attached to the request, which
        // cleanupAndBlockSecondaryLoginIfNecessary later checks against what the host app allows.
        org.lastAttemptType = if (isBiometric) OrganizationLogin.LoginAttemptType.Biometric else OrganizationLogin.LoginAttemptType.Passcode
        performLogin(LoginRequest(org.phonebookEntry,
                                                                               username,
                                                                               deviceToken,
                                                                               LoginRequest.AuthType.DEVICE_TOKEN,
                                                                               false,
                                                                               false,
                                                                               if (isBiometric) IMyChartRefComponentAPI.SecondaryLoginMethod.BIOMETRIC
                                                                               else IMyChartRefComponentAPI.SecondaryLoginMethod.PASSCODE))
    }

    /**
     * Single funnel for all four entry points. The overlap guard and the pre-check run before
     * alreadyLoggingIn is set, so a blocked pre-check still sends LOGIN_ERROR without leaving the
     * flag set. START_LOGIN is sent before the network call, so listeners see it before any
     * result.
     */
    private fun performLogin(loginRequest: LoginRequest) {
        //if already logging in, avoid doing the same thing twice.
        if (alreadyLoggingIn) {
            return
        }

        //perform a pre-login check for any blockers.
        val loginFailCode = canPerformLogin()
        if (loginFailCode !== LoginResultCode.SUCCESS) {
            handleError(loginFailCode, loginRequest)
            return
        }

        alreadyLoggingIn = true
        sendLoginEvent(LoginEventCode.START_LOGIN, null, loginRequest, null, null)
        // The username is saved before the server answers, so it is kept even when the credentials
        // are rejected.
        if (loginRequest.shouldRememberUsername()) {
            loginRequest.phonebookEntry.rememberUsernameSetting = true
            loginRequest.phonebookEntry.saveUsername(loginRequest.username)
        }

        // The request is built and then started with run(). The first lambda receives the parsed
        // AuthenticateResponse and the second receives any web-service exception.
        LoginWebServiceAPI.getApi().performLogin(
                loginRequest,
                { response: AuthenticateResponse -> handleAuthResponse(response, loginRequest) },
                { exception ->
                    // Handle the login exception.
                    when (exception.type) {
                        // Rate limiting and a missing network map to their own result codes
                        // without a report. Every other exception type becomes a ReportableIssue,
                        // which is sent and then attached to the LOGIN_ERROR broadcast so
                        // listeners can read it.
                        WebServiceExceptionType.TooManyRequestsError -> {
                            handleError(LoginResultCode.SERVER_OVERLOAD, loginRequest)
                        }
                        WebServiceExceptionType.NoNetworkConnectionError -> {
                            handleError(LoginResultCode.NETWORK_NOT_AVAILABLE, loginRequest)
                        }
                        else -> {
                            // Login failed.
                            // Report the problem.
                            val issue = ReportableIssue(loginRequest.phonebookEntry, exception, appContext)
                            issue.prepareAndSend()

                            handleError(LoginResultCode.WEBSERVICE_ERROR, loginRequest, issue)
                        }
                    }
                }
        ).run()
    }

    /**
     * Decides from the server's reply whether login may go on. A read-only server or a missing
     * hosting application stops at once. Success and PasswordExpired may continue into the
     * pipeline. Failed chooses among the password-reset codes, the secondary-login statuses also
     * clean up the stored device login, and every other status maps through
     * LoginResultCode.getCodeForStatus.
     */
    private fun handleAuthResponse(response: AuthenticateResponse, loginRequest: LoginRequest) {
        val serverData = response.serverData
        val userData = response.userData
        if (serverData.readOnlyServer) {
            handleError(LoginResultCode.READ_ONLY_SERVER, loginRequest)
            return
        }
        val hostApp = IAuthenticationComponentHostingApplication.getInstance()
        if (hostApp == null) {
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            return
        }
        val loginStatus = response.loginStatus
        when (loginStatus) {
            LoginStatus.Success, LoginStatus.PasswordExpired -> {
                // Expired password, case by case. A DEVICE_TOKEN login always stops: with
                // MUST_USE_PASSWORD when the server offers PASSWORD_SERVICES, or otherwise the
                // stored secondary login is removed and SECONDARY_LOGIN_PASSWORD_CHANGED is sent.
                // Any other auth type stops with PASSWORD_EXPIRED only when PASSWORD_SERVICES is
                // absent. Otherwise it falls through, so the pipeline can run its password-change
                // step.
                if (loginStatus == LoginStatus.PasswordExpired) {
                    val canHandlePasswordExpiration = canHandleExpiredPassword(response)
                    if (loginRequest.authType === LoginRequest.AuthType.DEVICE_TOKEN) {
                        if (canHandlePasswordExpiration) {
                            handleError(LoginResultCode.MUST_USE_PASSWORD, loginRequest)
                        } else {
                            loginRequest.phonebookEntry.removeSecondaryLogin(appContext)
                            handleError(LoginResultCode.SECONDARY_LOGIN_PASSWORD_CHANGED, loginRequest)
                        }
                        return
                    } else if (!canHandlePasswordExpiration) {
                        handleError(LoginResultCode.PASSWORD_EXPIRED, loginRequest)
                        return
                    }
                }

                // Prefers the username the server returned. When unwrap gives null, the username
                // from the request is used. The chosen value is written back into userData before
                // the host app sees the response.
                val username: String? = StringUtils2.unwrap(userData.username) ?: loginRequest.username

                userData.username = username
                // The host app is told about the login before the onboarding list is built and
                // before the secondary-login check. A login that check blocks has therefore still
                // gone through onInitialLoginCompleted.
                hostApp.onInitialLoginCompleted(appContext, response, loginRequest.phonebookEntry, loginRequest.authType)

                populateOnboardingWorkflow(response)
                // A true return means handleError has already run, so only returning is left.
                if (cleanupAndBlockSecondaryLoginIfNecessary(loginRequest)) {
                    // There was a problem with the secondary login method (disabled or not available on this device) - there is nothing more to do
                    return
                }

                completeFullLogin(response, loginRequest)
            }
            LoginStatus.Failed -> {
                // Failed picks its code in order. When the server allows redirecting to password
                // reset, the host app's ability to launch the reset workflow chooses between the
                // two MAX_PASSWORD_EXCEEDED codes. Otherwise a reached reset-attempt limit gives
                // MAX_PASSWORD_RESET_TRIES_REACHED, and anything else maps from the status.
                handleError(
                        if (response.loginData.canRedirectToPasswordReset) {
                                if (hostApp.canLaunchResetPasswordWorkflow(appContext, loginRequest.phonebookEntry)) LoginResultCode.MAX_PASSWORD_EXCEEDED_CAN_RESET
                                else LoginResultCode.MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET
                            }
                            else {
                                if (response.loginData.maxPasswordResetTriesReached) LoginResultCode.MAX_PASSWORD_RESET_TRIES_REACHED
                                else LoginResultCode.getCodeForStatus(loginStatus)
                            },
                        loginRequest
                )
            }
            LoginStatus.SecondaryLoginPasswordChanged -> {
                // Only a device-token attempt removes the stored secondary login here. A password
                // or token attempt with this status just reports the mapped code.
                if (loginRequest.authType === LoginRequest.AuthType.DEVICE_TOKEN) {
                    loginRequest.phonebookEntry.removeSecondaryLogin(appContext)
                    handleError(LoginResultCode.SECONDARY_LOGIN_PASSWORD_CHANGED, loginRequest)
                } else {
                    handleError(LoginResultCode.getCodeForStatus(loginStatus), loginRequest)
                }
            }
            LoginStatus.SecondaryLoginInvalidAuthToken,
            LoginStatus.SecondaryLoginDeviceInActive,
            LoginStatus.SecondaryLoginUnknownError,
            LoginStatus.SecondaryLoginDeviceNotFound,
            LoginStatus.SecondaryLoginDisabledByOrganization -> {
                // The organization's stored secondary login is kept only when an application
                // component exists and reports app review mode. With no application component it
                // is removed.
                val application = ComponentUtils.getApplicationApi()
                if (application == null || !application.isAppReviewModeEnabled) {
                    myChartRefApi?.removeSecondaryLogin(appContext, loginRequest.phonebookEntry.orgId)
                }
                handleError(LoginResultCode.getCodeForStatus(loginStatus), loginRequest)
            }
            else -> handleError(LoginResultCode.getCodeForStatus(loginStatus), loginRequest)
        }
    }

    /**
     * Builds the ordered list of mid-login onboarding steps and hands it to the onboarding
     * component; nothing is built when that component is not registered. The order of the checks
     * fixes the list order: two-factor enrollment, password reset, terms, secondary login setup,
     * push notifications, home page welcome. Several conditions repeat checks that the matching
     * pipeline steps make again later.
     */
    private fun populateOnboardingWorkflow(response: AuthenticateResponse) {
        val onboardingApi = ComponentRegistry.get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI::class.java)
        if (onboardingApi == null) {
            return
        }

        val serverData = response.serverData
        val appContext: Context = appContext
        val mcRefApi: IMyChartRefComponentAPI? = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

        val onboardingSteps: ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep> = ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep>()
        // Enrollment is listed only for the EnrollmentRequired status, the same status for which
        // beginTwoFactorWorkflow opens the enrollment screen.
        if (response.loginData.twoFactorStatus === TwoFactorAuthenticationStatus.EnrollmentRequired) {
            onboardingSteps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.TWO_FACTOR_ENROLLMENT)
        }

        // REQUIRED_PASSWORD_RESET is listed only for PasswordExpired with PASSWORD_SERVICES
        // available. That is the one expired-password case in which handleAuthResponse lets a
        // non-device login continue.
        if (response.loginStatus === LoginStatus.PasswordExpired && canHandleExpiredPassword(response)) {
            onboardingSteps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.REQUIRED_PASSWORD_RESET)
        }
        if (serverData.showTerms !== TermsStatus.DoNotShow) {
            onboardingSteps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.ORG_TERMS_CONDITIONS)
        }

        // Secondary login setup is listed only when the ref API exists, the user has not viewed
        // that setup before, and the API returns at least one method to set up.
        if (mcRefApi != null && !mcRefApi.hasUserViewedSecondaryLogin()) {
            val methodsToSetup = mcRefApi.getAvailableSecondaryLoginMethodsToSetUp(appContext)
            if (!methodsToSetup.isEmpty()) {
                onboardingSteps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.SECONDARY_LOGIN_SETUP)
            }
        }

        val app = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        // Push-notification onboarding is listed only for a self-submitted app, and only when the
        // ref API exists and the user has not viewed that onboarding yet.
        if (app != null && app.isSelfSubmittedApp() && mcRefApi != null && !mcRefApi.hasUserViewedNotificationsOnboarding()) {
            onboardingSteps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.SELF_SUBMITTED_PUSH_NOTIFICATIONS_SETUP)
        }

        val appContext2 = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        if (appContext2 != null) {
            val activeContext = appContext2.currentUserContext
            if (activeContext != null) {
                val homepageApi = ComponentRegistry.get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java)
                val myChartRefApi = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
                // HOME_PAGE_WELCOME needs four things: a patient user, a registered home page
                // component, an active user context, and onboarding not yet complete for that
                // context. The next test then needs one of three: no application component, an app
                // that is not self-submitted, or a self-submitted customer using the home page.
                // Because && binds tighter than ||, the last alternative groups as one test.
                if (response.userData.isPatient && homepageApi != null && !homepageApi.getOnboardingCompleteStatus(appContext, activeContext)) {
                    if (app == null || !app.isSelfSubmittedApp() || myChartRefApi != null && myChartRefApi.isSelfSubmittedCustomerUsingHomepage()) {
                        onboardingSteps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.HOME_PAGE_WELCOME)
                    }
                }
            }
        }

        onboardingApi.updateMidLoginOnboardingSteps(onboardingSteps)
    }

    /**
     * Shows the shape of the pipeline steps: return true to let completeFullLogin continue, false
     * to stop this pass. The receiver is registered before the host app starts its branding tasks,
     * so a completion broadcast sent right away is still caught. The receiver then sets
     * isBrandingSettingsLoadedDone and re-enters the pipeline.
     */
    private fun performLoadBrandingSettings(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.isBrandingSettingsLoadedDone) {
            return true
        }

        // Resetting first drops any receiver left from an earlier pass. Without it, the get call
        // would reuse a cached receiver bound to an older response and request.
        resetBrandingSettingsBroadcastReceiver()
        BroadcastManager.registerLocalReceiver(
                appContext,
                getBrandingSettingsBroadcastReceiver(user, loginRequest),
                "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_BRANDING_SETTINGS_TASKS_COMPLETE")
        val hostApp = authHostingApi
        hostApp?.performLoadingBrandingTasks(appContext)
        return false
    }

    /**
     * Disabled and NotRequired continue at once. Unknown continues only when the server listed
     * allowed destinations, fails with GENERIC_ERROR otherwise, and in neither case launches a
     * workflow. Every other status launches the two-factor workflow until the receiver sets
     * twoFactorSuccessful; after that, re-entry passes straight through.
     */
    private fun performTwoFactor(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        val twoFactorStatus = user.loginData.twoFactorStatus
        when (twoFactorStatus) {
            TwoFactorAuthenticationStatus.Disabled,
            TwoFactorAuthenticationStatus.NotRequired -> return true
            TwoFactorAuthenticationStatus.Unknown -> {
                val valid = !user.loginData.twoFactorAllowedDestinations.isNullOrEmpty()
                if (!valid) {
                    handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
                }
                return valid
            }
            else -> {
                if (user.loginState.twoFactorSuccessful) {
                    return true
                }
                beginTwoFactorWorkflow(user, user.loginData.twoFactorStatus === TwoFactorAuthenticationStatus.EnrollmentRequired, loginRequest)
                return false
            }
        }
    }

    /**
     * Acts only for a PasswordExpired reply whose server offers PASSWORD_SERVICES and whose change
     * has not yet succeeded; handleAuthResponse or an earlier pass has settled every other case.
     * It opens the host app's password-change activity and waits for
     * ACTION_PASSWORD_CHANGE_COMPLETE.
     */
    private fun performPasswordExpired(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginStatus !== LoginStatus.PasswordExpired) {
            // In this case we want to silently ignore any LoginStatus that isn't password related.
            return true
        }

        if (!canHandleExpiredPassword(user)) {
            // This was handled in the handleAuthResponse method, so we can just continue.
            return true
        }

        if (user.loginState.passwordExpiredSuccessful) {
            // If this completed successfully we're done.
            return true
        }
        val api = authHostingApi
        if (api != null) {
            val intent = api.getPasswordChangeExpireActivity(appContext)
            if (intent != null) {
                resetPasswordExpiredBroadcastReceiver()
                BroadcastManager.registerLocalReceiver(
                        appContext,
                        getPasswordChangeBroadcastReceiver(user, loginRequest),
                        "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_PASSWORD_CHANGE_COMPLETE")
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                appContext.startActivity(intent)
            }
        }
        return false
    }

    /**
     * Terms are shown unless the server sets DoNotShow, and at most once per login through
     * termsAndConditionsSuccessful. A missing onboarding component fails the login with
     * GENERIC_ERROR rather than skipping the terms. The organization's login logo URL goes to the
     * terms screen under the LogoURL extra.
     */
    private fun performTermsAndConditions(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.serverData.showTerms === TermsStatus.DoNotShow) {
            return true
        }

        if (user.loginState.termsAndConditionsSuccessful) {
            return true
        }

        val onboardingApi = ComponentRegistry.get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI::class.java)
        if (onboardingApi == null) {
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            return false
        }

        val loginOrg = loginRequest.phonebookEntry
        val intent = onboardingApi.getOrgTermsConditionsActivityIntent(appContext)
        intent.putExtra("LogoURL", loginOrg.orgLoginLogoUrl)
        resetTermsAndConditionsBroadcastReceiver()
        BroadcastManager.registerLocalReceiver(
                appContext,
                getTermsAndConditionsBroadcastReceiver(user, loginRequest),
                "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TERMS_AND_CONDITIONS_COMPLETE")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
        return false
    }

    /**
     * Skips, in this order, when: the server lacks the HomePage service; the step already
     * succeeded; the user has viewed setup before; or no setup method is returned, which includes
     * a missing ref API. Only after all of these checks does a missing onboarding component fail
     * the login.
     */
    private fun performSecondaryLoginSetup(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (!user.userData.available2019Features.contains(EpicServicesAvailable2019.HomePage)) {
            // Skips secondary log in setup if the 2019 HomePage services aren't available
            return true
        }

        if (user.loginState.secondaryLoginSetupSuccessful) {
            // Skip if we've already completed the task.
            return true
        }

        val mychartRefApi = myChartRefApi
        if (mychartRefApi != null && mychartRefApi.hasUserViewedSecondaryLogin()) {
            // Skip if the user has been through this before
            return true
        }

        val setupMethods = mychartRefApi?.getAvailableSecondaryLoginMethodsToSetUp(appContext)
        if (setupMethods == null || setupMethods.isEmpty()) {
            // Skips secondary log in setup if the user does not have the ability to setup any method
            return true
        }

        val onboardingApi = ComponentRegistry.get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI::class.java)
        if (onboardingApi == null) {
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            return false
        }

        val intent = onboardingApi.getSecondaryLoginSetupActivityIntent(appContext)
        resetSecondaryLoginSetupBroadcastReceiver()
        BroadcastManager.registerLocalReceiver(
                appContext,
                getSecondaryLoginSetupBroadcastReceiver(user, loginRequest),
                "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_SECONDARY_LOGIN_SETUP_COMPLETE")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
        return false
    }

    /**
     * Skips in four cases: the step is already done; an application component reports an app that
     * is not self-submitted; the ref API says to suppress notification onboarding; or the user has
     * already viewed it. With no application component the step is not skipped.
     */
    private fun performMMFCMPushNotificationSetup(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.pushNotificationSetupSuccessful) {
            return true
        }

        val applicationComponent = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        if (applicationComponent != null && !applicationComponent.isSelfSubmittedApp()) {
            // Only run this task for a self-submitted app
            return true
        }

        val refApi = ComponentUtils.getRefApi()
        if (refApi != null && refApi.shouldSuppressNotificationsOnboarding(appContext)) {
            // Skip onboarding if it should be suppressed
            return true
        }

        val mcRefApi = myChartRefApi
        if (mcRefApi != null && mcRefApi.hasUserViewedNotificationsOnboarding()) {
            // Skip onboarding if the user has already viewed this setup
            return true
        }

        val onboardingApi =
                ComponentRegistry.get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI::class.java)

        if (onboardingApi == null) {
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            return false
        }

        val intent = onboardingApi.getPushNotificationSetupActivityIntent(appContext)
        resetPushNotificationSetupBroadcastReceiver()
        BroadcastManager.registerLocalReceiver(
                appContext,
                getPushNotificationSetupBroadcastReceiver(user, loginRequest),
                "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
        return false
    }

    /**
     * Marks itself done before any work, so the re-entry from the patient-access callback passes
     * straight through instead of fetching again. A patient user is first copied into the patient
     * list. When ProxyAccess is enabled, the accessible patients are then fetched asynchronously.
     * The pass stops until the callback appends them, notifies the host and calls
     * completeFullLogin again.
     */
    private fun getInitialPatientAccess(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.isGetPatientAccessDone) {
            // We don't want to do this twice.
            return true
        }

        user.loginState.isGetPatientAccessDone = true

        // use gson to copy MyChartUser contents to MyChartPatient
        val userData = user.userData

        if (userData.isPatient) {
            val patientList = userData.patientData

            // The copy is a JSON round trip. userData is serialized with the Gson set up for its
            // own class and deserialized as MyChartPatient, so only fields whose JSON names match
            // carry over.
            val gson = GsonUtil.getGson(userData.javaClass)
            val jsonStr = gson.toJson(userData)
            val patient = gson.fromJson(jsonStr, MyChartPatient::class.java)
            patientList.add(patient)
        }

        if (userData.featureInformation.featureEnabled("ProxyAccess")) {
            val activeUserContext = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.currentUserContext
            val mcRefApi = myChartRefApi
            val isDynamicPatientListEnabled = mcRefApi?.hasDynamicPatientAccessList(appContext) ?: false
            // Remote-proxy follow-up is requested only when all three conditions hold: the server
            // offers REMOTE_PROXY_ACCESS, the login data asks for follow-up, and the ref API
            // reports a dynamic patient access list. A missing ref API counts as false.
            val followUpRequired =
                (userData.available2024Features.contains(EpicServicesAvailable2024.REMOTE_PROXY_ACCESS) &&
                 user.loginData.remoteProxyFollowUpRequired &&
                 isDynamicPatientListEnabled)

            GeneratedLoginWebServiceAPI.getApi().getPatientAccesses(activeUserContext, true, followUpRequired)
                    .setCompleteListener(
                            { response: GetPatientAccessesResponse? ->
                                user.userData.patientData.addAll(response ?: emptyList())
                                val api = authHostingApi
                                api?.onPatientsLoaded(user.userData.patientData)
                                completeFullLogin(user, loginRequest)
                            }
                    )
                    .setErrorListener(
                            {
                                handleError(LoginResultCode.WEBSERVICE_ERROR, loginRequest)
                            }
                    )
                    .run()
            return false
        }

        // Without ProxyAccess, the host is told about the list right away and the pipeline
        // continues in the same pass.
        val api = authHostingApi
        api?.onPatientsLoaded(user.userData.patientData)
        return true
    }

    /**
     * Runs at most once per login because it sets fullPatientAccessDone first. It never pauses and
     * continues in every path except a missing session organization, which fails with
     * GENERIC_ERROR. When remote-proxy follow-up applies, it starts the full feature access
     * request without waiting for it.
     */
    private fun getFullPatientAccess(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.fullPatientAccessDone) {
            // We don't want to do this twice.
            return true
        }

        user.loginState.fullPatientAccessDone = true
        val userData = user.userData

        if (Guards.guard(userData.hasSecurityPoint("PROXYACCESS")) != null) {
            return true
        }

        val currentOrg =
            SessionManager.get()
                    .context
                    ?.organization
        if ((currentOrg == null)) {
            // We don't have the required organization information
            return handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
        }

        val mcRefApi = ComponentUtils.getRefApi()
        // Unlike the initial-access step, this follow-up test reads REMOTE_PROXY_ACCESS from the
        // session organization's supported features rather than from the server's list of
        // available services.
        val isDynamicPatientListEnabled = mcRefApi?.hasDynamicPatientAccessList(appContext) == true
        val followUpRequired = currentOrg.isFeatureAvailable(SupportedFeature.REMOTE_PROXY_ACCESS) &&
                user.loginData.remoteProxyFollowUpRequired &&
                isDynamicPatientListEnabled
        if (followUpRequired) {
            val currentAuthApi = ComponentUtils.getAuthenticationApi()
            currentAuthApi?.getFullFeatureAccessInformation(appContext, null)
        }
        return true
    }

    /**
     * Hands the async login tasks to the host app and waits for
     * ACTION_MY_CHART_REF_TASKS_COMPLETE. The receiver is registered before the tasks start, and
     * only the receiver, on success, sets isMyChartRefAsyncLoginDone.
     */
    private fun performMyChartRefAsyncLogin(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.isMyChartRefAsyncLoginDone) {
            // Do the async task only once per login.
            return true
        }

        resetMyChartRefBroadcastReceiver()
        BroadcastManager.registerLocalReceiver(
                appContext,
                getMyChartRefBroadcastReceiver(user, loginRequest),
                "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_MY_CHART_REF_TASKS_COMPLETE")
        val api = authHostingApi
        api?.performAsyncLoginTasks(appContext)
        return false
    }

    /**
     * The done flag is set only inside the callback, and only on success; that callback itself
     * re-enters completeFullLogin. This pass therefore stops here until the strings have loaded.
     */
    private fun loadCustomStrings(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.isCustomStringsLoadingDone) {
            return true
        }

        val hostApp = authHostingApi
        hostApp?.loadCustomStrings { succeeded: Boolean ->
            if (succeeded) {
                user.loginState.isCustomStringsLoadingDone = true
                completeFullLogin(user, loginRequest)
            } else {
                handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            }
        }
        return false
    }

    /**
     * A step that always continues. It marks itself done first and then acts only for TOKEN
     * logins. Those also need a session organization, a resolvable user context and the
     * OIDC_FEDERATED_LOGOUT feature. It then asks the server for a mobile logout URL and does not
     * wait; when the reply holds a URL, it becomes the override external logout URL.
     */
    private fun performOIDCFederatedLogoutUrlIfNeeded(user: AuthenticateResponse, loginRequest: LoginRequest): Boolean {
        if (user.loginState.oidcFederatedLogoutRequested) {
            // Do once per login.
            return true
        }
        user.loginState.oidcFederatedLogoutRequested = true

        if (loginRequest.authType !== LoginRequest.AuthType.TOKEN) {
            return true
        }

        // A missing session context or organization ends this step but lets the login continue.
        val orgContext = SessionManager.get().context ?: return true
        val org = orgContext.organization ?: return true

        // The user context is looked up from the session organization and its first user, if any.
        // A null result skips the request.
        val userContext = SessionManager.get().getContext(orgContext.organization, orgContext.users?.firstOrNull())
                ?: return true

        if (!org.isFeatureAvailable(SupportedFeature.OIDC_FEDERATED_LOGOUT)) {
            return true
        }

        // Request the MobileExternalLogoutUrl.
        GeneratedLoginWebServiceAPI.getApi().getFederatedOIDCLogout(userContext)
                .setCompleteListener({ response: GetOIDCFederatedLogoutResponse ->
                    val logoutUrl = StringUtils2.unwrap(response.mobileLogoutUrl)
                    if (logoutUrl != null) {
                        SamlSessionManager.setOverrideExternalLogoutUrl(logoutUrl)
                    }
                })
                .run()
        return true
    }


    /**
     * Entry and re-entry point of the pipeline. handleAuthResponse calls it first, and each
     * receiver or callback calls it again when a paused step finishes. The three calls before the
     * first step run again on every pass. Steps run in this fixed order, and each returns false to
     * stop the pass, either to wait or because handleError already ran. For example, images are
     * preloaded only after getInitialPatientAccess has continued.
     */
    internal fun completeFullLogin(user: AuthenticateResponse, loginRequest: LoginRequest) {
        WebSessionManager.onLoginStart()
        ComponentUtils.getApplicationApi()?.startIdleTimer()
        saveLastLoginOrg(appContext)
        if (!loadCustomStrings(user, loginRequest)) {
            return
        }
        if (!performLoadBrandingSettings(user, loginRequest)) {
            return
        }

        val app = ComponentUtils.getApplicationApi()
        // The stored preferred locale is applied only when there is no application component or
        // the app is not branded, and only once branding settings have loaded.
        if (app == null || !app.isBrandedApp) {
            ComponentUtils.getApplicationApi()?.applyStoredPreferredLocale(appContext, loginRequest.phonebookEntry)
        }
        if (!performTwoFactor(user, loginRequest)) {
            return
        }
        if (!performPasswordExpired(user, loginRequest)) {
            return
        }
        if (!getInitialPatientAccess(user, loginRequest)) {
            return
        }

        // Placed after the initial patient-access step and runs at most once per login, on
        // whichever pass first reaches it.
        preloadPatientAndUserImages(user)
        if (!performTermsAndConditions(user, loginRequest)) {
            return
        }
        if (!getFullPatientAccess(user, loginRequest)) {
            return
        }
        if (!performMyChartRefAsyncLogin(user, loginRequest)) {
            return
        }
        if (!performSecondaryLoginSetup(user, loginRequest)) {
            return
        }
        if (!performMMFCMPushNotificationSetup(user, loginRequest)) {
            return
        }
        if (!performOIDCFederatedLogoutUrlIfNeeded(user, loginRequest)) {
            return
        }

        // The host's handleLoginCompleted decides the outcome: true finishes the login, while
        // false or a missing host ends it with GENERIC_ERROR.
        val hostApp = IAuthenticationComponentHostingApplication.getInstance()
        if (hostApp != null && hostApp.handleLoginCompleted(appContext)) {
            //if we got here then we have completed our login.
            //store the saml token for later use.
            val token = StringUtils2.unwrap(user.loginData.samlToken)
            // The SAML token is stored only on full success, and only when unwrap yields a value.
            if (token != null) {
                SamlSessionManager.setSamlToken(
                        token
                )
            }
            //a deep link being launched should switch the person context.
            deepLinkForLaunch?.launchOptions?.add(DeepLinkOption.SwitchPersonContext)
            val mcRefApi: IMyChartRefComponentAPI? =
                    ComponentRegistry.get(
                            ComponentAPIKey.MyChartRef,
                            IMyChartRefComponentAPI::class.java
                    )

            // The login counter is incremented only on full success, before LOGIN_SUCCESS is
            // broadcast.
            mcRefApi?.incrementLoginCounter()
            sendLoginEvent(LoginEventCode.LOGIN_SUCCESS, null, loginRequest, null, deepLinkForLaunch)

            // Cleanup follows the success event. From here on, a new perform*Login call is
            // accepted.
            resetAllLoginBroadcastReceivers()
            alreadyLoggingIn = false
            return
        }
        handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
    }

    //Helper methods

    internal fun handleError(code: LoginResultCode, loginRequest: LoginRequest, issue: ReportableIssue? = null): Boolean {
        // Common failure exit. It stops the idle timer started by completeFullLogin and sends
        // LOGIN_ERROR carrying the result code's int value and any reportable issue. It then
        // unregisters every cached receiver and clears alreadyLoggingIn. It always returns false,
        // so a step can end with return handleError(...).
        ComponentUtils.getApplicationApi()?.stopIdleTimer()
        val extras = HashMap<String, Int>()
        extras[LOGIN_RESULT_CODE_KEY] = code.value

        sendLoginEvent(LoginEventCode.LOGIN_ERROR, extras, loginRequest, issue, null)
        resetAllLoginBroadcastReceivers()
        alreadyLoggingIn = false
        return false
    }

    /**
     * Calls the reset method of each of the seven receiver slots. A slot left out here would stay
     * registered after the login ends.
     */
    private fun resetAllLoginBroadcastReceivers() {
        resetBrandingSettingsBroadcastReceiver()
        resetTwoFactorAuthenticationBroadcastReceiver()
        resetPasswordExpiredBroadcastReceiver()
        resetTermsAndConditionsBroadcastReceiver()
        resetMyChartRefBroadcastReceiver()
        resetSecondaryLoginSetupBroadcastReceiver()
        resetPushNotificationSetupBroadcastReceiver()
    }

    /**
     * commit() writes synchronously, which is why the lint check is suppressed. The identifier
     * saved comes from the session organization, not from the request, and nothing is written when
     * either the organization or the context is null.
     */
    @SuppressLint("ApplySharedPref")
    private fun saveLastLoginOrg(context: Context?) {
        val org = SessionManager.get().context?.organization
        if (org != null && context != null) {
            val sharedPrefs = context.getSharedPreferences(LOGIN_LAST_ORG_PREFS, Context.MODE_PRIVATE)
            if (sharedPrefs != null) {
                val editor = sharedPrefs.edit()
                editor.putString(LOGIN_LAST_ORG_KEY, org.identifier)
                editor.commit()
            }
        }
    }

    /**
     * Fills a blank FAQ name, null or whitespace only, with the localized FAQ label. It then
     * supplies the default icon if one is still missing.
     */
    @JvmStatic
    fun populateMissingInfoForFAQ(context: Context, feature: LoginFeature): LoginFeature {
        if (StringUtils2.isNullOrWhiteSpace(feature.name)) {
            feature.name = context.resources.getString(R.string.wp_login_faqs)
        }
        return populateMissingIcon(context, feature)
    }

    /**
     * Every expired-password decision in this object goes through this test for the
     * PASSWORD_SERVICES entry in the server's feature list.
     */
    private fun canHandleExpiredPassword(response: AuthenticateResponse): Boolean {
        return response.userData.available2017Features.contains(EpicServicesAvailable2017.PASSWORD_SERVICES)
    }

    /**
     * True only for a PasswordExpired reply that lacks PASSWORD_SERVICES. beginTwoFactorWorkflow
     * uses it to withhold the trusted-device option.
     */
    private fun shouldHandleExpiredPassword(response: AuthenticateResponse): Boolean {
        return response.loginStatus === LoginStatus.PasswordExpired && !canHandleExpiredPassword(response)
    }

    /**
     * Returns true when the login must stop, and in that case handleError has already run. It
     * first removes stored secondary logins the host app does not support: all of them when the
     * feature is off, otherwise just passcode or biometric. It then blocks a device-token attempt
     * whose own method is unavailable. Example: a biometric attempt with
     * isBiometricLoginFeatureAvailable false removes the biometric login and fails with
     * SECONDARY_LOGIN_METHOD_DISABLED_BY_ORGANIZATION.
     */
    private fun cleanupAndBlockSecondaryLoginIfNecessary(loginRequest: LoginRequest): Boolean {
        val authHostingApi = authHostingApi
        if (authHostingApi == null) {
            handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            return true
        }

        if (!authHostingApi.isSecondaryLoginFeatureAvailable) {
            loginRequest.phonebookEntry.removeSecondaryLogin(appContext)
        } else {
            // Remove the secondary login methods that aren't available.
            if (!authHostingApi.isPasscodeLoginFeatureAvailable) {
                loginRequest.phonebookEntry.removePasscodeLogin(appContext)
            }
            if (!authHostingApi.isBiometricLoginFeatureAvailable) {
                loginRequest.phonebookEntry.removeBiometricLogin(appContext)
            }
        }
        if (loginRequest.secondaryLoginMethod.isPresent()) {
            val loginMethod = loginRequest.secondaryLoginMethod.get()
            if ((loginMethod === IMyChartRefComponentAPI.SecondaryLoginMethod.PASSCODE && !authHostingApi.isPasscodeLoginFeatureAvailable) ||
                (loginMethod === IMyChartRefComponentAPI.SecondaryLoginMethod.BIOMETRIC && !authHostingApi.isBiometricLoginFeatureAvailable)) {
                handleError(LoginResultCode.SECONDARY_LOGIN_METHOD_DISABLED_BY_ORGANIZATION, loginRequest)
                return true
            }
        }
        return false
    }

    /**
     * Gives a feature the default question-mark icon when it has neither an icon from getIcon nor
     * an assigned icon. With a null context it returns the feature unchanged. The tint -0x1 is the
     * color int 0xFFFFFFFF, opaque white.
     */
    private fun populateMissingIcon(context: Context?, feature: LoginFeature): LoginFeature {
        if (context != null && feature.getIcon(context) == null && feature.icon == null) {
            val defaultIcon = DrawableImageSource(context, R.drawable.wp_circle_with_question_mark)
            DrawableCompat.setTint(defaultIcon.drawable, -0x1)
            feature.icon = defaultIcon
        }
        return feature
    }

    /**
     * A mail feature gets the mail icon when it has none, and takes its name from
     * nativeAppUriTarget when the name is null or empty. The final populateMissingIcon call acts
     * only if the icon is still missing.
     */
    @JvmStatic
    fun populateMissingInfoForMail(context: Context?, feature: LoginFeature): LoginFeature {
        if (context != null && feature.getIcon(context) == null && feature.icon == null) {
            feature.icon = DrawableImageSource(context, R.drawable.wp_email_delivery_method_icon)
        }
        if (StringUtils2.isNullOrEmpty(feature.name)) {
            feature.name = feature.nativeAppUriTarget
        }
        return populateMissingIcon(context, feature)
    }

    @JvmStatic
    fun populateMissingInfoForPhone(context: Context?, feature: LoginFeature): LoginFeature {
        if (context != null && feature.getIcon(context) == null && feature.icon == null) {
            // The test is a case-sensitive substring check on the uri. Any uri containing sms gets
            // the SMS icon, and every other uri gets the call icon.
            feature.icon = if (feature.uri.contains("sms")) {
                DrawableImageSource(context, R.drawable.wp_sms_delivery_method_icon)
            } else {
                DrawableImageSource(context, R.drawable.wp_icon_call)
            }
        }
        if (StringUtils2.isNullOrEmpty(feature.name)) {
            feature.name = feature.nativeAppUriTarget
        }
        return populateMissingIcon(context, feature)
    }

    /**
     * Returns early when both name and icon are present. It also returns the feature untouched
     * when its uri is null or empty, even if something is missing. Otherwise it dispatches on
     * appUriType, and other types only get the default icon. The helpers change the passed feature
     * in place and return it.
     */
    @JvmStatic
    fun populateMissingInfo(context: Context, feature: LoginFeature): LoginFeature {
        val missingName = StringUtils2.isNullOrEmpty(feature.name)
        val missingIcon = feature.getIcon(context) == null && feature.icon == null
        if (!missingName && !missingIcon) {
            return feature
        }

        var updatedFeature = feature
        if (!StringUtils2.isNullOrEmpty(feature.getUri())) {
            updatedFeature = when (feature.appUriType) {
                LoginFeature.AppUriType.FAQ -> LoginHelper.populateMissingInfoForFAQ(context, feature)
                LoginFeature.AppUriType.Phone,
                LoginFeature.AppUriType.SMS -> LoginHelper.populateMissingInfoForPhone(context, feature)
                LoginFeature.AppUriType.Mail -> LoginHelper.populateMissingInfoForMail(context, feature)
                else -> LoginHelper.populateMissingIcon(context, feature)
            }
        }
        return updatedFeature
    }

    /**
     * Runs once per login. For the current user context, it invalidates the cached images of the
     * user and of each patient, then requests photos for all of them through one shared listener.
     * No user context or no user means nothing further is done.
     */
    private fun preloadPatientAndUserImages(authenticateResponse: AuthenticateResponse) {
        if (authenticateResponse.loginState.isPreloadPatientAndUserImagesDone) {
            // only do this once
            return
        }

        authenticateResponse.loginState.isPreloadPatientAndUserImagesDone = true

        val userContext = ComponentUtils.getApplicationApi()?.currentUserContext
        if (userContext != null) {
            val context = appContext
            val user = userContext.user
            if ((user == null)) {
                return
            }

            ImageCache.invalidateCache(ImageRequest(user))

            val patients = userContext.patients

            if (patients != null) {
                for (p in patients) {
                    ImageCache.invalidateCache(ImageRequest(p as Person))
                }
            }

            val localPhotoListener = PreloadPatientAndUserImagesListener()

            user.getPhoto(context, false, localPhotoListener)
            patients?.forEach { p ->
                p.getPhoto(context, false, localPhotoListener)
            }
        }
    }

    /**
     * Each read of appContext looks up the application component again. It throws
     * IllegalStateException when the component or its context is missing, so any step that touches
     * it fails by exception rather than through handleError.
     */
    private val appContext: Context
        get() {
            val appContext = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.appContext
            return appContext
                ?: throw IllegalStateException("ApplicationComponent::getAppContext is null!")
        }

    /**
     * The only pre-login blocker checked is an expired test library on the application component.
     * A missing component passes.
     */
    private fun canPerformLogin(): LoginResultCode {
        val app = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        if (app != null && app.isTestLibraryExpired) {
            return LoginResultCode.EXPIRED_TEST_LIBRARY
        }
        return LoginResultCode.SUCCESS
    }

    //Listener methods

    private fun sendLoginEvent(eventCode: LoginEventCode,
                               extras: Map<String, Int>?,
                               request: LoginRequest,
                               issue: ReportableIssue?,
                               deepLink: DeepLink?) {
        // Builds one ACTION_LOGIN_EVENT intent holding the event code, the org id, a token flag,
        // and the optional extras, issue and deep link. The token flag is true only for TOKEN and
        // OAUTH_TOKEN requests. Entries are gathered in a map of Serializable values, then copied
        // onto the intent with putExtra.
        val intent = Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_LOGIN_EVENT")
        val extraMap = HashMap<String, Serializable>()
        extraMap[LOGIN_EVENT_CODE_KEY] = eventCode.value
        extraMap[LOGIN_ORG_ID_KEY] = request.phonebookEntry.orgId
        extraMap[LOGIN_IS_TOKEN_KEY] = (request.authType == LoginRequest.AuthType.OAUTH_TOKEN ||
                request.authType == LoginRequest.AuthType.TOKEN)
        if (extras != null) {
            for (entry in extras.entries) {
                extraMap[entry.key] = entry.value
            }
        }
        if (issue != null) {
            extraMap[LOGIN_REPORTABLE_ISSUE_KEY] = issue
        }
        if (deepLink != null) {
            extraMap[LOGIN_DEEP_LINK_KEY] = deepLink
        }
        for (entry in extraMap.entries) {
            intent.putExtra(entry.key, entry.value)
        }

        //save the login event so that interested parties that miss the broadcast can still get it.
        LoginFragment.setPendingLoginEvent(intent)
        // The same intent object is both stored as pending and broadcast, so the pending copy
        // carries every extra.
        BroadcastManager.sendLocalBroadcast(appContext, intent)
    }

    /**
     * Reads the token flag written by sendLoginEvent. An intent without it counts as not a token
     * login.
     */
    @JvmStatic
    fun isTokenAuthEvent(intent: Intent): Boolean {
        return intent.getBooleanExtra(LOGIN_IS_TOKEN_KEY, false)
    }

    /**
     * Decodes the event code extra. A null intent, a missing extra and an unmatched value all give
     * UNKNOWN, since the default passed in is UNKNOWN's own value.
     */
    @JvmStatic
    fun getEventCode(intent: Intent?): LoginEventCode {
        if (intent != null) {
            val eventCode = intent.getIntExtra(LOGIN_EVENT_CODE_KEY, LoginEventCode.UNKNOWN.value)
            return LoginEventCode.fromInt(eventCode)
        }
        return LoginEventCode.UNKNOWN
    }

    /**
     * Same decoding for the result code, which sendLoginEvent writes only for LOGIN_ERROR events.
     * Other events decode to LoginResultCode.UNKNOWN.
     */
    @JvmStatic
    fun getResultCode(intent: Intent?): LoginResultCode {
        if (intent != null) {
            val eventCode = intent.getIntExtra(LOGIN_RESULT_CODE_KEY, LoginResultCode.UNKNOWN.value)
            return LoginResultCode.fromInt(eventCode)
        }
        return LoginResultCode.UNKNOWN
    }

    /**
     * The org id extra is written on every login event; a null intent gives null.
     */
    @JvmStatic
    fun getOrgId(intent: Intent?): String? {
        return if (intent != null) {
            intent.getStringExtra(LOGIN_ORG_ID_KEY)
        } else null
    }

    /**
     * The deep link extra is set only on LOGIN_SUCCESS, and only when deepLinkForLaunch was
     * non-null. It is read through CompatUtils.
     */
    @JvmStatic
    fun getDeepLink(intent: Intent?): DeepLink? {
        return if (intent != null) {
            CompatUtils.getSerializableExtraCompat(intent, LOGIN_DEEP_LINK_KEY, DeepLink::class.java)
        } else null
    }

    /**
     * Returns the identifier stored by saveLastLoginOrg, or null when the context is null or
     * nothing has been saved.
     */
    @JvmStatic
    fun getLastLoginOrg(context: Context?): String? {
        var lastLogin: String? = null
        if (context != null) {
            val sharedPrefs = context.getSharedPreferences(LOGIN_LAST_ORG_PREFS, Context.MODE_PRIVATE)
            if (sharedPrefs != null) {
                lastLogin = sharedPrefs.getString(LOGIN_LAST_ORG_KEY, null)
            }
        }
        return lastLogin
    }

    /**
     * Chooses where the two-factor details come from. Without enrollment and without the
     * TWO_FACTOR_INFO_FOR_LOGIN service, they are built from the login data. Otherwise they are
     * loaded from the server first, and a load failure ends the login with WEBSERVICE_ERROR.
     * Returns without launching anything when the authentication API or the active user context is
     * missing.
     */
    private fun beginTwoFactorWorkflow(user: AuthenticateResponse,
                                       enrollmentRequired: Boolean,
                                       loginRequest: LoginRequest) {
        val twoFactorApi = ComponentRegistry.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java) ?: return
        val activeUserContext = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.currentUserContext ?: return

        val context = appContext
        val hasTwoFactorInfoService = user.userData.available2022Features.contains(EpicServicesAvailable2022.TWO_FACTOR_INFO_FOR_LOGIN)
        if (!enrollmentRequired && !hasTwoFactorInfoService) {
            // The allowed destinations arrive as one comma-separated string, so a,b becomes two
            // entries and a null string becomes an empty array. The trusted-device option is
            // withheld for an expired password when the server lacks PASSWORD_SERVICES.
            val allowedDestinations = user.loginData.twoFactorAllowedDestinations?.split(",") ?: emptyList()
            val canUseDeviceToken = user.loginData.allowTrustedDevices && !shouldHandleExpiredPassword(user)
            val twoFactorInfo = TwoFactorInformation(allowedDestinations.toTypedArray(), canUseDeviceToken, user.loginData.maskedEmail, user.loginData.maskedPhone)
            val authIntent = twoFactorApi.getIntentForTwoFactorAuthentication(context, activeUserContext, twoFactorInfo)
            launchActivityForTwoFactorWorkflow(user, authIntent!!, loginRequest)
        } else {
            // Load the two-factor information from the server before starting the workflow.
            twoFactorApi.loadTwoFactorInformation(activeUserContext,
                    { twoFactorInformation ->
                        val authIntent = if (enrollmentRequired) {
                            twoFactorApi.getIntentForTwoFactorEnrollment(context, activeUserContext, twoFactorInformation)
                        } else {
                            twoFactorApi.getIntentForTwoFactorAuthentication(context, activeUserContext, twoFactorInformation)
                        }
                        launchActivityForTwoFactorWorkflow(user, authIntent!!, loginRequest)
                    },
                    {
                        handleError(LoginResultCode.WEBSERVICE_ERROR, loginRequest)
                    })
        }
    }

    /**
     * Registers a fresh two-factor receiver for this response and request before launching, so the
     * ACTION_TWO_FACTOR_COMPLETE result re-enters the pipeline with the current login.
     */
    private fun launchActivityForTwoFactorWorkflow(user: AuthenticateResponse, authIntent: Intent, loginRequest: LoginRequest) {
        resetTwoFactorAuthenticationBroadcastReceiver()
        BroadcastManager.registerLocalReceiver(appContext, getTwoFactorAuthenticationBroadcastReceiver(user, loginRequest), "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TWO_FACTOR_COMPLETE")
        authIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(authIntent)
    }

    @Synchronized
    private fun getBrandingSettingsBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        return brandingSettingsBroadcastReceiver
                ?: BrandingSettingsBroadcastReceiver(user, loginRequest).also { brandingSettingsBroadcastReceiver = it }
    }

    @Synchronized
    private fun resetBrandingSettingsBroadcastReceiver() {
        brandingSettingsBroadcastReceiver?.let {
            BroadcastManager.unregisterReceiver(appContext, it)
            brandingSettingsBroadcastReceiver = null
        }
    }

    @Synchronized
    private fun getTwoFactorAuthenticationBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        return twoFactorAuthenticationBroadcastReceiver
                ?: TwoFactorAuthenticationBroadcastReceiver(user, loginRequest).also { twoFactorAuthenticationBroadcastReceiver = it }
    }

    @Synchronized
    private fun resetTwoFactorAuthenticationBroadcastReceiver() {
        if (twoFactorAuthenticationBroadcastReceiver != null) {
            BroadcastManager.unregisterReceiver(appContext, twoFactorAuthenticationBroadcastReceiver)
            twoFactorAuthenticationBroadcastReceiver = null
        }
    }

    @Synchronized
    private fun getPasswordChangeBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        return passwordChangeBroadcastReceiver
                ?: PasswordChangeBroadcastReceiver(user, loginRequest).also { passwordChangeBroadcastReceiver = it }
    }

    @Synchronized
    private fun resetPasswordExpiredBroadcastReceiver() {
        if (passwordChangeBroadcastReceiver != null) {
            BroadcastManager.unregisterReceiver(appContext, passwordChangeBroadcastReceiver)
            passwordChangeBroadcastReceiver = null
        }
    }

    @Synchronized
    private fun getTermsAndConditionsBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        return termsAndConditionsBroadcastReceiver
                ?: TermsAndConditionsBroadcastReceiver(user, loginRequest).also { termsAndConditionsBroadcastReceiver = it }
    }

    @Synchronized
    private fun resetTermsAndConditionsBroadcastReceiver() {
        termsAndConditionsBroadcastReceiver?.let {
            BroadcastManager.unregisterReceiver(appContext, it)
            termsAndConditionsBroadcastReceiver = null
        }
    }

    @Synchronized
    private fun getMyChartRefBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        return mychartRefBroadcastReceiver
                ?: MyChartRefBroadcastReceiver(user, loginRequest).also { mychartRefBroadcastReceiver = it }
    }

    @Synchronized
    private fun resetMyChartRefBroadcastReceiver() {
        mychartRefBroadcastReceiver?.let {
            BroadcastManager.unregisterReceiver(appContext, it)
            mychartRefBroadcastReceiver = null
        }
    }

    @Synchronized
    private fun getSecondaryLoginSetupBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        return secondaryLoginSetupBroadcastReceiver
                ?: SecondaryLoginSetupBroadcastReceiver(user, loginRequest).also { secondaryLoginSetupBroadcastReceiver = it }
    }

    @Synchronized
    private fun resetSecondaryLoginSetupBroadcastReceiver() {
        secondaryLoginSetupBroadcastReceiver?.let {
            BroadcastManager.unregisterReceiver(appContext, it)
            secondaryLoginSetupBroadcastReceiver = null
        }
    }

    @Synchronized
    private fun getPushNotificationSetupBroadcastReceiver(user: AuthenticateResponse, loginRequest: LoginRequest): BroadcastReceiver {
        if (pushNotificationSetupBroadcastReceiver == null) {
            pushNotificationSetupBroadcastReceiver = PushNotificationSetupBroadcastReceiver(user, loginRequest)
        }
        return pushNotificationSetupBroadcastReceiver!!
    }

    @Synchronized
    private fun resetPushNotificationSetupBroadcastReceiver() {
        pushNotificationSetupBroadcastReceiver?.let {
            BroadcastManager.unregisterReceiver(appContext, it)
            pushNotificationSetupBroadcastReceiver = null
        }
    }

    /**
     * Branding completion. A true result extra marks branding done and re-enters the pipeline; a
     * missing or false extra fails the login with GENERIC_ERROR.
     */
    internal class BrandingSettingsBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var succeeded = false
            val extras = intent.extras
            if (extras != null) {
                succeeded = extras.getBoolean(IAuthenticationComponentAPI.ACTION_BRANDING_SETTINGS_TASKS_COMPLETE_RESULT_KEY)
            }
            if (succeeded) {
                user.loginState.isBrandingSettingsLoadedDone = true
                completeFullLogin(user, loginRequest)
            } else {
                handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            }
        }
    }

    /**
     * Two-factor completion. Success sets twoFactorSuccessful and re-enters the pipeline. Failure
     * reports the code mapped from the response's own login status rather than a generic one.
     */
    internal class TwoFactorAuthenticationBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var succeeded = false
            val extras = intent.extras
            if (extras != null) {
                succeeded = extras.getBoolean(IAuthenticationComponentAPI.INTENT_TWO_FACTOR_COMPLETE_SUCCESSFULLY)
            }
            if (succeeded) {
                user.loginState.twoFactorSuccessful = true
                completeFullLogin(user, loginRequest)
            } else {
                handleError(LoginResultCode.getCodeForStatus(user.loginStatus), loginRequest)
            }
        }
    }

    /**
     * Password-change completion, shaped like the two-factor receiver. Success sets
     * passwordExpiredSuccessful and re-enters the pipeline. Failure maps the response's status,
     * which is PasswordExpired whenever this step ran.
     */
    internal class PasswordChangeBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var succeeded = false
            val extras = intent.extras
            if (extras != null) {
                succeeded = extras.getBoolean(IAuthenticationComponentAPI.INTENT_PASSWORD_CHANGED)
            }
            if (succeeded) {
                user.loginState.passwordExpiredSuccessful = true
                completeFullLogin(user, loginRequest)
            } else {
                handleError(LoginResultCode.getCodeForStatus(user.loginStatus), loginRequest)
            }
        }
    }

    /**
     * Terms completion reads no extras, so any ACTION_TERMS_AND_CONDITIONS_COMPLETE broadcast
     * counts as accepted and re-enters the pipeline.
     */
    internal class TermsAndConditionsBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            user.loginState.termsAndConditionsSuccessful = true
            completeFullLogin(user, loginRequest)
        }
    }

    /**
     * Async-task completion. Only a true result extra marks the step done and continues; otherwise
     * the login fails with GENERIC_ERROR.
     */
    internal class MyChartRefBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            var succeeded = false
            val extraData = intent.extras
            if (extraData != null) {
                val result = extraData.getBoolean(IAuthenticationComponentAPI.ACTION_MY_CHART_REF_TASKS_COMPLETE_RESULT_KEY)
                if (result) {
                    //success
                    succeeded = true
                }
            }
            if (succeeded) {
                user.loginState.isMyChartRefAsyncLoginDone = true
                completeFullLogin(user, loginRequest)
            } else {
                handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            }
        }
    }

    internal class SecondaryLoginSetupBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Reads an int result that defaults to FAILURE when absent. SKIPPED counts as done
            // just like SUCCESS, so skipping setup lets login continue, and any other value fails
            // it.
            var result = intent.getIntExtra(IAuthenticationComponentAPI.ACTION_SECONDARY_LOGIN_SETUP_COMPLETE_RESULT_KEY,
                    SecondaryLoginSetupResult.FAILURE)
            when (result) {
                SecondaryLoginSetupResult.SKIPPED, SecondaryLoginSetupResult.SUCCESS -> {
                    user.loginState.secondaryLoginSetupSuccessful = true
                    completeFullLogin(user, loginRequest)
                }
                else -> handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            }
        }
    }

    /**
     * Push-notification completion, with the same shape as the branding receiver; it sets
     * pushNotificationSetupSuccessful on success.
     */
    internal class PushNotificationSetupBroadcastReceiver(private val user: AuthenticateResponse, private val loginRequest: LoginRequest) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var succeeded = false
            val extras = intent.extras
            if (extras != null) {
                succeeded = extras.getBoolean(IAuthenticationComponentAPI.ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE_RESULT_KEY)
            }
            if (succeeded) {
                user.loginState.pushNotificationSetupSuccessful = true
                completeFullLogin(user, loginRequest)
            } else {
                handleError(LoginResultCode.GENERIC_ERROR, loginRequest)
            }
        }
    }

    // Enums
    /** The possible login event codes.  */
    enum class LoginEventCode(val value: Int) {
        /**
         * These int values travel in the event-code extra. UNKNOWN's -1 is also the default used
         * when decoding.
         */
        UNKNOWN(-1),
        START_LOGIN(1),
        LOGIN_ERROR(2),
        LOGIN_SUCCESS(3);

        companion object {
            /**
             * Linear search over entries. A value with no match, such as 7, returns UNKNOWN rather
             * than throwing.
             */
            fun fromInt(value: Int): LoginEventCode {
                for (code in entries) {
                    if (code.value == value) {
                        return code
                    }
                }
                return UNKNOWN
            }
        }
    }

}
