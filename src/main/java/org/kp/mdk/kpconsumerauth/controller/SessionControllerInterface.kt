/*
 * Declares the operations a session controller offers: setup with environment and client settings,
 * showing screens and dialogs, OAuth sign-in, refresh and sign-out through handler objects, and
 * biometric opt-in and readiness checks. The interface declares only signatures, so each behaviour
 * comes from the implementing class.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener

/**
 * Because the interface extends Serializable, every implementation must also be serializable, so
 * it can be used wherever a Serializable value is expected.
 */
interface SessionControllerInterface : Serializable {

    /**
     * Client, OAuth and event-handler arguments are nullable, so setup can take only a context and
     * an environment. The configured SessionController is returned to the caller.
     */
    fun initialize(context: Context, environmentConfig: EnvironmentConfig,
                   clientInfo: ClientInfo?, oauthClientInfo: OAuthClientInfo?, eventHandler: EventHandler?): SessionController

    fun showDeveloperScreen()

    fun showEnvPickerScreen(jsonEnv: Int)

    fun showFrontDoor(frontDoorConfig: FrontDoorConfig)

    fun showFrontDoorWithClearStack(frontDoorConfig: FrontDoorConfig)

    fun showTermsAndConditionsWebView()

    fun showPrivacyPolicyWebView(context: Context)

    fun showRegistrationWebView()

    fun showDeactivateAccount()

    fun showSignInHelpView(userIDFoundCallback: OnUserIDFoundListener)

    /**
     * The activity defaults to null, so callers may leave it out.
     */
    fun showErrorDialog(error: AuthError, activity: AppCompatActivity? = null)

    /**
     * The two showDialog overloads differ only in what they show: one takes a ready-built
     * fragment, the other a title and message. Both take an optional dismiss callback that
     * defaults to null.
     */
    fun showDialog(dialogFragment: DialogFragment, dialogDismissCallback: DialogDismissedCallback? = null)

    fun showDialog(title: String, message: String, dialogDismissCallback: DialogDismissedCallback? = null)

    fun updateFrontDoorAlertBanners(shouldDisplay: Boolean?, alertList: List<Alert>?)

    /**
     * This single-alert form is kept for older callers; both arguments may be null, and new code
     * is pointed to the list-based variant.
     */
    @Deprecated("Use updateFrontDoorAlertBanners")
    fun updateFrontDoorAlertBanner(shouldDisplay: Boolean?, alert: Alert?)

    fun authenticate(handler: OAuthSessionHandler)

    fun authenticateWithBiometrics(handler: OAuthSessionHandler)

    fun biometricOptIn(callback: BiometricPrompt.AuthenticationCallback, activity: FragmentActivity?)

    fun biometricOptOut()

    fun isBiometricHardwareAvailable(context: Context): Boolean

    fun isBiometricsReadyToUse(context: Context): Boolean

    fun isReadyToGateCheckWithBiometrics(): Boolean

    fun refreshAuthentication(handler: OAuthRefreshHandler)

    fun rememberMe(userID: String)

    fun signOut(signOutHandler: SignOutHandler)

    fun sessionSignOut(signOutHandler: SignOutHandler)

    /**
     * Like initialize, this returns a SessionController, so the caller gets back the controller
     * built for the new environment.
     */
    fun updateEnvironment(env: EnvironmentConfig): SessionController

}
