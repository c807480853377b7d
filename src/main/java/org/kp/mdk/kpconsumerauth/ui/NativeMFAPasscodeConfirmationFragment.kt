/*
 * Runs the passcode step of an MFA flow, where the user types a code sent to a chosen target and
 * either submits it or asks for a new one. newInstance packs the flow id, target, target id, MFA
 * type and a serializable MfaFlowHandler into arguments; onCreateView reads them back, and
 * onViewCreated pulls all services from DaggerWrapper, so the click handlers only work after both
 * have run. Continue checks the network, shows progress, requires exactly six characters, sends
 * the OTP on an IO coroutine and then hands off to the success, false-success, failure or
 * exception handler. The resend button clears the field and requests a fresh OTP. The handler key
 * is removed from arguments on pause, stop and destroy.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.Kpca2faConfirmPasscodeFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.handler.InternetFailureHandler
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class NativeMFAPasscodeConfirmationFragment : Fragment() {
    /**
     * These four are assigned in onViewCreated; calling handleContinueClicked or
     * handleResendPasscode before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var authRepository: AuthRepository
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var executorImpl: Executor
    internal lateinit var errorBuilder: NativeAuthErrorBuilder

    /**
     * flowId, codeTarget and selectedTargetId are filled in onCreateView from arguments and become
     * empty strings when the argument is missing.
     */
    internal lateinit var flowId: String
    internal lateinit var nativeMfaViewModel: NativeMFAViewModel
    internal lateinit var codeTarget: String
    internal lateinit var selectedTargetId: String
    /**
     * Set in onCreateView and nulled in onDestroy; every use goes through ?. so callbacks that
     * arrive after destroy skip their UI work.
     */
    internal var binding: Kpca2faConfirmPasscodeFragmentBinding? = null
    /**
     * Stays null when the "mfa_type" argument is absent or not an MFAConfig.MFAType.
     */
    internal var selectedTargetType: MFAConfig.MFAType? = null
    private var deviceLog: KaiserDeviceLog? = null
    private val TAG = "NativeMFAPasscodeConfirmationFragment"

    companion object {
        /**
         * Continue only sends the code when the field holds exactly this many characters; five or
         * seven characters go to the alert-dialog branch instead.
         */
        const val PASSCODE_REQUIRED_LENGTH = 6

        /**
         * The bundle keys written here must match the ones read in onCreateView; renaming one side
         * leaves the matching field empty or null.
         */
        fun newInstance(
            handler: MfaFlowHandler,
            codeTarget: String,
            selectedTargetId: String,
            mfaType: MFAConfig.MFAType,
            flowId: String
        ): NativeMFAPasscodeConfirmationFragment {
            val passcodeConfirmationFragment = NativeMFAPasscodeConfirmationFragment()
            val extras = Bundle()
            extras.putString("passcode_target_id", selectedTargetId)
            extras.putString("flowId", flowId)
            extras.putString("passcode_target", codeTarget)
            // The handler travels through the Bundle by serialization, so it must be Serializable
            // to be stored here.
            extras.putSerializable("mfa_flow_handler_serializable",  handler)
            extras.putSerializable("mfa_type",  mfaType)
            passcodeConfirmationFragment.arguments = extras
            return passcodeConfirmationFragment
        }
    }


    internal fun handleContinueClicked() {
        // This anonymous handler is only used to run handleNoInternetLogic directly, which records
        // an error entry with code "-1" and a failure view event.
        val onClickActionUnit = object : InternetFailureHandler() {
            override fun handleNoInternetLogic() {
                DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil
                    .createErrorAnalyticsEntry(this@NativeMFAPasscodeConfirmationFragment.requireContext(), "-1", "MFA", this@NativeMFAPasscodeConfirmationFragment.requireContext().getString(R.string.kpca_error_no_internet_connection))
                DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil
                    .createAnalyticsEntry(this@NativeMFAPasscodeConfirmationFragment.requireContext(), "mobileapp:2fa-interrupt:verify-identity:failure", null, KPAnalytics.EventType.VIEW)
            }
        }
        // When offline, nothing is sent and no progress bar is shown; the user gets the analytics
        // entries and the no-network dialog.
        if(networkUtils.isNetworkAvailable().not())
        {
            onClickActionUnit.handleNoInternetLogic()
            networkUtils.showNoNetworkDialog(requireContext(), null)
        }
        else {
            hideKeyboard()
            ProgressHandler.showProgressBar(this@NativeMFAPasscodeConfirmationFragment.requireContext())
            // If binding is gone the text falls back to "", whose length 0 leads to the else
            // branch, where the binding check then shows nothing.
            val enteredPasscode = binding?.kpca2faPasscodeTextEdittext?.text ?: ""
            if(enteredPasscode.length == PASSCODE_REQUIRED_LENGTH) {
                // The network call runs on IO; each UI follow-up is moved back to the main thread
                // by launchMain, either here or inside processFailedResponse.
                executorImpl.launchIO {
                    try {
                        val otpResponse = authRepository.sendOTP(flowId, enteredPasscode.toString())
                        // A successful response can still carry a user-facing error; the view
                        // model decides, and false routes to processFalseSuccessCase.
                        if (otpResponse.wasSuccessful()) {
                            executorImpl.launchMain {
                                if (nativeMfaViewModel.evaluateResultForUserMessage(otpResponse))
                                    processSuccessResponse()
                                else processFalseSuccessCase()
                            }
                        } else processFailedResponse(otpResponse)
                    } catch (ex: Exception) {
                        processExceptionInProcessingOTP()
                    }
                }
            }
            else {
                binding?.kpca2faPasscodeTextEdittext?.let {
                    nativeMfaViewModel.generateAlertDialog(requireContext()).show(requireActivity().supportFragmentManager, "AlertDialogFragment")
                }
            }
        }
    }

    internal fun handleResendPasscode() {
        if(networkUtils.isNetworkAvailable().not())
            networkUtils.showNoNetworkDialog(requireContext(), null)
        else {
            // Clears the old code before requesting a new one so a stale passcode is not
            // submitted.
            binding?.kpca2faPasscodeTextEdittext?.text?.clear()
            executorImpl.launchIO {
                val result = authRepository.requestOTP(flowId, selectedTargetId)

                if (result.wasSuccessful()) {

                    // Log to analytics
                    DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                        requireContext(),
                        "mobileapp:2fa-interrupt:verify-identity:resend-passcode", null, KPAnalytics.EventType.TAP,
                    )
                    binding?.kpca2faConfirmationContainer?.let {
                        Snackbar.make(it, requireContext().getString(R.string.kpca_2fa_passcode_sent_sb), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // Translate to proper error
                    val error: AuthError =
                        errorBuilder.getAuthError(result, Instruction.OTP_REQUIRED)
                    withContext(Dispatchers.Main) {
                        binding?.kpca2faPasscodeTextEdittext?.let {
                            nativeMfaViewModel.generateAlertDialog(requireContext(), error).show(requireActivity().supportFragmentManager, "AlertDialogFragment")
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        flowId = arguments?.getString("flowId") ?: ""
        codeTarget = arguments?.getString("passcode_target") ?: ""
        selectedTargetId = arguments?.getString("passcode_target_id") ?: ""
        // API 33 and above use the typed getSerializable; older versions cast with as?, so a wrong
        // type gives null and return@let leaves selectedTargetType unchanged.
        arguments?.let {
            selectedTargetType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                "mfa_type",
                MFAConfig.MFAType::class.java
            ) else it.getSerializable("mfa_type") as? MFAConfig.MFAType) ?: return@let
        }
        // The style is applied before inflation so the inflated views resolve their attributes
        // against it.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = Kpca2faConfirmPasscodeFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation on the same instance.
        nativeMfaViewModel = ViewModelProvider(this)[NativeMFAViewModel::class.java]
        val arg = arguments
        // Because onPause, onStop and onDestroy remove this key, a later onCreateView on the same
        // instance keeps whatever handler the view model already holds; the unchecked cast throws
        // ClassCastException if the value is another type.
        if(arg?.containsKey("mfa_flow_handler_serializable") == true)
            nativeMfaViewModel.mfaFlowHandler =  arg.getSerializable("mfa_flow_handler_serializable") as MfaFlowHandler
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onPause() {
        super.onPause()
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onStop() {
        super.onStop()
        arguments?.remove("mfa_flow_handler_serializable")
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Services are fetched first because the click listeners set up below call into them.
        networkUtils = DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).networkUtils
        executorImpl = DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).executor
        authRepository = DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).authRepository
        DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createAnalyticsEntry(
            this@NativeMFAPasscodeConfirmationFragment.requireContext(),
            "mobileapp:2fa-interrupt:verify-identity", null, KPAnalytics.EventType.VIEW,
        )
        errorBuilder = DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).nativeAuthErrorBuilder
        deviceLog = DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).kaiserDeviceLog
        super.onViewCreated(view, savedInstanceState)
        binding?.kpca2faUserChosenContactValueTextview?.text = codeTarget
        // Focus for accessibility is set after the contact text is filled in, so the header is
        // announced on a complete screen.
        setFocusEntryPoint()

        binding?.kpca2faAppbarConfirmation?.setNavigationOnClickListener {
            // Back pops this screen before logging the tap event.
            parentFragmentManager.popBackStack()
            DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "mobileapp:2fa-interrupt:verify-identity:back", null, KPAnalytics.EventType.TAP,
            )
        }

        binding?.kpca2faSendPasscodeButton?.setOnClickListener {
            DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "mobileapp:2fa-interrupt:verify-identity:continue", null, KPAnalytics.EventType.TAP,
            )

            // The continue tap is logged before handleContinueClicked, so it is recorded even when
            // the device is offline or the code is too short.
            handleContinueClicked()
        }
        binding?.kpca2faResendButton?.setOnClickListener {
            handleResendPasscode()
        }
        ProgressHandler.hideProgressBar()
    }

    private fun setFocusEntryPoint() {
        // Only when accessibility is on, after 1000 ms, the app bar is made non-clickable and a
        // focus event is sent both from the view and through the accessibility manager; a
        // NullPointerException, such as from a view gone by then, is swallowed.
        if (AccessibilityUtil.isAccessibilityEnabled(this.requireContext())) {
            // for accessibility semantics: keep a slight delay of accessibility focus on header
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    val appbarLayout = binding?.kpca2faPasscodeAppbarLayout
                    appbarLayout?.let {
                        it.setClickable(false)
                        appbarLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        val accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        accessibilityEvent.setSource(appbarLayout)
                        val accessibilityManager = AccessibilityUtil.getAccessibilityManager(it.context)
                        accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
                    }
                } catch (ex: NullPointerException) {
                }
            }, 1000)
        }
    }

    /**
     * Runs on the main thread. It builds the error from the view model's errorFrom200Response and
     * shows it with parentFragmentManager, unlike the other dialogs, which use the activity's
     * manager.
     */
    internal fun processFalseSuccessCase() {
        ProgressHandler.hideProgressBar()
        val response = nativeMfaViewModel.errorFrom200Response
        val authError = errorBuilder.mFaRequestErrorFactory(response)
        binding?.kpca2faPasscodeTextEdittext?.let {
            nativeMfaViewModel.generateAlertDialog(requireContext(), authError).show(
                parentFragmentManager,
                "AlertDialogFragment"
            )
        }
    }

    /**
     * Posts to the main thread, reports a generic system error to analytics twice (once under
     * "MFA", once under its title) plus a failure view, and then notifies the flow handler.
     */
    internal fun processExceptionInProcessingOTP() {
        // Log failure error state
        executorImpl.launchMain {

            ProgressHandler.hideProgressBar()

            var authError = errorBuilder.generateGenericSystemError()
            try {
                DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createErrorAnalyticsEntry(
                    requireContext(),
                    authError.code,
                    "MFA",
                    authError.description
                )
                DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createErrorAnalyticsEntry(requireContext(), authError.code, authError.title, authError.description)
                DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:verify-identity:failure", null, KPAnalytics.EventType.VIEW,
                )
            }
            catch (ex: Exception) {
                // Analytics failures are only written to the device log, so onOtpFailure below is
                // still called.
                deviceLog?.e(TAG, "Unable to report event to Dynatrace")
            }

            nativeMfaViewModel.mfaFlowHandler?.onOtpFailure(authError)
        }
    }

    private fun showKeyBoard(view: View) {
        // Returns early when detached or finishing, because requireActivity would throw when there
        // is no activity.
        if(activity == null || requireActivity().isFinishing) return
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    private fun processFailedResponse(otpResponse: NetworkResponse) {
        executorImpl.launchMain {
            ProgressHandler.hideProgressBar()
            val authError = errorBuilder.mFaRequestErrorFactory(otpResponse)
            // Missing fields get defaults: a null title becomes the invalid-entry string and a
            // null description becomes the general service error body.
            authError.title = authError.title ?: requireContext().getString(R.string.kpca_error_invalid_entry)
            authError.description = authError.description ?: requireContext().getString(R.string.kpca_general_service_error_body)
            binding?.kpca2faPasscodeTextEdittext?.let {
                nativeMfaViewModel.generateAlertDialog(requireContext(), authError).show(
                    requireActivity().supportFragmentManager,
                    "AlertDialogFragment"
                )
            }
        }
    }

    /**
     * Called on the main thread after the view model accepts the response. It logs success, runs
     * onCodeAccepted on IO and pops the back stack without waiting for that callback; if logging
     * or launching throws, the screen is still popped.
     */
    internal fun processSuccessResponse() {
        try {
            DaggerWrapper.getComponent(this@NativeMFAPasscodeConfirmationFragment.requireContext()).libUtil.createAnalyticsEntry(requireContext(), "MFA Succeeded", null, KPAnalytics.EventType.VIEW)
            executorImpl.launchIO {
                nativeMfaViewModel.mfaFlowHandler?.onCodeAccepted() // Invoke the callback
            }

            // close MFA flow
            parentFragmentManager.popBackStack()
        }
        catch(exception: Exception){
            parentFragmentManager.popBackStack()
        }
    }
}
