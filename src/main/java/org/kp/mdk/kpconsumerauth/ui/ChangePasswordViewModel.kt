/*
 * Drives a password-change screen: it validates typed passwords locally, sends either a change
 * request or a temporary-password request through the repository on an IO coroutine, and turns the
 * results into LiveData that the screen observes. Each request starts request timing, runs the
 * repository call and stops the timing with the status and a success flag. On success it clears
 * the stored last-reset time, hides the progress bar on the main thread, posts closePageFlag and
 * calls the handler. On failure it parses the error body with Gson and posts either an error code
 * to showError or an AuthError to tempPasswordError. The code text in showError is later mapped to
 * readable strings by generateErrorMessage and generateErrorTitle.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsVisibility
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.response.ChangePasswordResponse
import org.kp.mdk.kpconsumerauth.model.response.TempPasswordErrorResponse
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl

internal class ChangePasswordViewModel : ViewModel() {
    /**
     * Fetched lazily from the application-context component inside each request when still unset,
     * so a repository assigned beforehand is kept.
     */
    internal lateinit var changePasswordRepository: ChangePasswordRepository
    /**
     * Last parsed change-password error body; it is overwritten only when a new body parses, so it
     * can hold an earlier call's data.
     */
    internal var changePasswordResponse: ChangePasswordResponse? = null
    internal var tempPasswordResponse: TempPasswordErrorResponse? = null
    internal val closePageFlag = MutableLiveData<Boolean>()
    /**
     * Holds code text such as UNRECOVERABLE_CHANGE_PASSWORD_ERROR or a server code joined to its
     * message, the forms that generateErrorMessage and generateErrorTitle search with contains.
     */
    internal val showError = MutableLiveData<String>()
    internal val oldPasswordError = MutableLiveData<ChangePasswordErrorType?>()
    var newPasswordError = MutableLiveData<ChangePasswordErrorType?>()
    var retypePasswordError = MutableLiveData<ChangePasswordErrorType?>()
    var tempPasswordError = MutableLiveData<AuthError?>()
    /**
     * Must be assigned before any request finishes, because both the success paths and the 401
     * path call it.
     */
    internal lateinit var changePasswordHandler: ChangePasswordHandler
    /**
     * These three fields, unlike the method parameters, are what
     * checkOldPasswordAgainstEnteredPasswords compares, so callers must store the typed text here
     * first.
     */
    internal var originalPassword: String? = null
    internal var newPassword: String? = null
    internal var retypePassword: String? = null
    internal var accessToken: String? = null
    /**
     * Both lateinit values are read inside the IO coroutine, so they must be set before
     * tempPassword or changePassword runs.
     */
    internal lateinit var clientInfo: ClientInfo
    internal lateinit var changePasswordEnv: ChangePasswordEnv
    internal var originalPasswordAttempted: Boolean = false
    internal var newPasswordAttempted: Boolean = false
    internal var retypePasswordAttempted: Boolean = false
    /**
     * Every request goes through this executor's launchIO, so a different Executor can be assigned
     * to change how the coroutines are started.
     */
    internal var executor: Executor = ExecutorImpl()

    /**
     * Uses synchronous value assignment, so every LiveData already holds its default when the
     * ViewModel is created; an empty showError is the same result generateErrorMessage gives for
     * unknown codes.
     */
    init {
        closePageFlag.value = false
        showError.value = ""
        oldPasswordError.value = null
        newPasswordError.value = null
        retypePasswordError.value = null
        tempPasswordError.value = null
    }

    internal fun processChangePasswordResponseFailure(
        response: NetworkResponse,
        context: Context
    ) {
        val kaiserDeviceLog = DaggerWrapper.getComponent(context).kaiserDeviceLog

        // A missing body or a failed parse leaves changePasswordResponse at its previous value,
        // and the status branches below still read it.
        response.getResponse()?.let {
            try {
                changePasswordResponse =
                    Gson().fromJson(it, ChangePasswordResponse::class.java)
            } catch (exception: Exception) {
                kaiserDeviceLog?.e(
                    ChangePasswordViewModel::class.java.name,
                    "Json mapping error."
                )
            }
        }

        when (response.getHTTPStatusCode()) {
            400 -> {
                // Only the first entry of errors is read.
                val changePasswordError =
                    changePasswordResponse?.errors?.get(0)?.code
                val surgeFailureErrorMessage =
                    changePasswordResponse?.errors?.get(0)?.message
                // Kotlin's nullable String plus turns a missing code or message into the text
                // "null", so a value is always posted here; for example code INVALID_PASSWORD with
                // message "exceeds maximum allowed length" posts "INVALID_PASSWORDexceeds maximum
                // allowed length", which generateErrorMessage maps to the too-long text.
                updateErrorResponse(changePasswordError.plus(surgeFailureErrorMessage))
            }
            // A 401 both shows the generic error and reports an AuthError to the handler; other
            // non-400 statuses only show the generic error.
            401 -> {
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
                changePasswordHandler.onFailure(
                    buildAuthError(changePasswordResponse)
                )
            }
            else -> {
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
    }

    /**
     * A null argument posts nothing. postValue lets the IO coroutine call this, and LiveData
     * delivers only the last of several posts made before the main thread runs.
     */
    internal fun updateErrorResponse(string: String?) {
        string?.let {
            showError.postValue(it)
        }
    }

    private fun processTempPasswordResponseFailure(
        response: NetworkResponse,
        context: Context
    ) {
        val kaiserDeviceLog = DaggerWrapper.getComponent(context).kaiserDeviceLog
        response.getResponse()?.let {
            try {
                tempPasswordResponse = Gson().fromJson(
                    it,
                    TempPasswordErrorResponse::class.java
                )
            } catch (exception: JsonSyntaxException) {
                kaiserDeviceLog?.e(ChangePasswordViewModel::class.java.name, "Json mapping error.")
                // After a parse failure the status branch below still runs, so a non-400 status
                // posts the same code a second time.
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
        when (response.getHTTPStatusCode()) {
            400 -> {
                // Only the first detail is used. A 400 without a parsed body or without details
                // posts nothing.
                val errorValue = tempPasswordResponse?.details?.get(0)
                errorValue?.let {
                    val authError = AuthError(
                        it.code,
                        context.getString(R.string.kpca_error),
                        it.userMessage
                    )
                    tempPasswordError.postValue(authError)

                    // The analytics entry gets a copy with its own title, so the AuthError already
                    // posted keeps the localized error title.
                    val authErrorToPass = authError.copy()
                    authErrorToPass.title = "Temporary Password"
                    DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
                        context,
                        authErrorToPass.code,
                        authErrorToPass.title,
                        authErrorToPass.description,
                    )
                }
            }
            else -> {
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
    }

    /**
     * Same request flow as changePassword, but it authenticates with a username and the old
     * password instead of an access token, and on success it also stores the new password for
     * autofill.
     */
    fun tempPassword(
        context: Context,
        usernameForTempPassword: String,
        originalPassword: String,
        newPassword: String,
    ) {
        executor.launchIO {
            if (!this@ChangePasswordViewModel::changePasswordRepository.isInitialized) {

                changePasswordRepository = DaggerWrapper.getComponent(
                    context.applicationContext
                ).changePasswordRepository
            }

            // Returns the tracing header value sent with the request and an optional timing
            // object. The timing is started just before the request and stopped in whichever
            // branch the result takes.
            val (requestTracingHeaderValue, webRequestTiming)
                    = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)

            webRequestTiming?.startWebRequestTiming()

            val response = changePasswordRepository.tempPasswordRequest(
                usernameForTempPassword,
                originalPassword,
                newPassword,
                changePasswordEnv,
                clientInfo, requestTracingHeaderValue
            )
            // A null response skips both branches, so no LiveData, progress bar or handler is
            // touched.
            response?.let {

                if (it.wasSuccessful()) {
                    webRequestTiming?.let { it2 ->
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                            it2,
                            changePasswordEnv.apiURL,
                            it.getHTTPStatusCode(),
                            true
                        )
                    }

                    DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                        context, "Temporary Password Succeeded", null, KPAnalytics.EventType.VIEW
                    )
                    // Keeps the new password on the session controller so later sign-in screens
                    // can fill it in.
                    DaggerWrapper.getComponent(context).sessionController.autoFillChangedPassword =
                        newPassword

                    clearPasswordLastChangedValue(context)
                    // The progress bar is UI, so it is hidden on the main dispatcher. withContext
                    // suspends until it is done, and only then are the close flag and handler
                    // reached.
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    closePageFlag.postValue(true)
                    // Runs on the IO coroutine, not the main thread.
                    changePasswordHandler.onSuccess()
                } else if (!it.wasSuccessful()) {
                    webRequestTiming?.let { it2 ->
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                            it2,
                            changePasswordEnv.apiURL,
                            it.getHTTPStatusCode(),
                            false
                        )
                    }
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    // Runs after the progress bar is hidden, so error posts arrive once the
                    // spinner is gone.
                    processTempPasswordResponseFailure(it, context)
                }
            }
        }
    }

    /**
     * Each field prefers the first error entry and falls back to top-level fields: code, then
     * httpCode, then "Unknown Error Code". The message falls back to httpMessage, and the third
     * value falls back to moreInformation. A null response yields code "Unknown Error Code" with
     * two null values.
     */
    internal fun buildAuthError(changePasswordResponse: ChangePasswordResponse?) =
        AuthError(
            changePasswordResponse?.errors?.get(0)?.code
                ?: changePasswordResponse?.httpCode
                ?: "Unknown Error Code",
            changePasswordResponse?.errors?.get(0)?.message
                ?: changePasswordResponse?.httpMessage,
            changePasswordResponse?.errors?.get(0)?.system
                ?: changePasswordResponse?.moreInformation
        )

    /**
     * Authenticated variant: the access token replaces the username, and failures go through
     * processChangePasswordResponseFailure, which posts code text rather than an AuthError.
     */
    internal fun changePassword(
        context: Context,
        accessToken: String,
        originalPassword: String,
        newPassword: String
    ) {
        executor.launchIO {
            if (!this@ChangePasswordViewModel::changePasswordRepository.isInitialized) {

                changePasswordRepository = DaggerWrapper.getComponent(
                    context.applicationContext
                ).changePasswordRepository
            }

            val (requestTracingHeaderValue, webRequestTiming)
                    = DaggerWrapper.getComponent(context).libUtil.getTagAndTiming(context)

            webRequestTiming?.startWebRequestTiming()

            val response = changePasswordRepository.changePasswordRequest(
                originalPassword,
                newPassword,
                accessToken,
                changePasswordEnv,
                clientInfo, requestTracingHeaderValue
            )
            response?.let {

                if (it.wasSuccessful()) {
                    webRequestTiming?.let { it2 ->
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                            it2,
                            changePasswordEnv.apiURL,
                            it.getHTTPStatusCode(),
                            true
                        )
                    }

                    DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                        context, "Change Password Succeeded", null, KPAnalytics.EventType.VIEW
                    )
                    // Resets the stored last-reset time before the page is told to close.
                    clearPasswordLastChangedValue(context)
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    closePageFlag.postValue(true)
                    changePasswordHandler.onSuccess()
                } else if (!it.wasSuccessful()) {
                    webRequestTiming?.let { it2 ->
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(
                            it2,
                            changePasswordEnv.apiURL,
                            it.getHTTPStatusCode(),
                            false
                        )
                    }
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    processChangePasswordResponseFailure(it, context)
                }
            }
        }
    }

    /**
     * The try covers only the preference write. The log lookup above it runs outside the catch,
     * and a null log is skipped by the safe call.
     */
    internal fun clearPasswordLastChangedValue(context: Context) {
        val kaiserDeviceLog = DaggerWrapper.getComponent(context).kaiserDeviceLog
        try {
            DaggerWrapper.getComponent(context).preferenceController.setKPLastPasswordResetDateTime(
                null
            )
        } catch (exception: UninitializedPropertyAccessException) {
            kaiserDeviceLog?.e(
                "Change Password", "Dagger Wrapper not Initialized"
            )
        }
    }

    /**
     * Builds accessibility text by inserting the localized show or hide word into the per-field
     * template; for example NEW with HIDE formats the new-password template with the hide string.
     * Both when blocks are exhaustive over the enums, so a new enum value fails to compile until
     * it is handled.
     */
    internal fun getEndIconContentDescription(
        context: Context,
        iconType: ChangePasswordEndIconsType,
        visibility: ChangePasswordEndIconsVisibility
    ): String {
        val visibilityString = when (visibility) {
            ChangePasswordEndIconsVisibility.SHOW -> context.getString(R.string.kpca_show)
            ChangePasswordEndIconsVisibility.HIDE -> context.getString(R.string.kpca_hide)
        }
        return when (iconType) {
            ChangePasswordEndIconsType.ORIGINAL -> context.getString(
                R.string.kpca_change_password_current_pw_icon,
                visibilityString
            )
            ChangePasswordEndIconsType.NEW -> context.getString(
                R.string.kpca_change_password_new_pw_icon,
                visibilityString
            )
            ChangePasswordEndIconsType.RETYPE -> context.getString(
                R.string.kpca_change_password_retype_pw_icon,
                visibilityString
            )
        }
    }

    /**
     * Exhaustive mapping from each local validation error to its localized message.
     */
    internal fun setErrorMessage(
        error: ChangePasswordErrorType,
        context: Context
    ): String =
        when (error) {
            ChangePasswordErrorType.NOT_VALID_PASSWORD -> context.getString(R.string.kpca_change_password_error_not_valid)
            ChangePasswordErrorType.MATCHES_OLD_PASSWORD -> context.getString(R.string.kpca_change_password_error_matches_old_pw)
            ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH -> context.getString(
                R.string.kpca_change_password_error_must_match
            )
            ChangePasswordErrorType.EMPTY_PASSWORD -> context.getString(R.string.kpca_change_password_error_empty_field)
        }

    // At least 8 characters, no spaces, at least one letter and at least one digit or allowed symbol
    internal fun checkIfPWMeetsRequirements(password: String): ChangePasswordErrorType? {
        // Pattern.matches must match the whole string. "abcdefg1" passes and returns null.
        // "abcdefgh" fails because it has no digit or listed symbol. "abc 1234" fails because the
        // lookahead rejects spaces. "abcdef,1" fails because a comma is outside the allowed set.
        return if (Pattern.matches(
                "^(?!.* )(?=.*?[A-Za-z])(?=.*?([0-9~!@#\\\$%\\^\\&\\*\\(\\)/_\\+<>\\.\\?=\\-]))[0-9A-Za-z~!@#\\\$%\\^\\&\\*\\(\\)/_\\+<>\\. \\?=\\-]{8,}\$",
                password
            )
        ) null
            else ChangePasswordErrorType.NOT_VALID_PASSWORD
        }

    /**
     * The inner return leaves the function directly. A null originalPassword gives null, and a
     * null newPassword never equals a non-null original, so it also gives null.
     */
    internal fun checkOldPasswordAgainstEnteredPasswords(): ChangePasswordErrorType? {
        return originalPassword?.let {
            return if (it == newPassword)
                ChangePasswordErrorType.MATCHES_OLD_PASSWORD else null
        }
    }

    /**
     * Exact, case-sensitive comparison; "Pass1234" against "pass1234" gives
     * NEW_PASSWORD_AND_RETYPE_DONT_MATCH.
     */
    internal fun newPWMatchesRetypePWCheck(newPassword: String, retryPassword: String)
            : ChangePasswordErrorType? {
        return if (newPassword == retryPassword)
            null
        else ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH
    }

    // Returns the error with the strictly higher priority; on a tie the second one wins
    internal fun getHigherPriorityError(
        error1: ChangePasswordErrorType?, error2: ChangePasswordErrorType?
    ): ChangePasswordErrorType? =
        error1?.let {
            // Null handling: if error1 is null the elvis returns error2, if error2 is null error1
            // wins, and if both are null the result is null.
            return if (error2 == null || error1.priority > error2.priority) error1 else error2
        } ?: error2

    /**
     * Branches are tested top to bottom with contains, so the first substring found wins. A code
     * holding both REQUEST_FAILED and INVALID_PASSWORD gives the wrong-current-password text. Any
     * unmatched code, including the empty initial value, returns "".
     */
    internal fun generateErrorMessage(context: Context, code: String): String {
        return when {
            code.contains("REQUEST_FAILED") -> {
                context.getString(R.string.kpca_change_password_error_wrong_current_password)
            }
            code.contains("INVALID_PASSWORD") -> {
                when {
                    // These checks search the server message joined to the code at the 400 branch,
                    // so they depend on the exact server wording.
                    code.contains("The provided password was found in another attribute in the user entry") -> {
                       context.getString(R.string.kpca_change_password_error_too_easy)
                    }
                    code.contains("commonly-used passwords") -> {
                        context.getString(R.string.kpca_change_password_error_too_easy)
                    }
                    code.contains("maximum allowed length") -> {
                        context.getString(R.string.kpca_change_password_error_too_long)
                    }
                    else -> {
                        context.getString(R.string.kpca_change_password_error_invalid_new_password)
                    }
                }
            }
            code.contains("PASSWORD_REUSE") -> {
                context.getString(R.string.kpca_change_password_error_reused_password)
            }
            // This code and the unrecoverable code share the same message and, in
            // generateErrorTitle, the same general-service title.
            code.contains("ORG_CIAM_SYS_E_01001") -> {
                context.getString(R.string.kpca_change_password_error_something_went_wrong)
            }
            code.contains("UNRECOVERABLE_CHANGE_PASSWORD_ERROR") -> {
                context.getString(R.string.kpca_change_password_error_something_went_wrong)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Every other code, including "", gets the change-password title, even where
     * generateErrorMessage returns an empty message.
     */
    internal fun generateErrorTitle(context: Context, code: String): String {
        return when {
            code.contains("UNRECOVERABLE_CHANGE_PASSWORD_ERROR") -> {
                context.getString(R.string.kpca_error_general_service)
            }
            code.contains("ORG_CIAM_SYS_E_01001") -> {
                context.getString(R.string.kpca_error_general_service)
            }
            else -> {
                context.getString(R.string.kpca_change_password_error_title)
            }
        }
    }
}
