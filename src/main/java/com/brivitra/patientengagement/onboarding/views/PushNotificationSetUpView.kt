/*
 * Shows one mid-login onboarding screen for push notifications, and its continue button leads to
 * the notification permission request. On API 33 and above the request goes through the registered
 * launcher; on older versions the completion handler runs at once with an empty map. Either way,
 * onPermissionResult is the single exit: it marks notifications onboarding as viewed, sends a
 * local completion broadcast, sets the activity result and finishes.
 */
package com.brivitra.patientengagement.onboarding.views

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.permissions.PermissionRequester
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil

class PushNotificationSetUpView : CoreActivity() {

    /**
     * Nullable, so the result handler skips marking the step viewed when no component is returned.
     */
    private val myChartRef =
        ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
    /**
     * Read once when the activity object is constructed, from whatever session context exists at
     * that moment.
     */
    private val organization: IPEOrganization? =
        SessionManager.get().context?.organization
    /**
     * Filled in onCreate; it stays null when the intent has no extra under that key.
     */
    private var progressDots: List<*>? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read as a generic serializable and cast, so a null extra yields a null
        // list.
        progressDots = CompatUtils.getSerializableExtraCompat(
            intent,
            "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
            Any::class.java
        ) as List<*>?

        setContent {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                renderSetUpContent()
            }
        }
    }

    /**
     * The step ID is the ordinal of the enum constant, so reordering that enum changes the value
     * sent.
     */
    @Composable
    private fun renderSetUpContent() {
        val context = LocalContext.current
        // The continue button is the only trigger for the permission flow on this screen.
        OnboardingScreen(
            details = IOnboardingComponentAPI.OnboardingDetails(
                onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.SELF_SUBMITTED_PUSH_NOTIFICATIONS_SETUP.ordinal,
                headerTitle = context.getString(R.string.wp_onboarding_notifications),
                headerImage = R.drawable.phone_with_bell,
                bodyCaption = context.getString(R.string.wp_onboarding_notifications_title),
                bodyContent = context.getString(R.string.wp_onboarding_notifications_content),
                positiveButtonText = context.getString(R.string.wp_core_generic_continue),
                positiveButtonAction = { requestPermissionIfNeeded(context) },
                showProgressIndicator = true,
                onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                onboardingSteps = arrayListOf(0, 1, 2)
            )
        )
    }

    /**
     * Notification permission is a runtime permission only from API 33 (TIRAMISU). On older
     * versions nothing is asked, and the flow completes as if the request had been answered.
     */
    private fun requestPermissionIfNeeded(context: Context) {
        when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> {
                requestNotificationPermission(context)
            }
            else -> onPermissionResult(emptyMap())
        }
    }

    private fun requestNotificationPermission(context: Context) {
        // Paired with onPermissionHandled in the result handler, which runs after the launcher
        // returns.
        BiometricOnboardingUtil.OnboardingUtilInstance.onPermissionRequested(context)
        // The launcher's callback, not this call, drives completion, so the flow continues only
        // once the system dialog is answered.
        PermissionRequester.requestPermission(
            this,
            PermissionGroup.NOTIFICATION,
            permissionLauncher
        )
    }

    /**
     * The grant map is ignored: completion is the same whether permission was granted, denied or
     * never asked.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Runs on both the API 33 and older paths, so the util sees a handled call even when no
        // request was made.
        BiometricOnboardingUtil.OnboardingUtilInstance.onPermissionHandled(this)

        // Mark notifications onboarding as viewed
        myChartRef?.setNotificationsOnboardingViewed()

        // Broadcast that push notification setup is complete.
        BroadcastManager.sendLocalBroadcast(
            this,
            Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE")
                .putExtra(IAuthenticationComponentAPI.ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE_RESULT_KEY, true)
        )

        // Complete the flow
        setResult(10000, intent)
        // Runs after setResult so the caller receives code 10000 with the original launching
        // intent as data.
        finish()
    }
}
