/*
 * Central singleton that owns sign-in state for the library: it wires its helpers from
 * DaggerWrapper, runs native, biometric and refresh-token sign-in, turns returned tokens into
 * Session and OAuthSession objects and reports the outcome to the caller's OAuthSessionHandler.
 * initialize must run first; most public entry points go through isInitialized { } and throw
 * IllegalStateException otherwise. A native sign-in goes authenticate, requireNetwork,
 * showNativeSignIn, then authenticate(userName, password) and getTokens, with the result passed to
 * processAuthResult, handleTokensAndAttemptToCreateSession, returnSession and handleResultOAuth.
 * Host activities hand themselves back through activityReady and frontDoorActivityReady, which
 * resume the continuations stored by the start methods. The sign-in flows share mutable fields
 * such as session, oAuthSession, oAuthHandler and the biometric flags.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.kp.analytics.core.KPAnalytics
import org.kp.kpsecurity.FingerprintPrefs
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.AuditLogRequestCallback
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.DenyAccessKey
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthHandler
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.RefreshTokenRevokedCallback
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorViewModel
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.BiometricsWrapper
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import org.kp.mdk.kpconsumerauth.util.StringUtils

/**
 * Lint's static-field-leak warning is suppressed because this object keeps an application Context,
 * two activities and a View in fields for the life of the process.
 */
@SuppressLint("StaticFieldLeak")
object SessionController : SessionControllerInterface {

    /**
     * Log tag used by every deviceLog call in this object.
     */
    private val TAG = SessionController::class.java.simpleName
    /**
     * Every revokeRefreshToken call here passes this value and oauthRequestBuilder, so assigning
     * another instance changes how revocation requests are built and sent.
     */
    internal var oauthRequests = OauthRequests
    internal var oauthRequestBuilder = OauthRequestBuilders

    /**
     * Host activity for dialogs and the lifecycle scope used by authenticate(userName, password);
     * it is set only by activityReady or startActivity.
     */
    internal lateinit var activity: FragmentHostActivity
    /**
     * Stored by startActivity while it is suspended and resumed once by activityReady when the
     * host activity reports in.
     */
    internal lateinit var waitForActivity: CancellableContinuation<FragmentHostActivity>

    /**
     * Front door activity and its continuation work the same way as activity and waitForActivity,
     * through frontDoorActivityReady and the startFrontDoorActivity methods.
     */
    internal lateinit var frontDoorActivity: FrontDoorActivity
    internal lateinit var waitForFrontDoorActivity: CancellableContinuation<FrontDoorActivity>

    /**
     * Holds the Application object after initialize; every Dagger component lookup and string
     * resource read here goes through it.
     */
    internal lateinit var mContext: Context
    /**
     * Publicly readable but only assignable inside the module; updateEnvironment replaces it by
     * re-running initialize.
     */
    lateinit var mEnvironmentConfig: EnvironmentConfig
        internal set
    /**
     * Assigned only when initialize receives a non-null value; initializeDaggerWrapper reads it,
     * so the first initialize call must supply one or it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mClientInfo: ClientInfo
    lateinit var mOAuthClientInfo: OAuthClientInfo
        internal set
    /**
     * Reset to null and then recomputed on every checkForAccessDenied call, so it holds the key
     * from the most recent token checked.
     */
    internal var denyAccessKey: DenyAccessKey? = null
    /**
     * Optional client callbacks; where it is null, the shown checks default to allowing sign-in
     * and accepting the token location.
     */
    internal var mEventHandler: EventHandler? = null
    /**
     * Handed to DaggerWrapper.initialize and null unless assigned elsewhere.
     */
    internal var optionalBizErrors: Array<OptionalBusinessError>? = null

    /**
     * Most recent authenticated session; clearStoredSessions and handleResultOAuth replace it.
     */
    var session: Session? = null
        internal set
    /**
     * Derived from session by handleFPAuthSessionCreation or set by updateAccessToken;
     * handleResultOAuth calls success on the handler only when this is non-null.
     */
    var oAuthSession: OAuthSession? = null
        internal set

    /**
     * The getter is renamed because the Kotlin getter for this property would otherwise share the
     * JVM signature isInitialized()Z with the fun isInitialized() below.
     */
    @get:JvmName("getIsInitialized")
    var isInitialized = false
        internal set
    /**
     * When assigned, updateFrontDoorAlertBanners uses this model instead of creating a new
     * FrontDoorViewModel.
     */
    internal lateinit var testingViewModel: FrontDoorViewModel
    /**
     * Set by showFrontDoor and showFrontDoorWithClearStack; updateFrontDoorConfigAlerts copies
     * from it, so it must be set before alerts are updated.
     */
    internal lateinit var frontDoorConfig: FrontDoorConfig
    /**
     * Last handler passed to authenticate or authenticateWithBiometrics; requireNetwork and the
     * result paths report to it, so it must be set before either runs.
     */
    lateinit var oAuthHandler: OAuthSessionHandler

    // auto fill credentials
    internal var autoFillUsernameHint: String? = null
    /**
     * Non-null only when fragmentHelper reports a changed password; showNativeSignIn pre-fills it,
     * and handleResultOAuth uses it to choose between deleting and storing credentials.
     */
    internal var autoFillChangedPassword: String? = null

    // flag set while the user is enrolling in biometrics
    internal var userIntendsToEnrollInBiometrics = false

    // flag set while the user is signing in with biometrics
    internal var userAuthenticatingWithBiometrics = false

    // flag set while a login call is in progress
    internal var isLoginCallInProgress = false

    // flag set when the native sign-in is retried
    internal var isLoginRetried = false

    internal var cookies = mutableMapOf<String, String>()

    /**
     * lazy evaluates only once, so if it is first read before initialize sets mContext, the null
     * from the catch stays cached; callers use ?. for that reason.
     */
    private val deviceLog by lazy {
        try {
            DaggerWrapper.getComponent(mContext).kaiserDeviceLog
        } catch (e: UninitializedPropertyAccessException) {
            // return null since mContext is not initialized
            null
        }
    }

    /**
     * Reads, stores, revokes and deletes the persisted refresh token; it is assigned from the
     * Dagger component in initialize.
     */
    internal lateinit var refreshTokenController: RefreshTokenController

    /**
     * Filled lazily by getPreferenceController and re-fetched after a host activity starts;
     * processJWTTokenForDenyAccessKey reads it directly, so it must already be assigned there.
     */
    private lateinit var preferenceController: PreferenceController

    internal lateinit var fragmentHelper: FragmentHelper

    internal lateinit var biometricsWrapper: BiometricsWrapper

    /**
     * Filled on demand by getInitializedAuditLogHelper; auditLogHelperCallbackProcess falls back
     * to the Dagger instance while it is unset.
     */
    internal lateinit var auditLogHelper: AuditLogHelper

    /**
     * Root view of the front door; set outside this object and checked through
     * isFrontDoorViewReferenceInitialized before any use.
     */
    internal lateinit var frontDoorViewReference: View

    /**
     * Returns false instead of throwing when initialize has not yet supplied an environment.
     */
    internal val biometricMFACapable: Boolean
        get() = if (::mEnvironmentConfig.isInitialized) mEnvironmentConfig.mfaEnabled() else false

    /**
     * Alias of the DaggerWrapper object; all component lookups below go through it.
     */
    internal val daggerWrapper = DaggerWrapper

    /**
     * Order matters: the context and config fields must be set before initializeDaggerWrapper
     * reads them, and the component must exist before the helpers are taken from it; isInitialized
     * turns true only at the end, so an exception from earlier steps leaves the guarded entry
     * points throwing.
     */
    override fun initialize(
        context: Context,
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo?,
        oauthClientInfo: OAuthClientInfo?,
        eventHandler: EventHandler?
    ): SessionController {

        // A non-Application context is replaced by its application context, so no Activity is kept
        // in this long-lived field.
        mContext = if (context is Application) context else context.applicationContext as Application

        mEnvironmentConfig = environmentConfig
        // Null arguments keep the earlier values, which lets updateEnvironment and repeated
        // initialize calls reuse the existing client info.
        if (clientInfo != null) mClientInfo = clientInfo
        mEventHandler = eventHandler
        if (oauthClientInfo != null) mOAuthClientInfo = oauthClientInfo

        // Must come before the next getComponent calls, which expect DaggerWrapper to be
        // initialized with the current config.
        initializeDaggerWrapper()
        fragmentHelper = daggerWrapper.getComponent(mContext).fragmentHelper
        refreshTokenController = daggerWrapper.getComponent(mContext).refreshTokenController
        // The wrapper receives biometricAuthenticationHandler, which routes prompt results back
        // into this object.
        biometricsWrapper =
            BiometricsWrapper().initialize(mContext, refreshTokenController, biometricAuthenticationHandler)
        reportClientPackageName(clientInfo)

        // An analytics failure is only logged, so initialization still completes.
        try {
            initializationAnalytics(mContext)
        } catch (e: Exception) {
            deviceLog?.e(TAG, "Error during initialization analytics: ${e.message}")
        }

        isInitialized = true
        deviceLog?.d(TAG, "SessionController initialized")
        return this
    }

    /**
     * Records two VIEW entries, the client app name or the text "App name not specified" when
     * clientInfo or its appName is null, and the host package name.
     */
    internal fun reportClientPackageName(clientInfo: ClientInfo?) {
        val libUtil = daggerWrapper.getComponent(mContext).libUtil
        libUtil.createAnalyticsEntry(
            mContext,
            clientInfo?.appName ?: "App name not specified",
            null,
            KPAnalytics.EventType.VIEW
        )
        daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
            mContext,
            "Client package name: ${mContext.packageName}",
            null,
            KPAnalytics.EventType.VIEW
        )
    }

    /**
     * Always records that initialization finished; when the biometric prompt is ready it also
     * records either a strong or a weak-only entry, so a device with only weak biometrics gets the
     * enabled and weak-only entries.
     */
    private fun initializationAnalytics(context: Context) {
        daggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
            mContext,
            "SessionController_Initialize() finished initialization",
            null,
            KPAnalytics.EventType.VIEW
        )

        if (FingerprintPrefs.isBiometricPromptReadyToUse(context)) {
            daggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                mContext,
                "mobileapp:consumer-sign-on:biometric-enabled",
                null,
                KPAnalytics.EventType.OTHERS
            )
            if (FingerprintPrefs.isStrongBiometricPromptReadyToUse(context)) {
                daggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                    mContext,
                    "mobileapp:consumer-sign-on:biometric-strong",
                    null,
                    KPAnalytics.EventType.OTHERS
                )
            } else {
                daggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                    mContext,
                    "mobileapp:consumer-sign-on:biometric-weak-only",
                    null,
                    KPAnalytics.EventType.OTHERS
                )
            }
        }
    }

    /**
     * Passes the current field values; if mClientInfo or mOAuthClientInfo was never assigned,
     * reading it here throws UninitializedPropertyAccessException.
     */
    internal fun initializeDaggerWrapper() {
        daggerWrapper.initialize(
            mContext,
            mEnvironmentConfig,
            mClientInfo,
            mOAuthClientInfo,
            mEventHandler,
            optionalBizErrors
        )
    }

    /**
     * Lets callers check that environment and client info are present before calling
     * initializeDaggerWrapper.
     */
    internal fun daggerInitRequirementsValid(): Boolean =
        ::mEnvironmentConfig.isInitialized && ::mClientInfo.isInitialized

    override fun showErrorDialog(error: AuthError, activity: AppCompatActivity?) {
        isInitialized {
            fragmentHelper.showErrorDialog(error, activity)
        }
    }

    /**
     * The handler is stored before the network check because requireNetwork reports a missing
     * connection through oAuthHandler.
     */
    override fun authenticate(handler: OAuthSessionHandler) {
        isInitialized {
            oAuthHandler = handler
            requireNetwork {
                showNativeSignIn()
            }
        }
    }

    /**
     * From the front door it shows the progress bar and uses the config's completion handler,
     * doing nothing further when that handler is null; otherwise it reuses the last stored
     * handler, and it does nothing when neither is available.
     */
    internal fun authenticate() {
        if (isFrontDoorViewReferenceInitialized) {
            val view = frontDoorViewReference
            val context = view.context

            showProgressBar(context)
            frontDoorConfig.completionHandlerOAuth?.let { authenticate(it) }
        } else {
            if (::oAuthHandler.isInitialized) {
                authenticate(oAuthHandler)
            }
        }
    }

    /**
     * The coroutine runs in the host activity's lifecycle scope, so it is cancelled if that
     * activity is destroyed; activity must already be set by activityReady or startActivity.
     */
    internal fun authenticate(userName: String, password: String) {
        isInitialized {
            activity.lifecycle.coroutineScope.launch {
                getTokens(userName, password)
            }
        }
    }

    /**
     * Runs block and returns its value only after initialize has finished; otherwise it throws,
     * naming the lambda's class in the message.
     */
    @Throws(IllegalStateException::class)
    fun <T> isInitialized(block: () -> T): T = when (isInitialized) {
        true -> block.invoke()
        false -> throw IllegalStateException(
            "SessionController not initialized.  You must first call " +
                    "SessionController.initialize(...) before calling ${block.javaClass}"
        )
    }

    /** True once initialize has completed. */
    fun isInitialized(): Boolean = isInitialized

    /**
     * Same guard under another name for internal callers.
     */
    internal fun <T> requireInitialization(block: () -> T): T = isInitialized(block)

    /**
     * Also requires biometricsWrapper, so biometric queries fail with IllegalStateException rather
     * than an uninitialized-property error.
     */
    @Throws(IllegalStateException::class)
    private fun <T> requireBiometricsInitialization(block: () -> T): T =
        when (isInitialized && isBiometricsWrapperInitialized) {
            true -> block.invoke()
            false -> throw IllegalStateException(
                "SessionController not initialized.  You must first call " +
                        "SessionController.initialize(...) before calling ${block.javaClass}"
            )
        }

    /**
     * Stores the handler first so requireNetwork can report a missing network to it.
     */
    override fun authenticateWithBiometrics(handler: OAuthSessionHandler) {
        isInitialized {
            oAuthHandler = handler
            requireNetwork {
                resolveOauthAuthenticateWithBiometrics()
            }
        }
    }

    /**
     * With a stored refresh token and biometrics ready, it refreshes with that token; with a token
     * but biometrics not ready, it shows the prompt as an enrollment; with no token or no wrapper,
     * it deletes credentials including the last validated time and calls oLoginHandler(false).
     */
    override fun refreshAuthentication(handler: OAuthRefreshHandler) {
        isInitialized {
            requireNetwork {
                if (isBiometricsWrapperInitialized &&
                    ::refreshTokenController.isInitialized &&
                    refreshTokenController.refreshTokenExists(mContext)
                ) {
                    if (isBiometricsReadyToUse(mContext)) {
                        refreshAuthenticationWithBiometrics(
                            retrieveRefreshToken()
                        )
                    } else {
                        showBiometricForGateCheck(true)
                    }
                } else {
                    deleteCredentials(false)
                    handler.oLoginHandler(false)
                }
            }
        }
    }

    internal val isBiometricsWrapperInitialized: Boolean
        get() = ::biometricsWrapper.isInitialized

    /**
     * The event handler is told before the prompt is queued on the main thread; hostActivity is
     * passed as the fragment manager source and isEnrolling as the auth-event flag.
     */
    internal fun showBiometricForGateCheck(
        isEnrolling: Boolean,
        callback: BiometricPrompt.AuthenticationCallback? = null,
        hostActivity: FragmentActivity? = null
    ) {
        mEventHandler?.willDisplayBiometricPrompt()
        daggerWrapper.getComponent(mContext).executor.launchMain {
            biometricsWrapper.showBiometrics(
                authenticationSuccessCallback = callback,
                authenticationErrorCallback = null,
                childFragmentManager = hostActivity,
                isForAuthEvent = isEnrolling
            )
        }
    }

    /**
     * Throws IllegalStateException unless initialize has created the biometrics wrapper.
     */
    override fun isBiometricHardwareAvailable(context: Context): Boolean {
        return requireBiometricsInitialization {
            biometricsWrapper.isBiometricHardwareAvailable(context)
        }
    }

    override fun isBiometricsReadyToUse(context: Context): Boolean {
        return requireBiometricsInitialization {
            biometricsWrapper.isBiometricsReadyToUse(context)
        }
    }

    /**
     * Not guarded by isInitialized: the mContext check short-circuits, so before initialize it
     * returns false without touching Dagger. All three must hold: a stored refresh token,
     * biometrics ready, and the user's opt-in preference.
     */
    override fun isReadyToGateCheckWithBiometrics(): Boolean {
        val isInitializedAndRefreshTokenExists =
            ::mContext.isInitialized &&
                    daggerWrapper.getComponent(mContext).refreshTokenController.refreshTokenExists(mContext)
        return isInitializedAndRefreshTokenExists &&
                isBiometricsReadyToUse(mContext) &&
                getPreferenceController(mContext).biometricOptIn
    }

    /**
     * Toggles biometric sign-in on.
     */
    override fun biometricOptIn(callback: BiometricPrompt.AuthenticationCallback, activity: FragmentActivity?) {
        // The enrollment flag is set before the prompt so processUserIfDifferentThanLast keeps the
        // enrollment when a different user completes sign-in.
        isInitialized {
            userIntendsToEnrollInBiometrics = true
            showBiometricForGateCheck(true, callback, activity)
        }
    }

    /**
     * Sends the disabled audit log, clears the opt-in preference, deletes the stored credentials
     * and last validated time, then re-enables the terms checkbox in the UI.
     */
    override fun biometricOptOut() {
        isInitialized {
            userIntendsToEnrollInBiometrics = false
            sendFingerPrintDisabledAuditLog()
            getPreferenceController(mContext).biometricOptIn = false
            deleteCredentials(false)

            fragmentHelper.enableBiometricsTermsCheckBox()
        }
    }

    /**
     * Enrollment is offered only on a device ready for biometrics, for a user not marked as
     * previously signed in, and when a refresh token is stored; handleResultOAuth stores that
     * token just before asking.
     */
    internal fun shouldShowBiometricTermsOauth(): Boolean {
        return (
            isBiometricsReadyToUse(mContext) &&
                !getPreferenceController(mContext).oauthUserPreviouslySignedIn &&
                refreshTokenController.refreshTokenExists(mContext)
            )
    }

    /**
     * Clears the remembered user ID so the next native sign-in opens without a pre-filled
     * username.
     */
    internal fun resetRememberMe() {
        isInitialized {
            autoFillUsernameHint = null
        }
    }

    /**
     * Not guarded, so it can be called before initialize; the value is only read when the native
     * sign-in screen is shown.
     */
    override fun rememberMe(userID: String) {
        autoFillUsernameHint = userID
    }

    /**
     * In-memory sessions are cleared first, then token revocation and audit processing run, and
     * the handler is told at the end through the revoked-token callback.
     */
    override fun sessionSignOut(signOutHandler: SignOutHandler) {
        isInitialized {
            clearStoredSessions()
            auditLogHelperCallbackProcess(signOutHandler)
        }
    }

    /**
     * oAuthSession is always cleared, but session is dropped only when its OAuth access token is a
     * non-empty string; a null or empty token leaves it in place.
     */
    internal fun clearStoredSessions() {
        if (oAuthSession != null) {
            oAuthSession = null
        }
        session?.mOauthAccessToken?.let {
            if (it.isNotEmpty()) {
                session = null
            }
        }
    }

    /**
     * An explicit sign-out also signs off the audit log, which runs on an IO executor, before the
     * common sign-out path.
     */
    override fun signOut(signOutHandler: SignOutHandler) {
        isInitialized {
            // the user explicitly signed out: sign off the audit log for this session
            signOffAuditLogHelper()
            sessionSignOut(signOutHandler)
        }
    }

    /**
     * The callback reads refreshTokenRevoked when it is invoked, so on the background path it sees
     * the value assigned by revokeRefreshToken. Without a stored token, or with biometric opt-in
     * on, the callback fires at once with false; opted-in users keep their token for later
     * biometric sign-in and lose only the last validated time.
     */
    internal fun auditLogHelperCallbackProcess(signOutHandler: SignOutHandler) {
        var refreshTokenRevoked = false

        val callback = object : RefreshTokenRevokedCallback {
            override fun refreshTokenRevoked() {
                refreshTokenRevokedCallbackProcess(
                    refreshTokenRevoked = refreshTokenRevoked,
                    signOutHandler = signOutHandler
                )
            }
        }

        if (refreshTokenController.refreshTokenExists(mContext)) {
            refreshTokenController.clearLastValidatedTime()
            if (!getPreferenceController(mContext).biometricOptIn) {
                daggerWrapper.getComponent(mContext).executor.launchIO {
                    refreshTokenRevoked = refreshTokenController.revokeRefreshToken(
                        mContext,
                        oauthRequestBuilder,
                        oauthRequests
                    )
                    // Prefers the cached helper and falls back to the Dagger instance; an
                    // uninitialized property here is logged and the callback is not invoked.
                    try {
                        if (::auditLogHelper.isInitialized) {
                            auditLogHelper.processAuditLog(mContext, callback)
                        } else {
                            auditLogHelperFromDaggerWrapper.processAuditLog(mContext, callback)
                        }
                    } catch (e: UninitializedPropertyAccessException) {
                        deviceLog?.d(TAG, "Could not initialize")
                    }
                }
            } else {
                callback.refreshTokenRevoked()
            }
        } else {
            callback.refreshTokenRevoked()
        }
    }

    /**
     * When a non-empty access token remains and the earlier revocation did not succeed, another
     * revocation is started in the background; the handler is notified and analytics recorded
     * without waiting for it.
     */
    internal fun refreshTokenRevokedCallbackProcess(
        refreshTokenRevoked: Boolean,
        signOutHandler: SignOutHandler
    ) {
        session?.accessToken?.let {
            if (it.isNotEmpty() && !refreshTokenRevoked)
                daggerWrapper.getComponent(mContext).executor.launchIO {
                    refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
                }
        }
        signOutHandler.onSessionSignOutCompletion()
        daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
            mContext,
            "Session Signed-Out",
            null,
            KPAnalytics.EventType.VIEW
        )
    }

    /**
     * Without a host activity the dismiss callback runs at once, so a caller waiting on it still
     * continues.
     */
    override fun showDialog(
        dialogFragment: DialogFragment,
        dialogDismissCallback: DialogDismissedCallback?
    ) {
        isInitialized {
            if (!isFragmentHostActivityInitialized) {
                dialogDismissCallback?.dialogHasBeenDismissed()
            } else {
                activity.showDialog(dialogFragment, dialogDismissCallback)
            }
        }
    }

    /**
     * Unlike the overload above, this one needs the host activity to be set and throws
     * UninitializedPropertyAccessException otherwise.
     */
    override fun showDialog(
        title: String,
        message: String,
        dialogDismissCallback: DialogDismissedCallback?
    ) {
        isInitialized {
            activity.showDialog(title, message, dialogDismissCallback)
        }
    }

    override fun showSignInHelpView(userIDFoundCallback: OnUserIDFoundListener) {
        isInitialized {
            fragmentHelper.showSignInHelpView(userIDFoundCallback)
        }
    }

    /**
     * This and the following screen methods share a pattern: record a VIEW analytics entry, then
     * let fragmentHelper show the screen.
     */
    override fun showRegistrationWebView() {
        isInitialized {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "Forgot Password",
                null,
                KPAnalytics.EventType.VIEW
            )

            fragmentHelper.showForgetPasswordWebView()
        }
    }

    override fun showTermsAndConditionsWebView() {
        isInitialized {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "Terms And Conditions",
                null,
                KPAnalytics.EventType.VIEW
            )

            fragmentHelper.showTandCWebView()
        }
    }

    override fun showPrivacyPolicyWebView(context: Context) {
        isInitialized {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "Privacy Policy",
                null,
                KPAnalytics.EventType.VIEW
            )

            fragmentHelper.showPrivacyWebView(context)
        }
    }

    override fun showDeveloperScreen() {
        isInitialized {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "MDK Developer Screen",
                null,
                KPAnalytics.EventType.VIEW
            )

            fragmentHelper.showDeveloperScreen()
        }
    }

    /**
     * jsonEnv is passed unchanged to the developer screen overload of fragmentHelper.
     */
    override fun showEnvPickerScreen(jsonEnv: Int) {
        isInitialized {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "MDK select Env",
                null,
                KPAnalytics.EventType.VIEW
            )

            fragmentHelper.showDeveloperScreen(jsonEnv)
        }
    }

    override fun showDeactivateAccount() {
        isInitialized {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "Deactivate Account Acknowledgement",
                null,
                KPAnalytics.EventType.VIEW
            )

            fragmentHelper.showDeactivateAccount()
        }
    }

    internal fun showForgotUserID() {
        isInitialized {
            fragmentHelper.showForgotUserID()
        }
    }

    /**
     * The config is stored before the fragment is shown because the front door and the alert
     * banner methods read frontDoorConfig.
     */
    override fun showFrontDoor(frontDoorConfig: FrontDoorConfig) {
        isInitialized {
            this.frontDoorConfig = frontDoorConfig
            fragmentHelper.showFrontDoorFragment()
        }
    }

    override fun showFrontDoorWithClearStack(frontDoorConfig: FrontDoorConfig) {
        isInitialized {
            this.frontDoorConfig = frontDoorConfig
            fragmentHelper.showFrontDoorWithClearStack()
        }
    }

    /**
     * Pre-fills the remembered username and any changed password; either may be null.
     */
    internal fun showNativeSignIn() {
        isInitialized {
            fragmentHelper.showNativeSignIn(autoFillUsernameHint, autoFillChangedPassword)
        }
    }

    /**
     * Runs on the main thread; the enrollment flag is true only while showBiometrics runs. Success
     * stores oAuthSession's refresh token, or an empty string when none exists, and the retry path
     * is supplied only when a login call is in progress and has been retried.
     */
    internal fun showEnrollInBiometricDialog(cancellableContinuation: CancellableContinuation<Unit>? = null) {
        //Main thread
        CoroutineScope(Dispatchers.Main).launch {
            userIntendsToEnrollInBiometrics = true
            biometricsWrapper.showBiometrics(
                authenticationSuccessCallback = {
                    daggerWrapper.getComponent(mContext).refreshTokenController.storeRefreshToken(
                        oAuthSession?.mRefreshToken ?: "",
                        mContext
                    )
                },
                authenticationErrorCallback = null,
                retryCallback = if (isLoginCallInProgress && isLoginRetried) {
                    {
                        // autoFillChangedPassword will be null, or contain a password if a password has been changed
                        autoFillChangedPassword =
                            fragmentHelper.getChangedPassword()
                        // Resetting the retry flag before reopening sign-in means a second retry
                        // needs isLoginRetried to be set again.
                        isLoginRetried = false
                        showNativeSignIn()
                    }
                } else {
                    null
                },
                childFragmentManager = null,
                isForAuthEvent = true,
                cancellableContinuation = cancellableContinuation
            )
            userIntendsToEnrollInBiometrics = false
        }
    }

    /**
     * Wraps a single alert in a list; a null alert becomes a null list, which clears the
     * configured alerts.
     */
    override fun updateFrontDoorAlertBanner(shouldDisplay: Boolean?, alert: Alert?) {
        updateFrontDoorAlertBanners(shouldDisplay, alert?.let { listOf(it) })
    }

    /**
     * The config alerts are always replaced, with an empty list when alertList is null, while the
     * view changes only when the front door view exists and shouldDisplay is not null. Example:
     * shouldDisplay false dismisses the banner; true with a null list clears the config and shows
     * nothing.
     */
    override fun updateFrontDoorAlertBanners(shouldDisplay: Boolean?, alertList: List<Alert>?) {
        val hasViewReference = isFrontDoorViewReferenceInitialized
        val model = if (::testingViewModel.isInitialized)
            testingViewModel else FrontDoorViewModel(mContext.applicationContext as Application)

        if (alertList != null) updateFrontDoorConfigAlerts(alertList)
        else updateFrontDoorConfigAlerts(emptyList())

        when {
            shouldDisplay != null -> when {
                hasViewReference && !shouldDisplay -> model.dismissAlert(frontDoorViewReference)
                hasViewReference && shouldDisplay && alertList != null -> {
                    model.setAlerts(frontDoorViewReference, alertList)
                    model.displayAlert(frontDoorViewReference, mContext)
                }
            }
        }
    }

    /**
     * FrontDoorConfig is rebuilt with every other field copied from the current one, so
     * frontDoorConfig must already be initialized; the additional buttons are passed as
     * buttonConfig.
     */
    internal fun updateFrontDoorConfigAlerts(alertList: List<Alert>) {
        frontDoorConfig = FrontDoorConfig(
            enterpriseAlerts = alertList,
            imageRes = frontDoorConfig.imageRes,
            imageAccessibilityLabel = frontDoorConfig.imageAccessibilityLabel,
            backgroundRes = frontDoorConfig.backgroundRes,
            displayLogo = frontDoorConfig.displayLogo,
            titleText = frontDoorConfig.titleText,
            titleTextColorRes = frontDoorConfig.titleTextColorRes,
            buttonConfig = frontDoorConfig.additionalButtons,
            biometricsAutoSignInVal = frontDoorConfig.biometricsAutoSignInVal,
            completionHandlerOAuth = frontDoorConfig.completionHandlerOAuth,
            signInButtonCornerRadius = frontDoorConfig.signInButtonCornerRadius
        )
    }

    internal val isFragmentHostActivityInitialized: Boolean get() = ::activity.isInitialized

    /**
     * When offline it hides the progress bar, reports a no-network error to oAuthHandler and logs
     * a login failure, and block never runs.
     */
    private fun requireNetwork(block: () -> Unit) {
        val networkUtils = daggerWrapper.getComponent(mContext).networkUtils

        if (networkUtils.isNetworkAvailable()) {
            block.invoke()
        } else {
            ProgressHandler.hideProgressBar()
            oAuthHandler.failure(networkUtils.createNoNetworkAuthError())
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "mobileapp:consumer-sign-on:login-failure",
                null,
                KPAnalytics.EventType.VIEW
            )
        }
    }

    /**
     * The continuation is resumed only while it is still pending, since resuming one that has
     * already completed would throw.
     */
    internal fun activityReady(activity: FragmentHostActivity) {
        this.activity = activity
        if (::waitForActivity.isInitialized && !waitForActivity.isCompleted) {
            waitForActivity.resume(activity)
        }
    }

    internal fun frontDoorActivityReady(activity: FrontDoorActivity) {
        frontDoorActivity = activity
        if (::waitForFrontDoorActivity.isInitialized && !waitForFrontDoorActivity.isCompleted) {
            waitForFrontDoorActivity.resume(activity)
        }
    }

    /**
     * A resumed activity is reused; otherwise it suspends until activityReady delivers the new
     * host activity, then refreshes the preference controller.
     */
    internal suspend fun startActivity(): FragmentHostActivity {
        if (!::activity.isInitialized || activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            activity = suspendCancellableCoroutine { cancellableContinuation ->
                waitForActivity = cancellableContinuation
                fragmentHelper.startFragmentHostActivity()
            }
            preferenceController = getPreferenceController(mContext)
        }
        return activity
    }

    /**
     * Same reuse-or-wait logic as startActivity, for the front door activity.
     */
    internal suspend fun startFrontDoorActivity(): FrontDoorActivity {
        if (!::frontDoorActivity.isInitialized ||
            frontDoorActivity.lifecycle.currentState != Lifecycle.State.RESUMED
        ) {
            frontDoorActivity = suspendCancellableCoroutine { cancellableContinuation ->
                waitForFrontDoorActivity = cancellableContinuation
                fragmentHelper.startFrontDoorActivity()
            }
            preferenceController = getPreferenceController(mContext)
        }
        return frontDoorActivity
    }

    /**
     * Always starts a new front door activity and waits for it, even when one is already resumed.
     */
    internal suspend fun startFrontDoorActivityWithClearStack(): FrontDoorActivity {
        frontDoorActivity = suspendCancellableCoroutine { cancellableContinuation ->
            waitForFrontDoorActivity = cancellableContinuation
            fragmentHelper.startFrontDoorActivityWithClearStack()
            preferenceController = getPreferenceController(mContext)
        }
        return frontDoorActivity
    }

    /**
     * The sign-in request runs on the IO dispatcher, so the caller's thread is not blocked.
     */
    internal suspend fun getTokens(userName: String, password: String) {
        withContext(Dispatchers.IO) {
            // The native sign-in flow hands its result to processAuthResult.
            sessionControllerGetTokens(userName, password)
        }
    }

    /**
     * On success the tokens go on with oAuthSession's guid, which may be null, and canceled set to
     * false; on failure the handler gets the error and the duration metric is reported.
     */
    internal suspend fun processAuthResult(result: Result<Tokens, AuthError>) {
        withContext(Dispatchers.IO) {
            result.mapSuspending {
                handleTokensAndAttemptToCreateSession(oAuthSession?.guid, it, false)
            }.mapFailureSuspending {
                oAuthHandler.failure(it)
                reportSignOnToCompletionDuration()
            }
        }
    }

    /**
     * A canceled flag notifies the handler but processing still continues. A new refresh token
     * causes the stored one to be revoked and then replaced. Unless the event handler's
     * JWTTokenLocationCheck returns false, the id token is checked for a password reset date and
     * the new session is returned; a false check hides progress and finishes the host activity.
     */
    internal suspend fun handleTokensAndAttemptToCreateSession(guid: String?, tokens: Tokens, canceled: Boolean) {
        if (canceled) {
            if (::oAuthHandler.isInitialized) {
                oAuthHandler.canceled()
            }
        }
        tokens.refreshToken?.let { refreshToken ->
            refreshTokenController.revokeRefreshToken(
                mContext,
                oauthRequestBuilder,
                oauthRequests
            )
            refreshTokenController.storeRefreshToken(refreshToken, mContext)
        }
        if (mEventHandler?.JWTTokenLocationCheck(tokens.idToken) ?: true) {
            tokens.idToken?.let { processJWTTokenForDenyAccessKey(it) }
            try {
                val newSession = Session(
                    guid,
                    tokens.accessToken,
                    mIdToken = tokens.idToken
                )
                session = newSession
                returnSession(Success(newSession), oAuthHandler)
            } catch (e: UninitializedPropertyAccessException) {
                // An uninitialized property, such as oAuthHandler, is turned into the library's
                // developer-request exception.
                throw MDKDeveloperRequest()
            }
        } else {
            ProgressHandler.hideProgressBar()
            activity.finish()
        }
    }

    /**
     * Fetched from the Dagger component on first use and cached; later calls ignore the context
     * argument.
     */
    internal fun getPreferenceController(context: Context): PreferenceController {
        if (!::preferenceController.isInitialized) {
            preferenceController =
                daggerWrapper.getComponent(context)
                    .preferenceController
        }
        return preferenceController
    }

    /**
     * Replaces the cached controller, so later getPreferenceController calls return this instance.
     */
    internal fun setPreferenceController(preferenceControllerForTesting: PreferenceController) {
        preferenceController = preferenceControllerForTesting
    }

    /**
     * Re-runs initialize with the new environment and the stored context, client info and handler,
     * rebuilding the Dagger graph; it returns this object for chaining.
     */
    override fun updateEnvironment(env: EnvironmentConfig): SessionController {
        return isInitialized {
            initialize(
                mContext,
                env,
                mClientInfo,
                mOAuthClientInfo,
                mEventHandler
            )
        }
    }

    /**
     * Uses a new ExecutorImpl rather than the Dagger executor and asks Dagger for the audit helper
     * on each call.
     */
    internal fun signOffAuditLogHelper(auditLogRequestCallback: AuditLogRequestCallback? = null) {
        ExecutorImpl().launchIO {
            val auditLogHelper = auditLogHelperFromDaggerWrapper
            auditLogHelper.signOffAuditLog(mContext, auditLogRequestCallback)
        }
    }

    internal fun showProgressBar(context: Context) = ProgressHandler.showProgressBar(context)

    /**
     * Elapsed time is now minus timeTokenReceived; for example 4500 minus 1000 logs "3500".
     * Non-positive values are skipped, and the stored time is cleared in every case so it is
     * reported only once per token.
     */
    internal fun reportSignOnToCompletionDuration() {
        val libUtil = daggerWrapper.getComponent(mContext).libUtil
        libUtil.timeTokenReceived?.let {
            val timeUntilCompletion = System.currentTimeMillis() - it.toLong()

            if (timeUntilCompletion > 0) libUtil.createAnalyticsEntry(
                mContext,
                "Time from sign on to completion:",
                timeUntilCompletion.toString(),
                KPAnalytics.EventType.VIEW
            )

            libUtil.timeTokenReceived = null
        }
    }

    /**
     * A denied id token clears the sessions, revokes the refresh token and returns a
     * PASSWORD_CHANGED error. Otherwise the access token is checked against the access-status
     * service: success builds and returns the session, failure calls oLoginHandler with the MFA
     * flag and deletes credentials. A null access token does nothing.
     */
    internal suspend fun processTokenResponseOrErrorFromBiometricSignIn(tokens: Tokens) {
        if (checkForAccessDenied(tokens.idToken)) {
            clearStoredSessions()
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            val errorFromLoginPwChanged = Err<Session, AuthError>(
                AuthError(
                    "PASSWORD_CHANGED",
                    mContext.getString(R.string.kpca_password_changed_title),
                    mContext.getString(R.string.kpca_password_changed_message)
                )
            )
            returnSession(errorFromLoginPwChanged, oAuthHandler)
        } else {
            tokens.accessToken?.let {
                val accessStatusResponse = withContext(Dispatchers.IO) {
                    requestAccessStatus(it)
                }

                accessStatusResponse
                    .mapSuspending {
                        val newSession = Session(
                            oAuthSession?.guid,
                            tokens.accessToken,
                            null,
                            tokens.idToken
                        )
                        session = newSession
                        handleFPAuthSessionCreation(newSession)
                        returnSession(Success(newSession), oAuthHandler)
                    }
                    .mapFailureSuspending {
                        // A missing failure reason or MFA value counts as not requiring MFA.
                        val isMFARequired = (it.accessStatusFailureReason?.userInfo?.mfa) ?: false
                        oAuthHandler.oLoginHandler(isMFARequired)
                        deleteCredentials(false)
                    }
            }
        }
    }

    /**
     * Marks the sign-in as biometric, which makes handleResultOAuth send the fingerprint-enabled
     * audit log; the success callback stores oAuthSession's refresh token, or an empty string.
     */
    internal fun resolveOauthAuthenticateWithBiometrics() {
        userAuthenticatingWithBiometrics = true
        var isForAuthEvent = true
        daggerWrapper.getComponent(mContext).executor.launchMain {
            biometricsWrapper.showBiometrics(
                authenticationSuccessCallback = {
                    daggerWrapper.getComponent(mContext).refreshTokenController.storeRefreshToken(
                        oAuthSession?.mRefreshToken ?: "",
                        mContext
                    )
                },
                authenticationErrorCallback = null,
                retryCallback = null,
                childFragmentManager = null,
                isForAuthEvent = isForAuthEvent
            )
        }
    }

    /**
     * Decodes the JWT payload into a DenyAccessKey.
     * If the payload can't be parsed, a default DenyAccessKey is returned instead of crashing.
     */
    internal fun decodeJWTToken(payload: String): DenyAccessKey {
        // The payload is decoded as URL-safe Base64 into UTF-8 text; if decoding throws, the
        // exception's text takes its place, so the GUID lookup and the JSON parse still run and
        // the parse falls back to a default DenyAccessKey.
        val jwtTokenAsString = try {
            String(
                Base64.decode(payload, Base64.URL_SAFE),
                charset = Charsets.UTF_8
            )
        } catch (e: Exception) {
            e.toString()
        }
        val kpGUID = StringUtils.getGUIDfromDecodedJWTToken(jwtTokenAsString)
        daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
            mContext,
            "kpGUID: $kpGUID",
            null,
            KPAnalytics.EventType.VIEW
        )
        // The GUID read from the token is also used to identify the user to Dynatrace.
        Dynatrace.identifyUser(kpGUID)
        return try {
            Gson().fromJson(jwtTokenAsString, DenyAccessKey::class.java)
        } catch (e: Exception) {
            DenyAccessKey()
        }
    }

    /**
     * Only the second dot-separated segment is decoded, so "a.b.c" decodes "b"; a token with no
     * dot is ignored. A reset date that is found is saved through the cached preferenceController.
     */
    internal fun processJWTTokenForDenyAccessKey(token: String) {
        val jwtToken = token.split(".")

        if (jwtToken.count() >= 2) {
            val lastPwdResetDate = decodeJWTToken(jwtToken[1]).kpLastPasswordResetDateTime
            lastPwdResetDate?.let { preferenceController.setKPLastPasswordResetDateTime(it) }
        }
    }

    /**
     * Any exception while fetching access status becomes an UNKNOWN error with the general service
     * message, so callers always get a Result.
     */
    internal fun requestAccessStatus(accessToken: String): Result<String?, AuthError> {
        return try {
            val accessStatusRepository =
                daggerWrapper.getComponent(mContext).accessStatusRepository
            accessStatusRepository.getAccessStatus(accessToken)
        } catch (e: Exception) {
            Err(
                AuthError(
                    "UNKNOWN",
                    mContext.getString(R.string.kpca_error_general_service),
                    mContext.getString(R.string.kpca_error_general_service_msg),
                    null
                )
            )
        }
    }

    /**
     * Receives biometric prompt results from the wrapper set up in initialize.
     */
    internal val biometricAuthenticationHandler: BiometricAuthHandler =
        object : BiometricAuthHandler {
            // Starts a refresh using the refresh token read from storage rather than the argument,
            // and does nothing before refreshTokenController is set.
            override fun success(refreshToken: String) {
                if (::refreshTokenController.isInitialized) {
                    refreshAuthenticationWithBiometrics(
                        refreshTokenController.retrieveRefreshToken(mContext)
                    )
                }
            }

            // A failed scan is only audited; the prompt flow continues in the wrapper.
            override fun failure(authError: Int?) {
                getInitializedAuditLogHelper()
                    .sendAuditLog(mContext, AuditLog.AuditLogType.FINGERPRINT_SCAN_FAILED)
            }

            // Only the two lockout codes show a dialog, with a wait button for a temporary lockout
            // and cancel for a permanent one; every error hides progress and reports cancellation
            // to oAuthHandler.
            override fun error(authError: Int) {
                ProgressHandler.hideProgressBar()

                when (authError) {
                    BiometricPrompt.ERROR_LOCKOUT -> biometricsWrapper.showBiometricErrorDialog(
                        mContext.getString(R.string.kpca_biometrics_general_error_title),
                        mContext.getString(R.string.kpca_biometric_error_lockout_message),
                        mContext.getString(R.string.kpca_biometric_error_neg_btn_wait)
                    )
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> biometricsWrapper.showBiometricErrorDialog(
                        mContext.getString(R.string.kpca_biometrics_general_error_title),
                        mContext.getString(R.string.kpca_biometric_error_lockout_permanent_message),
                        mContext.getString(android.R.string.cancel)
                    )
                }

                oAuthHandler.canceled()
            }
        }

    /**
     * The executor can be supplied; by default the Dagger executor runs the refresh on the main
     * dispatcher, and the refreshed tokens or the error go to the matching handler.
     */
    internal fun refreshAuthenticationWithBiometrics(
        refreshToken: String,
        executor: Executor? = null
    ) {
        (executor
            ?: daggerWrapper.getComponent(mContext).executor)
            .launchMain {
                requestRefreshedTokens(refreshToken)
                    .mapSuspending { processRefreshedTokens(it) }
                    .mapFailureSuspending { returnRefreshError(it) }
            }
    }

    /**
     * After a password change the last validated time is kept; otherwise it is deleted along with
     * the other stored credentials.
     */
    internal fun deleteCredentials(passwordChanged: Boolean) {
        isInitialized {
            if (passwordChanged) {
                refreshTokenController.deleteAllExceptLastValidatedTime()
            } else {
                refreshTokenController.deleteAllAndLastValidatedTime()
            }
        }
    }

    /**
     * Builds oAuthSession from the session's OAuth access token and id token; a null session or a
     * null token leaves oAuthSession unchanged.
     */
    internal fun handleFPAuthSessionCreation(mSession: Session?) {
        mSession?.let { currentSession ->
            currentSession.mOauthAccessToken?.let {
                oAuthSession = OAuthSession(
                    it,
                    currentSession.idToken
                )
            }
        }
    }

    /**
     * Reopens native sign-in only when a login call was marked in progress, clearing that flag
     * first.
     */
    internal fun retryLogin() {
        if (isLoginCallInProgress == true) {
            isLoginCallInProgress = false
            showNativeSignIn()
        }
    }

    internal fun sendFingerPrintDisabledAuditLog() {
        getInitializedAuditLogHelper()
            .sendAuditLog(
                mContext,
                AuditLog.AuditLogType.DISABLE_FINGERPRINT
            )
    }

    internal fun sendFingerPrintEnabledAuditLog() {
        getInitializedAuditLogHelper()
            .sendAuditLog(
                mContext,
                AuditLog.AuditLogType.FINGERPRINT_ENABLED
            )
    }

    /**
     * Example: stored GUID "A", new "B" saves "B"; because "A" is non-empty, an enrolling user is
     * marked as not previously signed in and anyone else is opted out of biometrics. An empty
     * stored GUID is just replaced, though the second-user entry is still recorded. A null session
     * GUID changes nothing.
     */
    internal fun processUserIfDifferentThanLast() {
        val latestGuid = session?.guid
        val guid = getPreferenceController(
            mContext
        ).getLastLoggedInUserGUID(mContext)
        if (latestGuid != null && latestGuid != guid) {
            getPreferenceController(
                mContext
            ).setLastLoggedInUserGUID(
                latestGuid,
                mContext
            )

            if (guid.isNotEmpty()) {
                if (userIntendsToEnrollInBiometrics) {
                    getPreferenceController(
                        mContext
                    ).oauthUserPreviouslySignedIn = false
                } else {
                    biometricOptOut()
                }
            }
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "Second User on same device",
                null,
                KPAnalytics.EventType.VIEW
            )
        }
    }

    internal val isFrontDoorConfigInitialized: Boolean get() = ::frontDoorConfig.isInitialized

    /**
     * The beacon URL and the application ID below are chosen by whether the current environment is
     * production; both need mEnvironmentConfig to be set.
     */
    internal val dynatraceURL: String get() = if (mEnvironmentConfig.isProd()) "https://dynatrace-agent.example:443/mbeacon/PROD_BEACON_ID" else "https://dynatrace-agent.example:443/mbeacon/TEST_BEACON_ID"

    internal val dynatraceApplicationID: String get() = if (mEnvironmentConfig.isProd()) "PROD_DYNATRACE_APPLICATION_ID" else "TEST_DYNATRACE_APPLICATION_ID"

    internal val isFrontDoorViewReferenceInitialized: Boolean get() = ::frontDoorViewReference.isInitialized

    /**
     * Asks the Dagger component each time it is read, so it needs mContext to be set.
     */
    internal val auditLogHelperFromDaggerWrapper: AuditLogHelper
        get() {
            return daggerWrapper.getComponent(mContext).auditLogHelper
        }

    /**
     * Caches a helper on first use, taking it from Dagger when the context is set and building a
     * plain AuditLogHelper otherwise.
     */
    internal fun getInitializedAuditLogHelper(): AuditLogHelper {
        if (!::auditLogHelper.isInitialized) {
            auditLogHelper = if (::mContext.isInitialized) {
                auditLogHelperFromDaggerWrapper
            } else {
                AuditLogHelper()
            }
        }

        return auditLogHelper
    }

    /**
     * The check runs on the current session's id token, not the argument; when access is allowed a
     * new OAuthSession is stored and returned, and when it is denied the handler gets an Access
     * Denied error and credentials are deleted.
     */
    internal fun updateAccessToken(accessToken: String, handler: ReauthResultHandler, idToken: String? = null) {
        if (!checkForAccessDenied(session?.idToken)) {
            try {
                handler.reauthResultAvailable(OAuthSession(accessToken, idToken).also { oAuthSession = it })
            } catch (e: UninitializedPropertyAccessException) {
                handler.reauthResultAvailable(
                    AuthError(
                        "UNKNOWN",
                        "Request from MDK library developers: \n Kill the current process and call SessionController.Initialize() again."
                    )
                )
                deviceLog?.d(TAG, "OauthSession is not initialized.")
            }
        } else {
            handler.reauthResultAvailable(AuthError("UNKNOWN", "Access Denied"))
            deleteCredentials(false)
        }
    }

    internal fun checkForAccessDenied(tokenResponse: String?): Boolean {
        // A null token becomes the single empty segment from "".split("."), so nothing is decoded
        // and the check returns false.
        val jwtToken = tokenResponse?.let { it.split(".") } ?: "".split(".")
        denyAccessKey = null

        if (jwtToken.count() >= 2) {
            denyAccessKey = decodeJWTToken(jwtToken[1])
        }
        return denyAccessKey?.shouldDenyAccess(mContext) ?: false
    }

    /**
     * Runs the refresh-token request on the IO executor; the result goes to handler.
     */
    internal fun getRefreshToken(handler: ReauthResultHandler) {
        daggerWrapper.getComponent(mContext).executor.launchIO {
            sessionControllerGetRefreshToken(handler)
        }
    }

    internal fun retrieveRefreshToken() = refreshTokenController.retrieveRefreshToken(mContext)

    /**
     * The analytics entry is allowed to fail, since mClientInfo may be unset. Sign-in goes ahead
     * unless the event handler's shouldAllowSignIn returns false; in that case the stored refresh
     * token is revoked, the handler is told of cancellation and progress is hidden.
     */
    internal suspend fun resolveOauthAuthenticate(userName: String, password: String) {
        try {
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext, "authentication request from ${mClientInfo.appName}",
                null, KPAnalytics.EventType.VIEW
            )
        } catch (e: Exception) {
            deviceLog?.e(TAG, "unable to report authenticate event to Dynatrace")
        }

        userAuthenticatingWithBiometrics = false
        if (mEventHandler?.shouldAllowSignIn() ?: true) {
            getTokens(userName, password)
        } else {
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            oAuthHandler.canceled()
            ProgressHandler.hideProgressBar()
        }
    }

    /**
     * Suspends until the result is mapped, or resumes the continuation passed in so a waiting
     * caller can go on, and only then hands the result to handleResultOAuth.
     */
    internal suspend fun returnSession(
        result: Result<Session, AuthError>,
        oAuthHandler: OAuthSessionHandler,
        cancellableContinuation: CancellableContinuation<Unit>? = null
    ) {
        if (cancellableContinuation == null) {
            suspendCancellableCoroutine<Unit> { continuation ->
                result.mapFailure { continuation.resume(Unit) }
                result.map { continuation.resume(Unit) }
            }
        } else {
            result.mapFailure { cancellableContinuation.resume(Unit) }
            result.map { cancellableContinuation.resume(Unit) }
        }
        handleResultOAuth(result, oAuthHandler)
    }

    /**
     * Success and failure both end by reporting the duration metric and hiding progress; when
     * offline it instead reports a no-network error and a login failure entry.
     */
    internal fun handleResultOAuth(
        result: Result<Session, AuthError>,
        oAuthHandler: OAuthSessionHandler
    ) {
        val networkUtils = daggerWrapper.getComponent(mContext).networkUtils

        if (networkUtils.isNetworkAvailable()) {
            result
                .map { authenticatedSession ->
                    processUserIfDifferentThanLast()

                    if (userAuthenticatingWithBiometrics) {
                        sendFingerPrintEnabledAuditLog()
                    }

                    daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                        mContext,
                        "mobileapp:consumer-sign-on:login-success",
                        null,
                        KPAnalytics.EventType.VIEW
                    )

                    session = authenticatedSession
                    handleFPAuthSessionCreation(session)

                    // autoFillChangedPassword is only set if the password has been changed
                    autoFillChangedPassword = fragmentHelper.getChangedPassword()

                    // success is called only when handleFPAuthSessionCreation derived an
                    // OAuthSession, which needs the session to carry an OAuth access token.
                    if (oAuthSession != null) {
                        oAuthHandler.success(oAuthSession as OAuthSession)

                        // A changed password deletes stored credentials but keeps the last
                        // validated time; otherwise the new refresh token, or an empty string, is
                        // stored before the enrollment offer is checked.
                        if (autoFillChangedPassword != null) {
                            deleteCredentials(passwordChanged = true)
                        } else {
                            refreshTokenController.storeRefreshToken(oAuthSession?.mRefreshToken ?: "", mContext)
                        }

                        if (shouldShowBiometricTermsOauth()) {
                            showEnrollInBiometricDialog()
                        }
                    }
                }
                .mapFailure {
                    handleOAuthFailure(oAuthHandler)
                }

            reportSignOnToCompletionDuration()
            ProgressHandler.hideProgressBar()
        } else {
            ProgressHandler.hideProgressBar()
            // The offline path reports to the stored oAuthHandler field rather than the handler
            // passed in.
            SessionController.oAuthHandler.failure(networkUtils.createNoNetworkAuthError())
            daggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "mobileapp:consumer-sign-on:login-failure",
                null,
                KPAnalytics.EventType.VIEW
            )
        }
    }

    /**
     * The specific error is discarded; the handler always gets an empty code with the general
     * service title and message.
     */
    internal fun handleOAuthFailure(oAuthHandler: OAuthHandler<*>) {
        oAuthHandler.failure(
            AuthError(
                "",
                mContext.getString(R.string.kpca_error_general_service),
                mContext.getString(R.string.kpca_error_general_service_msg),
                null
            )
        )
    }

    /**
     * Any exception from finishing the host activity is logged and swallowed, so callers continue.
     */
    internal fun makeSureFragmentHostActivityIsFinished() {
        try {
            daggerWrapper.getComponent(mContext).fragmentHelper.finishFragmentHostActivity()
        } catch (e: Exception) {
            deviceLog?.d(TAG, "Unable to finish FragmentHostActivity after showing error dialog")
        }
    }

    /**
     * Shows the biometric error dialog with a sign-in button; it throws if initialize has not run.
     */
    internal fun showDialogWithSignInButtonForBiometrics(title: String, message: String) {
        isInitialized {
            biometricsWrapper.showBiometricErrorDialog(
                title,
                message,
                mContext.getString(R.string.kpca_sign_in)
            )
        }
    }
}
