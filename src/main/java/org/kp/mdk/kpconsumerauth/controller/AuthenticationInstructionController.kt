package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

import com.google.gson.GsonBuilder

import org.json.JSONObject
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.NativeAuthenticationFlowHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.ui.NativeMFAPasscodeConfirmationFragment
import org.kp.mdk.kpconsumerauth.ui.NativeMFASelectionFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.Constants
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.MDKCodeVerifierEmptyException
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Orchestrates the network call sequence of the native authentication flow
 * and controls the handling of the UI screens that are displayed if needed.
 *
 */
class AuthenticationInstructionController(
    internal val context: Context,
    private val authRepository: AuthRepository,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val executor: Executor,
    private val networkUtils: NetworkUtils,
    private val deviceLog: KaiserDeviceLog?
) {
    /**
     * Empty until a redirect supplies a flow id, and most steps check for that.
     */
    internal var flowID = ""
    internal var authCode = ""
    internal var mInstruction = Instruction.GET_FLOW_ID
    private val TAG = AuthenticationInstructionController::class.java.simpleName
    private val ONE = 1
    /**
     * Set to false by the first unreadable token response.
     */
    internal var shouldRetry = true
    private val DYNATRACE_LOGGING_ARROW = " ->"
    private val DYNATRACE_LAST_INSTRUCTION = " <- After INVALID_ACTION_ID Current State."
    internal var authResult: Result<Tokens, AuthError>? = null
    internal lateinit var nativeAuthFlowHandler: NativeAuthenticationFlowHandler
    internal var sessionController = DaggerWrapper.getComponent(context).sessionController
    internal var tokens : Tokens? = null
    internal var instructionHistory : String = ""
    internal var userMessage : String? = null
    internal lateinit var targetList: List<MFAConfig>

    /**
     * Callbacks from the MFA screens re-enter the instruction chain.
     */
    internal val mFAHandler = object : MfaFlowHandler {

        override suspend fun onCodeAccepted() {
            handleInstruction(instruction = Instruction.MFA_COMPLETED)
            DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                context,
                "mobileapp:2fa-interrupt:verify-identity:success",
                null,
                KPAnalytics.EventType.VIEW
            )
        }

        override suspend fun onOtpFailure(error: AuthError) {
            configureErrorHandling(error)
            // configureErrorHandling has set mInstruction to VALIDATION_ERROR, so this call
            // delivers the OTP error.
            handleInstruction(instruction = mInstruction)
        }
    }

    internal val mChangePasswordHandler = object : ChangePasswordHandler {
        override fun onCanceled() {
            ProgressHandler.hideProgressBar()
        }

        override fun onFailure(authError: AuthError) {
            configureErrorHandling(authError)
            executor.launchIO {
                processError()
            }
        }

        override fun onSuccess() {
            // onSuccess is not a suspend function, so the suspend handleInstruction is launched on
            // the IO executor.
            executor.launchIO {
                handleInstruction(instruction = Instruction.SUCCESSFUL_PASSWORD_CHANGE)
            }
        }
    }

    /**
     * Hides the progress bar, reports the history and delivers authResult if one was stored.
     */
    private suspend fun processError(){
        ProgressHandler.hideProgressBar()
        reportAuthHistory()
        authResult?.let { nativeAuthFlowHandler.authenticationFlowResult(it) }
    }

    private suspend fun requireNetwork(block: suspend () -> Unit){
        if(networkUtils.isNetworkAvailable()) {
            block()
        } else {
            configureErrorHandling(networkUtils.createNoNetworkAuthError())
            processError()
        }
    }

    /**
    * <p>Add instruction step to history log to report in analytics.</p>
    *
    * @param instruction the current [Instruction]
    */
    internal fun updateInstructionHistory(instruction: Instruction, lastInChain: Boolean = false) {
        // For example, GET_FLOW_ID then GET_CURRENT_STATE gives "GET_FLOW_ID ->GET_CURRENT_STATE
        // ->". A closing MFA_FAILED appends "MFA_FAILED <- After INVALID_ACTION_ID Current
        // State.". Nothing in this class clears the history.
        instructionHistory += instruction.name + if(!lastInChain) DYNATRACE_LOGGING_ARROW else DYNATRACE_LAST_INSTRUCTION
    }

    /**
     * <p>Convert the device values parsed from the response to [MFAConfig] objects</p>
     *
     * @param list a list of [MFAConfig.DeviceValuesFromJSon] data classes
     * @return a list of [MFAConfig] data classes
     */
    internal fun convertDataClasses(list: List<MFAConfig.DeviceValuesFromJSon>) : List<MFAConfig> {
        val listOfDataClassesToReturn = mutableListOf<MFAConfig>()

        list.forEach {
            val target = it.target
            // The JSON type is uppercased, so "sms" matches SMS. Any name with no matching
            // constant makes valueOf throw IllegalArgumentException, and this runs outside
            // parseMFAInfo's try.
            val type = MFAConfig.MFAType.valueOf(it.type.uppercase())
            val id = it.id
            listOfDataClassesToReturn.add(MFAConfig(target, type, id))
        }

        return listOfDataClassesToReturn
    }

    /**
     * <p>If the Http response was a redirect grab the value we need and return the information</p>
     *
     * @param response the result of the network call which expected a redirect
     * @param parameter the string to use Regex on to return just the value we need
     * @return the grouping from the regex
     */
    internal fun fetchRedirectValue(response: NetworkResponse?, parameter : String) : String? {
        // Only the first Location header is read. A null response or a missing header yields null.
        val location : String? = response?.headers?.get("Location")?.first()

        // Lookbehind keeps only the value after "parameter=" up to the next '&'. For example, a
        // Location of ".../resume?code=xyz&state=1" with parameter "code" yields "xyz".
        val pattern = "(?<=$parameter=)[^&]*"
        val regex: Regex = Regex(pattern)
        val matchResult: MatchResult? = location?.let { regex.find(it) }
        return matchResult?.value
    }

    /**
     * <p>Start by converting the response to a String, and
     * pull the word associated with key "status", then take this status and convert it to an [Instruction] Enum</p>
     *
     * @param response the result of the network call which expected a status value
     */
    internal fun getStateFromResponse(response: NetworkResponse) {
        // A body that is not JSON, has no "status", has a non-String status, or has a status with
        // no matching Instruction name lands in the catch. That gives a generic sign-in error and
        // the VALIDATION_ERROR step.
        try {
            if (response.wasSuccessful()) {
                val result = JSONObject(response.response)
                val status = result.get("status") as String
                mInstruction = Instruction.valueOf(status)
                if (mInstruction == Instruction.MFA_FAILED) {
                    // The user message is kept only for MFA_FAILED, where it selects the lockout
                    // error.
                    userMessage = StringUtils.getUserMessage(response)
                }
            } else {
                // The current mInstruction, which is the step that made the call, gives the error
                // its context.
                configureErrorHandling(errorBuilder.getAuthError(response, mInstruction))
            }
        } catch (ex : Exception) {
            configureErrorHandling(errorBuilder.generateGenericSignInError())
        }
    }

    /**
    * Entry point for the native authentication process.
    *
    * <p>Once control is passed to the AuthenticationInstructionController, the AuthenticationInstructionController
    * will handle the process of user info collection and start the chain of network calls
    * Depending on where in the chain a login check is, the goal is to get to an instruction step of SUCCESS
    * If an instruction step is not SUCCESS, instruction steps will be followed till we get there,
    * if we're unable to remediate the situation we would return an AuthError with specific information,
    * else a Tokens object.</p>
    */
    suspend fun handleInstruction(userName : String? = null, password : String? = null, instruction: Instruction) {
        // Every recursive step passes through here, so the network is checked again before each
        // one.
        requireNetwork {
            updateInstructionHistory(instruction)
            when (instruction) {

                // With credentials, obtainFlowIdOrError continues the chain itself into
                // GET_CURRENT_STATE, so this branch must return rather than handle another step.
                // Without credentials only the flow id is fetched, and no further step runs here
                // on success.
                Instruction.GET_FLOW_ID -> {
                    // If early in the process we have a form passed in userName and password, they will be verified here.
                    if (!userName.isNullOrEmpty() && !password.isNullOrEmpty()) {
                        val obtainedFlowIdOrError = obtainFlowIdOrError(userName, password)
                        if (obtainedFlowIdOrError != null) {
                            configureErrorHandling(obtainedFlowIdOrError)
                            handleInstruction(instruction = mInstruction)
                        }
                        return@requireNetwork
                    } else {
                        val obtainedFlowIdOrError = obtainNewFlowID()
                        if (obtainedFlowIdOrError != null) {
                            configureErrorHandling(obtainedFlowIdOrError)
                            handleInstruction(instruction = mInstruction)
                        }
                    }
                }

                Instruction.GET_CURRENT_STATE -> {
                    val getCurrentStateNetworkResponse = authRepository.getCurrentState(flowID)
                    if (getCurrentStateNetworkResponse.wasSuccessful()) {
                        getStateFromResponse(getCurrentStateNetworkResponse)
                        // The credentials are passed along so that USERNAME_PASSWORD_REQUIRED can
                        // use them.
                        handleInstruction(userName, password, instruction = mInstruction)
                    } else {
                        val error = errorBuilder.getAuthError(getCurrentStateNetworkResponse, Instruction.GET_CURRENT_STATE)
                        configureErrorHandling(error)
                        // configureErrorHandling has just set mInstruction to VALIDATION_ERROR, so
                        // this call reports the error.
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.USERNAME_PASSWORD_REQUIRED -> {
                    if (!userName.isNullOrEmpty() && !password.isNullOrEmpty()) {
                        val validateUserNamePasswordOnSignIn = validateUserNameAndPassword(userName, password)
                        if (validateUserNamePasswordOnSignIn != null) {
                            configureErrorHandling(validateUserNamePasswordOnSignIn)
                        }
                    } else {
                        configureErrorHandling(errorBuilder.generateGenericSignInError())
                    }
                    // mInstruction is now either the state from the credentials response or
                    // VALIDATION_ERROR.
                    handleInstruction(userName, password, instruction = mInstruction)
                }

                Instruction.DEVICE_PROFILE_REQUIRED -> {
                    val sendDeviceProfileOrError = sendDeviceProfile()
                    if (sendDeviceProfileOrError != null) {
                        configureErrorHandling(sendDeviceProfileOrError)
                    }
                    handleInstruction(instruction = mInstruction)
                }

                Instruction.RESUME -> {
                    val processResumeOrError = processResumeState()
                    if (processResumeOrError != null) {
                        configureErrorHandling(processResumeOrError)
                    }
                    handleInstruction(instruction = mInstruction)
                }

                Instruction.GET_TOKENS -> {
                    val tokenOrError = requestTokens()
                    if (tokenOrError != null) {
                        configureErrorHandling(tokenOrError)
                    }
                    handleInstruction(instruction = mInstruction)
                }

                // The state is queried again so the step that followed the invalid action is
                // logged as the end of the chain. The history is reported before the flow
                // continues.
                Instruction.INVALID_ACTION_ID -> {
                    if (flowID.isNotEmpty()) {
                        val getCurrentStateNetworkResponse = authRepository.getCurrentState(flowID)
                        // A failed response here goes through configureErrorHandling, so the
                        // recursion below lands on VALIDATION_ERROR.
                        getStateFromResponse(getCurrentStateNetworkResponse)
                        updateInstructionHistory(mInstruction, true)
                        reportAuthHistory()
                        handleInstruction(instruction = mInstruction)
                    } else {
                        // Without a flow there is no state to query again, so the step ends by
                        // delivering a generic system error.
                        updateInstructionHistory(mInstruction, true)
                        authResult = Err(errorBuilder.generateGenericSystemError())
                        processError()
                    }
                }

                Instruction.AUTHENTICATION_REQUIRED -> {
                    val mFAConfigOrError = mFAFlowStart()
                    if (mFAConfigOrError != null) {
                        configureErrorHandling(mFAConfigOrError)
                        handleInstruction(instruction = mInstruction)
                    }
                }

                // targetList is lateinit and is set by mFAFlowStart. Reaching this step before a
                // successful device parse throws UninitializedPropertyAccessException. From here
                // the flow resumes only through the mFAHandler callbacks.
                Instruction.DEVICE_SELECTION_REQUIRED -> {
                        executor.launchMain {
                            ProgressHandler.hideProgressBar()
                            val mNativeMfaSelectionFragment = NativeMFASelectionFragment.newInstance(targetList, mFAHandler, flowID)
                            sessionController.fragmentHelper.showAndAddToBackStackFragment(mNativeMfaSelectionFragment)
                        }
                }

                // The case where we want to send an OTP to a device the user has.
                Instruction.OTP_REQUIRED -> {
                    val otpRequestOrError = processOTPRequest()
                    if (otpRequestOrError != null) {
                        configureErrorHandling(otpRequestOrError)
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.MFA_COMPLETED -> {
                    val completedOrError = mFaCompletedRequest()
                    if (completedOrError != null) {
                        configureErrorHandling(completedOrError)
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.MFA_FAILED -> {
                    updateInstructionHistory(mInstruction, true)
                    reportAuthHistory()
                    // userMessage is a mutable property, so it cannot be smart-cast, and !! relies
                    // on the null check just before it.
                    val errorFromInstructionFailed = if (userMessage != null) errorBuilder.generateNativeMFALockedOutWithUserMessage(userMessage!!) else null
                    val error = errorFromInstructionFailed ?: errorBuilder.generateGenericSystemError()
                    authResult = Err(error)
                    authResult?.let { nativeAuthFlowHandler.authenticationFlowResult(it) }
                }
                // The flow continues through mChangePasswordHandler. A successful change leads to
                // SUCCESSFUL_PASSWORD_CHANGE, which only hides the progress bar.
                Instruction.MUST_CHANGE_PASSWORD -> {
                    showTemporaryPassword(userName)
                }
                Instruction.SUCCESSFUL_PASSWORD_CHANGE -> ProgressHandler.hideProgressBar()

                // tokens is set only by handleSuccessfulTokenResponse. If it is still null, no
                // result is delivered.
                Instruction.SUCCESS -> {
                    reportAuthHistory()
                    tokens?.let {
                        authResult = Success(it)
                        // The cast is needed because authResult is a var property, which Kotlin
                        // will not smart-cast after the assignment above.
                        nativeAuthFlowHandler.authenticationFlowResult(authResult as Result<Tokens, AuthError>)
                    }
                }

                Instruction.VALIDATION_ERROR -> {
                    ProgressHandler.hideProgressBar()
                    reportAuthHistory()
                    authResult?.let { nativeAuthFlowHandler.authenticationFlowResult(it)}
                }

                else -> {}
            }

        }

    }

    /**
     * <p>Store the error as the failed result, if there is one, and move on to the validation error step</p>
     *
     * @param error the [AuthError] to report, or null to keep the current result
     */
    internal fun configureErrorHandling(error: AuthError?) {
        if (error != null) {
            authResult = Err(error)
        }

        // The step always becomes VALIDATION_ERROR, even when error is null. In that case the
        // earlier authResult, possibly null, is what gets reported.
        mInstruction = Instruction.VALIDATION_ERROR
    }



    /**
     * <p>If there was a successful response, pull the tokens out from the response</p>
     *
     * @param tokenResponse the response from the network call to get tokens
     * @return [AuthError] if the tokens are incomplete or the parsing fails again, null if successful or resume is to be tried
     */
    internal fun handleSuccessfulTokenResponse(tokenResponse: NetworkResponse) : AuthError? {
        return try {
            // Gson leaves absent fields null, so a partial body fails the three-token check below.
            // A malformed body throws and goes to the retry logic.
            tokens = GsonBuilder().create().fromJson(tokenResponse.response, Tokens::class.java)

            if (!tokens?.idToken.isNullOrEmpty() && !tokens?.refreshToken.isNullOrEmpty() &&  !tokens?.accessToken.isNullOrEmpty()) {
                deviceLog?.d(TAG,"tokens successfully retrieved")
                mInstruction = Instruction.SUCCESS
                    null
            } else {
                errorBuilder.getAuthError(tokenResponse, Instruction.GET_TOKENS)
            }
        } catch (exception: Exception) {
            // Only one retry is allowed: the first unreadable token body sends the flow back to
            // RESUME, which then asks getAuthZCode instead of getAuthCode because shouldRetry is
            // now false. A second failure gives a generic system error, and nothing in this class
            // sets shouldRetry back to true.
            if (shouldRetry) {
                shouldRetry = false
                mInstruction = Instruction.RESUME
                null
            } else {
                errorBuilder.generateGenericSystemError()
            }
        }
    }

    /**
     * <p>Whether the network call answered with a redirect (Http 302)</p>
     *
     * @param response the result from the network call
     * @return whether it was the expected result
     */
    internal fun isRedirect(response: NetworkResponse?): Boolean = response?.getHTTPStatusCode() == 302

    /**
    * <p>Start the process of fetching MFA devices available on the account that is signing in.</p>
    *
    * @return an [AuthError] if any of the processes fail, otherwise null
    */
    internal suspend fun mFAFlowStart() : AuthError? {
        // An empty flowID returns null without changing mInstruction, so AUTHENTICATION_REQUIRED
        // ends with no further step.
        if (flowID.isNotEmpty()) {
            val networkResponse = authRepository.getMFAConfiguration(flowID)
            if (networkResponse.wasSuccessful()) {
                // The state is read before the devices. If parsing yields null, targetList keeps
                // its earlier value or stays uninitialized.
                getStateFromResponse(networkResponse)
                val devices = parseMFAInfo(networkResponse)
                if (devices != null) {
                    targetList = devices
                }
                // The next step is handled from inside this call, so null is returned to stop
                // AUTHENTICATION_REQUIRED from recursing a second time.
                handleInstruction(instruction = mInstruction)
                return null
            }
            return errorBuilder.getAuthError(networkResponse, Instruction.AUTHENTICATION_REQUIRED)
        }
        return null
    }

    /**
     * <p>Take the "devices" from the result of the MFA configuration call
     * and convert them to a list of [MFAConfig] objects</p>
     *
     * @param serviceResponse result of the MFA configuration network call
     * @return a list of [MFAConfig] data objects, or null if parsing fails
     */
    internal fun parseMFAInfo(serviceResponse: NetworkResponse) : List<MFAConfig>? {
        var devicesFromResponse : List<MFAConfig.DeviceValuesFromJSon>? = null
        try {
            val response = JSONObject(serviceResponse.response)
            val devices = response.get("devices")
            // "devices" must be a JSON array of device objects. Any parsing failure is swallowed
            // and leads to a null result.
            devicesFromResponse = GsonBuilder().create().fromJson(devices.toString(), Array<MFAConfig.DeviceValuesFromJSon>::class.java).toList()
        } catch (exception: Exception) {}

        return devicesFromResponse?.let { convertDataClasses(it) }
    }

    /**
    * <p>Start the process of sending the MFA OTP information to the user.</p>
     *
    * @return [AuthError] if errors occur, otherwise null
    */
    internal fun processOTPRequest(executorImpl: Executor = ExecutorImpl()
    ) : AuthError? {
        if (flowID.isNotEmpty()) {
            // With exactly one device the passcode screen opens directly. Otherwise the user picks
            // a device first.
            if (targetList.size == ONE) {
                executorImpl.launchMain {
                    val target = targetList[0].target
                    val id = targetList[0].id
                    // The type passed is the type the single device was parsed with.
                    val type = targetList[0].type
                    val nativeMfaFragment = NativeMFAPasscodeConfirmationFragment.newInstance(mFAHandler, target, id, type, flowID)
                    sessionController.fragmentHelper.showAndAddToBackStackFragment(nativeMfaFragment)
                }
            } else {
                executor.launchMain {
                    val mNativeMfaSelectionFragment = NativeMFASelectionFragment.newInstance(targetList, mFAHandler, flowID)
                    // This selection screen is added with a tag, while the
                    // DEVICE_SELECTION_REQUIRED step adds it without one.
                    sessionController.fragmentHelper.showAndAddToBackStackFragmentWithTag(mNativeMfaSelectionFragment, "mfa_selection_fragment")
                }
            }
            return null
        }
        return errorBuilder.generateGenericSystemError()
    }

    /**
     * <p>Retrieve an AuthCode from one of two endpoints and process the response</p>
     *
     * @return [AuthError] if any error in the process, otherwise null
     */
    internal fun processResumeState() : AuthError? {
        if (flowID.isNotEmpty()) {
            // The first attempt uses the flow-bound getAuthCode(flowID). After a token parse
            // failure has cleared shouldRetry, the second attempt uses getAuthZCode() instead.
            val resumeResponse =
                if (shouldRetry) authRepository.getAuthCode(flowID)
                else authRepository.getAuthZCode()
            if (isRedirect(resumeResponse)) {
                authCode = fetchRedirectValue(resumeResponse, "code").orEmpty()
                // orEmpty turns a missing code into "". Both a blank code and a code listed in
                // AUTH_CODE_ERRORS are treated as a failed resume.
                if (authCode.isBlank() || Constants.AUTH_CODE_ERRORS.contains(authCode)) {
                        return errorBuilder.getAuthError(resumeResponse, Instruction.RESUME)
                }
                mInstruction = Instruction.GET_TOKENS
                    return null
            }
            return errorBuilder.getAuthError(resumeResponse, Instruction.RESUME)
        }
        return errorBuilder.generateGenericSignInError()
    }

    /**
     * <p>Using the new KP Analytics report what step the client got to in authentication</p>
     *
     */
    internal fun reportAuthHistory() {
        try {
            // Only UninitializedPropertyAccessException is caught. That failure is logged and does
            // not stop the flow.
            DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                context,
                "Authentication instruction history ",
                instructionHistory,
                KPAnalytics.EventType.VIEW
            )
        } catch(ex: UninitializedPropertyAccessException) {
            deviceLog?.e(TAG, "Unable to report event to Dynatrace")
        }
    }

    /**
     * <p>Request the tokens with the auth code and process the response</p>
     *
     * @return If there is a failure make the failure available else return null
     */
    internal fun requestTokens() : AuthError? {
        if (authCode.isNotEmpty()) {
            return try {
                val tokenRequestResponse = authRepository.getTokens(authCode)
                if (tokenRequestResponse.wasSuccessful()) {
                    handleSuccessfulTokenResponse(tokenRequestResponse)
                } else {
                    errorBuilder.getAuthError(tokenRequestResponse, Instruction.GET_TOKENS)
                }
            } catch (ex: MDKCodeVerifierEmptyException) {
                deviceLog?.e(TAG, "MDKCodeVerifierEmptyException " + ex.message)
                errorBuilder.generateGenericSystemError()
            }
        }

        return errorBuilder.generateGenericSystemError()
    }

    internal suspend fun obtainFlowIdOrError(userName : String?,
                                             password : String?) : AuthError? {
        val obtainNewFlowIdOrNull = obtainNewFlowID()

        if(obtainNewFlowIdOrNull != null) {
            return obtainNewFlowIdOrNull
        }

        handleInstruction(userName, password, Instruction.GET_CURRENT_STATE)
        return null
    }

    /**
     * <p>Start the call to retrieve a flow id and store it from the redirect</p>
     *
     * @return [AuthError] if the call was not a redirect, otherwise null
     */
    internal fun obtainNewFlowID() : AuthError? {
        val flowIdNetworkResponse = authRepository.getFlowId()
        if(isRedirect(flowIdNetworkResponse)) {
            val flowId = fetchRedirectValue(flowIdNetworkResponse, "flowId")

            // A redirect without a flowId leaves flowID unchanged, possibly empty, yet still
            // counts as success. Later steps guard against an empty flowID.
            if (flowId != null) {
                flowID = flowId
            }

            return null
        }

        return errorBuilder.getAuthError(flowIdNetworkResponse, Instruction.GET_FLOW_ID)
    }

    /**
     * <p>Use the flowId to continue the authentication after the MFA process is completed.</p>
     *
     * @return [AuthError] if the request fails, otherwise null
     */
    internal suspend fun mFaCompletedRequest() : AuthError? {
        if (flowID.isNotEmpty()) {
            val completedService = authRepository.continueAuth(flowID)

            if (completedService.wasSuccessful()) {
                getStateFromResponse(completedService)
                // The chain continues from here with the state in the response. Returning null
                // keeps the MFA_COMPLETED branch from recursing again.
                handleInstruction(instruction = mInstruction)
                return null
            } else {
                return errorBuilder.getAuthError(completedService, Instruction.MFA_COMPLETED)
            }
        }
        return null
    }

    /**
     * <p>Send the device profile for the current flow and read the next state from the response</p>
     *
     * @return [AuthError] if the request fails, otherwise null
     */
    internal fun sendDeviceProfile() : AuthError? {
        if (flowID.isNotEmpty()) {
            val deviceProfileResponse = authRepository.sendDeviceProfile(flowID)
            if (deviceProfileResponse.wasSuccessful()) {
                getStateFromResponse(deviceProfileResponse)
                return null
            } else {
                return errorBuilder.getAuthError(deviceProfileResponse, Instruction.DEVICE_PROFILE_REQUIRED)
            }
        }
        return errorBuilder.generateGenericSystemError()
    }

    /**
     * <p>Show the change password screen for a user signed in with a temporary password</p>
     *
     * @param userName the user name of the account
     */
    internal fun showTemporaryPassword(userName: String?) {
        executor.launchMain {
            // For example, a flowID of "abc" gives oAuthApiURL + "/pf-ws/authn/flows/abc".
            val url: String = sessionController.mEnvironmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowID
            val env = ChangePasswordEnv(url, "")
            val session = sessionController.session
            val changePassword = ChangePassword(
                context,
                sessionController.mClientInfo,
                session?.accessToken,
                env
            )
            changePassword.showTemporaryPassword(userName, mChangePasswordHandler)
        }
    }

    /**
     * <p>Send the credentials for the current flow and check the resulting state</p>
     *
     * @param userName the user name entered
     * @param password the password entered
     * @return [AuthError] if the credentials can't be validated, otherwise null
     */
    internal fun validateUserNameAndPassword(userName: String, password: String) : AuthError? {
        // Empty credentials or a missing flow give a generic sign-in error without a network call.
        if (userName.isNotEmpty() && password.isNotEmpty() && flowID.isNotEmpty()) {
            val validateCredsResponse = authRepository.getCredentialsStatus(flowID, userName, password)
            if (validateCredsResponse.wasSuccessful()) {
                getStateFromResponse(validateCredsResponse)
                return when (mInstruction) {
                    // Only these two states are accepted after the credentials are sent. Any other
                    // state from the response is turned into a generic system error, which routes
                    // the flow to VALIDATION_ERROR.
                    Instruction.DEVICE_PROFILE_REQUIRED , Instruction.MUST_CHANGE_PASSWORD -> null
                    else ->  {
                        errorBuilder.generateGenericSystemError()
                    }
                }
            } else {
                return errorBuilder.getAuthError(validateCredsResponse, Instruction.USERNAME_PASSWORD_REQUIRED)
            }
        }
        return errorBuilder.generateGenericSignInError()
    }
}
