/*
 * Lets a user choose whether a one-time passcode goes to an SMS or an email target, then requests
 * that code and opens the confirmation screen. newInstance packs the configs, flowId and handler
 * into arguments. onCreateView unpacks them and hands the handler to the view model, and
 * onViewCreated wires dependencies, observers, radios and buttons. The selected target fields are
 * written by the radio listeners and the SMS observer, then read by requestPassCode. On a continue
 * tap the code is requested on the executor; success opens NativeMFAPasscodeConfirmationFragment
 * with a wrapped handler, and failure logs analytics and calls the handler's onOtpFailure.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.Kpca2faDeviceSelectionFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import java.io.Serializable

internal class NativeMFASelectionFragment : Fragment() {

    /**
     * Set to null in onDestroy; every access goes through safe calls, so late callbacks simply do
     * nothing.
     */
    internal var binding: Kpca2faDeviceSelectionFragmentBinding? = null
    /**
     * An empty list is turned into null in onViewCreated, which skips the whole radio setup in
     * configureInitalViewsBasedOnMFAConfig.
     */
    internal var mfaConfigs: List<MFAConfig>? = null
    internal lateinit var viewModel: NativeMFAViewModel
    /**
     * These four are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var executorImpl: Executor
    internal lateinit var repository: AuthRepository
    internal lateinit var errorBuilder: NativeAuthErrorBuilder
    /**
     * Assigned in onCreateView, falling back to "" when the argument is missing.
     */
    internal lateinit var flowId: String

    /**
     * Stay "" until a config value reaches setChosenTargets or the SMS observer, and
     * requestPassCode sends whatever is here at that moment.
     */
    internal var selectedTargetId: String = ""
    internal var selectedTarget: String = ""
    /**
     * Starts as SMS to match the default checked radio; the SMS observer only copies its values
     * while this is SMS.
     */
    internal var selectedTargetType: MFAConfig.MFAType = MFAConfig.MFAType.SMS

    companion object {

        fun newInstance(mfaConfig: List<MFAConfig>?, handler : MfaFlowHandler, flowId: String): NativeMFASelectionFragment {
            return NativeMFASelectionFragment().apply {
                arguments = Bundle().apply {
                    // The list is cast to Serializable, so a list that isn't Serializable throws
                    // ClassCastException, while null is stored as null.
                    putSerializable("mfa_config", mfaConfig as Serializable?)
                    putString("flowId", flowId)
                    // These keys must match the ones read in onCreateView and removed in onPause,
                    // onStop and onDestroy.
                    putSerializable("mfa_flow_handler_serializable",handler)
                }
            }
        }
    }

    // Ensures the appbar has focus when you enter the fragment if talkback is on
    private fun setFocusEntryPoint() {
        // Set the focus after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Only NullPointerException is caught. The block runs 1000 ms later, so isAdded is
            // checked first because the fragment may be gone by then.
            try {
                // Check if Talkback is enabled
                if (isAdded && AccessibilityUtil.isTalkbackEnabled(requireContext())) {
                    binding?.kpca2faAppbarLayout?.isClickable = false
                    binding?.kpca2faAppbarLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    // On API 30 and up the public constructor is used; older levels use obtain.
                    val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    // A second focus event is sent through the accessibility manager with the app
                    // bar as its source, in addition to the one the view itself sent.
                    event.setSource(binding?.kpca2faAppbarLayout)
                    AccessibilityUtil.getAccessibilityManager(requireContext()).sendAccessibilityEvent(event)
                }
            } catch (e: NullPointerException) {
                // Null pointer exceptions are trapped and ignored
            }
        }, 1000)
    }

    /**
     * Runs the block with the context as receiver only while attached; when detached it is
     * silently skipped rather than throwing.
     */
    internal fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            requireContext().operation()
        }
    }

    internal fun configureButtonBehaviors() {
        binding?.kpca2faAppbarSelection?.setNavigationOnClickListener {
            // popBackStack is asynchronous, so requireContext on the next line still works.
            parentFragmentManager.popBackStack()
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                "mobileapp:2fa-interrupt:getpasscode:back", null,
                type = KPAnalytics.EventType.TAP)
        }

        binding?.kpca2faContinueButton?.setOnClickListener {
            handleContinueClicked()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 33 and up uses the typed getSerializable; older levels use the untyped form. The
        // result is an unchecked cast to List<MFAConfig>?.
        mfaConfigs = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("mfa_config", Serializable::class.java)
            } else {
                it.getSerializable("mfa_config")
            }
        } as List<MFAConfig>?
        flowId = arguments?.getString("flowId") ?: ""
        // The style is applied to the theme before inflation so the inflated views pick it up.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = Kpca2faDeviceSelectionFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model instance survives view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this)[NativeMFAViewModel::class.java]
        // The handler key is removed on pause, stop and destroy. A later onCreateView finds no key
        // and keeps whatever handler the view model already holds.
        if (arguments?.containsKey("mfa_flow_handler_serializable") == true) {
            arguments?.let { args ->
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("mfa_flow_handler_serializable", MfaFlowHandler::class.java)
                } else {
                    args.getSerializable("mfa_flow_handler_serializable") as? MfaFlowHandler
                }
                handler?.let { viewModel.mfaFlowHandler = it }
            }
        }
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

    override fun onResume() {
        super.onResume()
        // Check for talkback enabled and set forced focus
        setFocusEntryPoint()
    }

    override fun onStop() {
        super.onStop()
        arguments?.remove("mfa_flow_handler_serializable")
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Consume touch events so they do not reach the views behind
        // this fragment
        requireView().setOnTouchListener { _, _ ->
            true
        }

        // Each dependency is fetched from the component on every call; they must be set before a
        // continue tap reaches requestPassCode.
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        executorImpl = DaggerWrapper.getComponent(requireContext()).executor
        repository = DaggerWrapper.getComponent(requireContext()).authRepository
        errorBuilder = DaggerWrapper.getComponent(requireContext()).nativeAuthErrorBuilder

        DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(), "mobileapp:2fa-interrupt:getpasscode", null, type = KPAnalytics.EventType.VIEW)

        // Treating an empty list as null means no radios get listeners and no default is checked.
        if (mfaConfigs?.isEmpty() == true) {
            mfaConfigs = null
        }

        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the default SMS check. The SMS observer also fills
        // selectedTargetId and selectedTarget when its value arrives while SMS is chosen.
        setObservers()
        configureInitalViewsBasedOnMFAConfig()
        configureButtonBehaviors()
    }

    internal fun configureInitalViewsBasedOnMFAConfig() {
        // Without configs, the selected fields stay at their defaults and a request would send an
        // empty target id.
        mfaConfigs?.let { configs ->
            viewModel.setMfaTargetText(configs)
            binding?.kpca2faSmsRadio?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    configureTargetId(MFAConfig.MFAType.SMS)
                }
            }
            binding?.kpca2faEmailRadio?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    configureTargetId(MFAConfig.MFAType.EMAIL)
                }
            }
            binding?.kpca2faSmsRadio?.setOnClickListener { _ ->
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                    "mobileapp:2fa-interrupt:getpasscode:",
                    "SMS".lowercase(),
                    type = KPAnalytics.EventType.TAP)
            }
            binding?.kpca2faEmailRadio?.setOnClickListener { _ ->
                DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                    "mobileapp:2fa-interrupt:getpasscode:",
                    "EMAIL".lowercase(),
                    type = KPAnalytics.EventType.TAP)
            }

            // Default to SMS initially checked
            binding?.kpca2faSmsRadio?.isChecked = true
        }
    }

    /**
     * When the chosen LiveData has no value, nothing is written. For example, with SMS id "a"
     * stored and emailConfig empty, picking email keeps "a" and type SMS.
     */
    internal fun configureTargetId(type: MFAConfig.MFAType) {
        when(type) {
            MFAConfig.MFAType.SMS -> viewModel.smsConfig.value?.let { setChosenTargets(it) }
            MFAConfig.MFAType.EMAIL -> viewModel.emailConfig.value?.let { setChosenTargets(it) }
            else -> {}
        }
    }

    internal fun handleContinueClicked() {
        // The progress bar is shown before the network check, so it also appears when the
        // no-network dialog is shown.
        ProgressHandler.showProgressBar(requireContext())
        DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
            "mobileapp:2fa-interrupt:getpasscode:continue", null,
            type = KPAnalytics.EventType.TAP)
        requestPassCode()
    }

    internal fun requestPassCode() {
        val networkUtils = networkUtils
        val context = requireContext()
        // With no network only the dialog is shown; no request is made and no handler is called.
        if(!networkUtils.isNetworkAvailable()) {
            networkUtils.showNoNetworkDialog(context, null)
        } else {
            executorImpl.launchIO {
                // If the view model has no handler, the block does nothing: no request, no
                // navigation, no error callback.
                viewModel.mfaFlowHandler?.let { originalHandler ->
                    // Wraps the original mfaFlowHandler to add custom behavior
                    val newHandler = object : MfaFlowHandler {
                        // Pops the top entry of the activity's back stack only when still
                        // attached, then always delegates to the original handler.
                        override suspend fun onCodeAccepted() {
                            checkIfFragmentAttached {
                                requireActivity().supportFragmentManager.popBackStack()
                            }
                            originalHandler.onCodeAccepted()
                        }

                        override suspend fun onOtpFailure(error: AuthError) {
                            // This calls requireContext without the attachment check, so it throws
                            // if the fragment has been detached by the time the failure arrives.
                            DaggerWrapper.getComponent(requireContext()).libUtil.createErrorAnalyticsEntry(requireContext(),
                                error.code,"MFA",
                                error.description)
                            DaggerWrapper.getComponent(requireContext()).libUtil.createErrorAnalyticsEntry(requireContext(),
                                error.code,error.title,
                                error.description)
                            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                                "mobileapp:2fa-interrupt:verify-identity:failure", null,
                                type = KPAnalytics.EventType.VIEW)
                            originalHandler.onOtpFailure(error)
                        }
                    }

                    // Runs inside launchIO, and the selected fields are read at request time
                    // rather than when continue was tapped.
                    val response = viewModel.requestPassCode(flowId, selectedTargetId, repository)
                    if (response.wasSuccessful()) {
                        // Fragment transactions are switched to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            val fragment = NativeMFAPasscodeConfirmationFragment.newInstance(
                                newHandler, selectedTarget, selectedTargetId, selectedTargetType, flowId
                            )
                            DaggerWrapper.getComponent(requireContext()).sessionController.fragmentHelper
                                .showAndAddToBackStackFragment(fragment)
                        }
                    } else {
                        // Logs the same three analytics entries as the wrapper's onOtpFailure, but
                        // calls the original handler directly, from the launchIO coroutine.
                        val error = errorBuilder.mFaRequestErrorFactory(response)
                        DaggerWrapper.getComponent(requireContext()).libUtil.createErrorAnalyticsEntry(requireContext(),
                            error.code,"MFA",
                            error.description)
                        DaggerWrapper.getComponent(requireContext()).libUtil.createErrorAnalyticsEntry(requireContext(),
                            error.code,error.title,
                            error.description)
                        DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(requireContext(),
                            "mobileapp:2fa-interrupt:verify-identity:failure", null,
                            type = KPAnalytics.EventType.VIEW)
                        originalHandler.onOtpFailure(error)
                    }
                }

            }
        }
    }

    /**
     * Stores the raw id for the request, a formatted target for display on the next screen, and
     * the type.
     */
    internal fun setChosenTargets(target: MFAConfig){
        selectedTargetId = target.id
        selectedTarget = viewModel.getFormattedTarget(target.target)
        selectedTargetType = target.type
    }

    internal fun setObservers() {
        viewModel.smsConfig.observe(viewLifecycleOwner) {
            // Reads value rather than the observer's argument; both are the value just emitted.
            viewModel.smsConfig.value?.let { smsConfig ->
                binding?.kpca2faSmsRadio?.text = viewModel.getFormattedTargetWithLabel(smsConfig.target, requireContext())
                // Only the SMS observer updates the selection automatically; an email selection
                // happens only through the email radio's listener.
                if (selectedTargetType == MFAConfig.MFAType.SMS) {
                    selectedTargetId = smsConfig.id
                    selectedTarget = viewModel.getFormattedTarget(smsConfig.target)
                }
            }
        }

        viewModel.emailConfig.observe(viewLifecycleOwner) {
            viewModel.emailConfig.value?.let { emailConfig ->
                binding?.kpca2faEmailRadio?.text =
                    viewModel.getFormattedTargetWithLabel(emailConfig.target, requireContext())
            }
        }
    }
}
