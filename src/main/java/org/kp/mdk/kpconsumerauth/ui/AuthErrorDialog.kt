/*
 * Shows an authentication failure as an AlertDialog fragment and picks its buttons from the
 * error's code and an optional disabled-reason code. newInstance stores both values in arguments,
 * and onCreateDialog reads them back. onCreateDialog then sets the title and message and calls
 * three button helpers in a fixed order. AlertDialog.Builder holds one button per slot, so a later
 * helper replaces a positive, neutral or negative button set by an earlier one. The buttons open a
 * browser, place a call, show the forgot-password fragment, or revoke the refresh token and sign
 * in again, using components obtained from DaggerWrapper.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorCode
import org.kp.mdk.kpconsumerauth.model.error.TokenRequestErrorCode
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorCode
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.LocaleUtils
import org.kp.mdk.kpconsumerauth.util.TelephonyUtil

class AuthErrorDialog : DialogFragment() {
    /**
     * Assigned only in onCreateDialog when the arguments hold a deserializable AuthError, so the
     * dialog must be created through newInstance with an error.
     */
    private lateinit var error: AuthError
    /**
     * Becomes an empty string when the argument is absent, and is compared against "oob", "pw" and
     * "KPL".
     */
    private var disabledReasonCode: String? = null

    /**
     * Places the web sign-on button in the positive or neutral slot, and always sets a negative
     * Dismiss button as well.
     */
    private fun addGoToKPButton(dialogBuilder: AlertDialog.Builder, whichButton: ButtonPosition) {
        when (whichButton) {
            ButtonPosition.POSITIVE -> dialogBuilder.run {
                setPositiveButton(requireContext().getString(R.string.kpca_go_to_kp_og)) { di, _ ->
                    openUrl(configuredWebUrlOrDefault)
                    dismissAndFinish(di)
                }
            }
            ButtonPosition.NEUTRAL -> dialogBuilder.run {
                setNeutralButton(requireContext().getString(R.string.kpca_go_to_kp_og)) { di, _ ->
                    openUrl(configuredWebUrlOrDefault)
                    dismissAndFinish(di)
                }
            }
        }
        // Replaces any negative button that an earlier step set.
        dialogBuilder.setNegativeButton(R.string.kpca_dismiss_button) { di, _ ->
            dismissAndFinish(di)
        }
    }

    /**
     * Business codes UNM and WA add nothing. Every other code gets a call button in the positive
     * slot, which replaces the Dismiss button from maybeAddOKButton, and addCallButton also sets a
     * negative Dismiss button.
     */
    private fun buildBusinessErrorNegativeButton(code: String, dialogBuilder: AlertDialog.Builder) {
        when (BusinessErrorCode.getEnum(code)) {
            BusinessErrorCode.UNM,
            BusinessErrorCode.WA,
            -> {
                // Button configuration not needed
            }
            else -> addCallButton(dialogBuilder, requireContext(), ButtonPosition.POSITIVE)
        }
    }

    /**
     * Only the literal code "USER_DEFINED" gets an extra button, a negative one that opens an
     * external page in a new task.
     */
    private fun buildHttpErrorNegativeButton(code: String, dialogBuilder: AlertDialog.Builder) {
        if (code == "USER_DEFINED") {
            dialogBuilder.setNegativeButton(requireContext().getString(R.string.kpca_healthspan)) { dialog, which ->
                val healthSpanUri = Uri.parse("http://health-plan.example")
                val browserIntent = Intent(Intent.ACTION_VIEW, healthSpanUri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Resolving the intent first means startActivity runs only when some app can
                // handle the view action, which avoids ActivityNotFoundException.
                if (requireActivity().packageManager != null &&
                    browserIntent.resolveActivity(requireActivity().packageManager) != null // something will launch
                ) {
                    startActivity(browserIntent, null)
                }
            }
        }
    }

    /**
     * ACCESS_DENIED puts a call button in the positive slot. PASSWORD_CHANGED passes null, which
     * adds no call button, but addCallButton still sets the negative Dismiss button.
     */
    private fun buildOauthErrorNegativeButton(code: String, dialogBuilder: AlertDialog.Builder) {
        when (OAuthRequestErrorCode.getEnum(code)) {
            OAuthRequestErrorCode.ACCESS_DENIED -> {
                addCallButton(dialogBuilder, requireContext(), ButtonPosition.POSITIVE)
            }
            OAuthRequestErrorCode.PASSWORD_CHANGED -> {
                addCallButton(dialogBuilder, requireContext(), null)
            }
            else -> { /* do nothing*/ }
        }
    }

    /**
     * Reached only for codes that match some UserIdErrorCode value; just these three codes get a
     * call button.
     */
    private fun buildUserErrorNegativeButton(code: String, dialogBuilder: AlertDialog.Builder) {
        when (UserIdErrorCode.getEnum(code)) {
            UserIdErrorCode.ERROR_ACCOUNT_LOCKED,
            UserIdErrorCode.ERROR_USER_NOT_FOUND,
            UserIdErrorCode.ERROR_IDENTIFYING_ACCOUNT_INFORMATION,
            -> {
                addCallButton(dialogBuilder, requireContext(), ButtonPosition.POSITIVE)
            }
            else -> { /* no button here */ }
        }
    }

    private fun dismissAndFinish(dialog: DialogInterface) {
        dialog.dismiss()
        // Runs after the dismiss, so the dialog is closed before the host activity may finish.
        DaggerWrapper.getComponent(requireContext()).fragmentHelper.finishActivityOnEmptyBackStack()
    }

    /**
     * ACCOUNT_LOCKED qualifies only with a disabled reason of "oob" or "pw", ignoring case, while
     * the other five codes qualify on their own. For example, ACCOUNT_LOCKED with "PW" gives true,
     * and with an empty reason gives false.
     */
    private fun isEligibleForPasswordReset(): Boolean {
        return (
            BusinessErrorCode.getEnum(error.code) ==
                BusinessErrorCode.ACCOUNT_LOCKED &&
                ("oob".equals(disabledReasonCode, ignoreCase = true) || "pw".equals(disabledReasonCode, ignoreCase = true))
            ) || BusinessErrorCode.getEnum(error.code) ==
            BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED ||
            BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.PASSWORD_EXPIRED ||
            BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.ACCESS_DENIED ||
            BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.OOB ||
            BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.PW
    }

    private fun isNMA(error: AuthError) = error.code == "NMA"

    private fun isTerminatedFM(error: AuthError) = error.code == "FM"

    /**
     * Runs last in onCreateDialog, so its positive button, message and negative button win over
     * those set by earlier helpers.
     */
    private fun maybeAddResetPasswordButton(dialogBuilder: AlertDialog.Builder) {
        if (isEligibleForPasswordReset()) {
            // Configure Dialog
            var isResetPasswordClicked = false
            val context = requireContext()
            val sessionController = DaggerWrapper.getComponent(context).sessionController

            dialogBuilder.run {
                setPositiveButton(requireContext().getString(R.string.kpca_reset_password)) { di, _ ->
                    isResetPasswordClicked = true
                    // Pushes the forgot-password screen onto the back stack, built from the
                    // session's environment config and client info.
                    sessionController.fragmentHelper.showAndAddToBackStackFragment(
                        ForgotPasswordFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo),
                    )
                    di?.dismiss()
                }
                // Falls back to the locked-account text when the description is null or empty.
                setMessage(
                    error.description.takeIf { !it.isNullOrEmpty() } ?: requireContext().getString(R.string.kpca_error_account_locked_pw_oob),
                )
                    .setOnDismissListener {
                        // Finishes the session activity only when reset was not pressed and the
                        // description equals the locked-account string exactly. A null or empty
                        // description shows that text as the fallback message but fails this
                        // comparison.
                        if (!isResetPasswordClicked &&
                            error.description == requireContext().getString(R.string.kpca_error_account_locked_pw_oob)
                        ) {
                            sessionController.activity.finish()
                        }
                    }
            }
            // The false flag makes the negative Dismiss button only close the dialog, since the
            // caller keeps the flow open for the reset path.
            addCallButton(dialogBuilder, requireContext(), ButtonPosition.NEUTRAL, false) // don't finish Activity on Dismiss
        }
    }

    /**
     * Takes only the first matching branch, so FM and NMA come before the KPL reason, and both
     * come before the category flags.
     */
    private fun maybeAddSecondButton(dialogBuilder: AlertDialog.Builder) {
        // Collects every UserIdErrorCode string so a raw code can be matched without a category
        // flag.
        val possibleUserErrors = mutableListOf<String>().apply {
            UserIdErrorCode.values().forEach { error ->
                add(error.value)
            }
        }

        when {
            isTerminatedFM(error) || isNMA(error) -> addGoToKPButton(dialogBuilder, ButtonPosition.POSITIVE)
            // A KPL reason sends any error through the business-code rules, whatever its category.
            disabledReasonCode == "KPL" -> buildBusinessErrorNegativeButton(error.code, dialogBuilder)
            error.isBusinessError -> buildBusinessErrorNegativeButton(error.code, dialogBuilder)
            error.isOAuthRequestError -> buildOauthErrorNegativeButton(error.code, dialogBuilder)
            possibleUserErrors.contains(error.code) -> buildUserErrorNegativeButton(error.code, dialogBuilder)
            error.isSystemError -> buildHttpErrorNegativeButton(error.code, dialogBuilder)
            error.isTokenRequestError -> buildForTokenRequestError(error.code, dialogBuilder)
        }
    }

    private fun showNoBrowserErrorToast() {
        Toast.makeText(requireContext(), R.string.kpca_web_browser_not_available, Toast.LENGTH_LONG).show()
    }

    /**
     * This method will revoke the Refresh Token and finish the session's activity
     */
    internal fun dismissAndCancelForTokenRequestErrors() {
        // Launches revocation on the executor's IO path with the application context, then
        // finishes the activity at once without waiting for revocation to complete.
        val sessionController = DaggerWrapper.getComponent(requireContext()).sessionController
        val refreshTokenController = DaggerWrapper.getComponent(requireContext()).refreshTokenController
        val executor = DaggerWrapper.getComponent(requireContext()).executor
        val context = requireContext().applicationContext
        executor.launchIO {
            refreshTokenController.revokeRefreshToken(context, OauthRequestBuilders, OauthRequests)
        }
        sessionController.activity.finish()
    }

    /**
     * Uses the configured webURL when the session is initialized and the URL is non-empty: webURL
     * W gives "W/consumer-sign-on#/signon". Otherwise an app language of "en" picks the English
     * page and any other language the Spanish one.
     */
    internal val configuredWebUrlOrDefault: String
        get() {
            // Defaults to the Spanish sign-on page
            val context = requireContext()
            val sessionController = DaggerWrapper.getComponent(context).sessionController

            // Any exception while reading the session config falls through to the same
            // language-based choice.
            return runCatching {
                when {
                    sessionController.isInitialized() && sessionController.mEnvironmentConfig.webURL.isNotEmpty() ->
                        "${sessionController.mEnvironmentConfig.webURL}/consumer-sign-on#/signon"

                    LocaleUtils.getAppLanguage() == "en" ->
                        "https://portal.example/consumer-sign-on#/signon"

                    else ->
                        "https://portal-es.example/es/consumer-sign-on#/signon"
                }
            }.getOrElse {
                if (LocaleUtils.getAppLanguage() == "en") {
                    "https://portal.example/consumer-sign-on#/signon"
                } else {
                    // Spanish sign-on page by default
                    "https://portal-es.example/es/consumer-sign-on#/signon"
                }
            }
        }

    /**
     * Acts only on INVALID_GRANT. It replaces the title and message set in onCreateDialog, and
     * routes the Dismiss button, cancel and dismiss to revocation plus finishing the activity.
     */
    internal fun buildForTokenRequestError(code: String, dialogBuilder: AlertDialog.Builder) {
        if (code == TokenRequestErrorCode.INVALID_GRANT.value) {
            dialogBuilder.setTitle(requireContext().getString(R.string.kpca_password_changed_title))
            dialogBuilder.setMessage(requireContext().getString(R.string.kpca_error_refresh_token_invalid_message))

            dialogBuilder.setNegativeButton(R.string.kpca_dismiss_button) { _, _ ->
                dismissAndCancelForTokenRequestErrors()
            }
            dialogBuilder.setOnCancelListener { dismissAndCancelForTokenRequestErrors() }
            dialogBuilder.setOnDismissListener { dismissAndCancelForTokenRequestErrors() }
        }
    }

    /**
     * PASSWORD_CHANGED and INVALID_GRANT get a Sign in button. Every other code gets a positive
     * Dismiss button that dismisses and then calls finishActivityOnEmptyBackStack.
     */
    internal fun maybeAddOKButton(dialogBuilder: AlertDialog.Builder) {
        when (error.code) {
            "PASSWORD_CHANGED", TokenRequestErrorCode.INVALID_GRANT.value -> {
                dialogBuilder.setPositiveButton(requireContext().getString(R.string.kpca_sign_in)) { di, _ ->
                    dismissAndCancelForTokenRequestErrors()
                    di.dismiss()
                    val context = requireContext()
                    val sessionController = DaggerWrapper.getComponent(context).sessionController

                    try {
                        // Tries biometric sign-in first. A lateinit property that is not yet set
                        // on this path drops to plain authenticate.
                        sessionController.authenticateWithBiometrics(sessionController.oAuthHandler)
                    } catch (e: UninitializedPropertyAccessException) {
                        sessionController.authenticate()
                    }
                }
            }
            "SYSTEM_ERROR", "NO_INTERNET" -> {
                dialogBuilder.setPositiveButton(
                    requireContext().getString(R.string.kpca_dismiss_button),
                ) { di, _ ->
                    dismissAndFinish(di)
                }
            }

            else -> {
                dialogBuilder.setPositiveButton(
                    requireContext().getString(R.string.kpca_dismiss_button),
                ) { di, _ ->
                    dismissAndFinish(di)
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel follows the same path as Dismiss: close the dialog, then call
        // finishActivityOnEmptyBackStack.
        dismissAndFinish(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // From API 33 the typed getSerializable is used, while older releases cast the result.
            // Either way a missing or mismatched value leaves error unassigned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    ARG_AUTH_ERROR,
                    AuthError::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_AUTH_ERROR) as? AuthError
            }?.let { e ->
                error = e
            }
        }

        // Turns a null reason into an empty string, so the string comparisons in the helpers never
        // see null.
        disabledReasonCode = arguments?.getString(ARG_ACCOUNT_LOCK_STATUS) ?: ""

        // The themed wrapper applies the result-dialog style to the builder's views.
        return AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.kpca_ResultDialog)).run {
            // Sets the title from the error, or the fallback string when the title is empty, then
            // applies the button helpers in the order that decides which slot values survive.
            setTitle(setTitle(error))
            setMessage(setDescription(error)).setCancelable(false)
            error.title?.let { setTitle(it) }
            maybeAddOKButton(this)
            maybeAddSecondButton(this)
            maybeAddResetPasswordButton(this)
            create()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps taps outside the dialog from closing it, so the user leaves only through a button.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Checks for a browser before starting the view intent and shows a long toast when none is
     * available.
     */
    internal fun openUrl(url: String) {
        if (IntentResolver.checkForBrowserAvailable(requireContext())) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } else {
            showNoBrowserErrorToast()
        }
    }

    /**
     * Maps the exact description "Invalid ID Token" to a localized string and passes other
     * descriptions through unchanged, null included.
     */
    internal fun setDescription(error: AuthError): String? = when (error.description) {
        "Invalid ID Token" -> requireContext().getString(R.string.kpca_id_token_time_error)
        else -> error.description
    }

    /**
     * Falls back to the same id-token string used by setDescription when the title is null or
     * empty.
     */
    internal fun setTitle(error: AuthError): String = error.title.takeIf { !it.isNullOrEmpty() }
        ?: requireContext().getString(R.string.kpca_id_token_time_error)

    interface UserRequestedShowSignInHelpPasswordListener {
        fun userRequestedShowSignInHelp()
    }

    enum class ButtonPosition {
        POSITIVE,
        NEUTRAL,
    }

    companion object {
        private const val ARG_AUTH_ERROR = "authError"
        private const val ARG_ACCOUNT_LOCK_STATUS = "disabledReasonCode"
        const val TAG = "AuthErrorDialog"

        /**
         * Lives in the companion so it can run without an instance. A positive or neutral call
         * button dismisses, starts a call through TelephonyUtil, then calls
         * finishActivityOnEmptyBackStack. A null position skips the call button, but the negative
         * Dismiss button is always set.
         */
        fun addCallButton(
            dialogBuilder: AlertDialog.Builder,
            context: Context,
            whichButton: ButtonPosition?,
            finishActivityOnDismiss: Boolean = true,
        ) {
            when (whichButton) {
                ButtonPosition.POSITIVE -> dialogBuilder.run {
                    setPositiveButton(R.string.kpca_dialog_call) { di, _ ->
                        di.dismiss()
                        TelephonyUtil().callAction(context)
                        DaggerWrapper.getComponent(context).fragmentHelper.finishActivityOnEmptyBackStack()
                    }
                }
                ButtonPosition.NEUTRAL -> dialogBuilder.run {
                    setNeutralButton(R.string.kpca_dialog_call) { di, _ ->
                        di.dismiss()
                        TelephonyUtil().callAction(context)
                        DaggerWrapper.getComponent(context).fragmentHelper.finishActivityOnEmptyBackStack()
                    }
                }
                else -> {}
            }

            dialogBuilder.setNegativeButton(R.string.kpca_dismiss_button) { _, _ ->
                if (finishActivityOnDismiss) {
                    // Runs only when finishActivityOnDismiss is true, which is the default. The
                    // reset-password path passes false.
                    SessionController.makeSureFragmentHostActivityIsFinished()
                }
            }
        }

        /**
         * A null disabledReasonCode is stored as-is and read back as an empty string in
         * onCreateDialog.
         */
        fun newInstance(error: AuthError, disabledReasonCode: String? = null) = AuthErrorDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_AUTH_ERROR, error)
                putString(ARG_ACCOUNT_LOCK_STATUS, disabledReasonCode)
            }
        }
    }
}
