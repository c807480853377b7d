/*
 * Runs a native sign-in screen where a user ID and password are typed, checked through
 * NativeSignInViewModel and then sent for authentication, with remember-me, password visibility,
 * help links and back navigation around that flow. Dependencies come from DaggerWrapper in
 * onViewCreated, and every later step depends on them. The view model holds the validation state,
 * the recovered user ID and the spinner flag, and LiveData observers set up first turn its changes
 * into view updates. Text and focus listeners validate as the user types, and the sign-in button
 * validates both fields again before it either authenticates or shows an error dialog.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.internal.CheckableImageButton
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentNativeSignInBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import com.google.android.material.R as MaterialR

class NativeSignInFragment : Fragment() {

    internal lateinit var viewModel: NativeSignInViewModel
    internal lateinit var sessionController: SessionController
    internal lateinit var preferenceController: PreferenceController
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var fragmentHelper: FragmentHelper

    /**
     * Set in onCreateView and cleared in onDestroy; every use goes through ?. so a listener firing
     * after teardown does nothing.
     */
    internal var binding: KpcaFragmentNativeSignInBinding? = null

    /**
     * Set to true on the first focus change of the user ID field, whether focus is gained or lost.
     */
    internal var iDFieldEdited = false
    internal var passwordFieldEdited = false

    /**
     * Tracks the password visibility toggle: false means masked, and each end-icon tap flips it.
     */
    private var passwordEndIconClicked = false

    /**
     * Invoked directly by the toolbar navigation icon. It logs a tap, drops any pending biometric
     * enrollment intent, cancels the OAuth flow and clears the autofill username hint before the
     * shared back logic runs.
     */
    internal var onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:back- button",
                KPAnalytics.EventType.TAP)
            sessionController.userIntendsToEnrollInBiometrics = false
            sessionController.oAuthHandler.canceled()
            sessionController.autoFillUsernameHint=null
            fragmentHelper.fragmentOnBackPressedLogic()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applied before inflation with force = true, so the inflated views pick up this style
        // over the attributes already in the theme.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = KpcaFragmentNativeSignInBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(NativeSignInViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These four must be assigned before the setup calls below, because those calls read
        // sessionController, preferenceController and the other dependencies.
        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        preferenceController = DaggerWrapper.getComponent(requireContext()).getPreferenceController()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        // Observers are registered first so that setUsernameHint's write to recoveredUserId is
        // already observed. setUsernameHint must run before retrieveAndSetRememberMeValues, which
        // falls back to the remembered username only when no hint was recovered.
        setObservers()
        setClickBehaviors()
        checkBiometricsEnrollment()
        setUsernameHint()
        retrieveAndSetRememberMeValues()
        handleOnBackPressed()
        viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on", KPAnalytics.EventType.VIEW)
        viewModel.hideProgressSpinner()
    }

    override fun onStart() {
        super.onStart()
        setValidationBehavior()
        // With accessibility on, Enter is handled by key listeners and the sign-in button can take
        // focus in touch mode. Otherwise the user ID keyboard only gets a Next action.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            binding?.kpcaNativeSignInButton?.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else
            setKeyboardNavigationWhenAccessibilityOff()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
       super.onResume()
       // A changed password is consumed once. It is copied into the field and then nulled so later
       // resumes do not set it again.
       val changedPassword=sessionController.autoFillChangedPassword
        if(changedPassword!=null){
            binding?.kpcaNativeSignInPasswordEdittext?.setText(changedPassword)
            sessionController.autoFillChangedPassword=null
        }
    }

    override fun onDestroy() {
        // Removal is attempted before super.onDestroy. An IllegalStateException thrown here is
        // ignored so the rest of the teardown still runs.
        try {
            onBackPressedCallback.remove()
        } catch (illegalStateException: IllegalStateException) {
        }
        super.onDestroy()
        binding = null
        ProgressHandler.hideProgressBar()
    }

    internal fun setClickBehaviors() {
        binding?.let {
            it.nativeSignInAppbar.setNavigationOnClickListener {
                onBackPressedCallback.handleOnBackPressed()
            }

            it.kpcaNativeSignInButton.setOnClickListener {
                // The order matters: the spinner is shown, the remember-me choice is saved from
                // the current field values, and only then is authentication tried. Failures hide
                // the spinner again in handleErrors.
                viewModel.showProgressSpinner()
                hideKeyboard()
                configureRememberMe()
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:sign-in-button",
                    KPAnalytics.EventType.TAP)
                authenticateWithUserIDAndPassword()
                // The timestamp is recorded right after the authentication call returns, whether
                // or not validation passed.
                DaggerWrapper.getComponent(requireContext()).getLibUtil().timeTokenReceived = System.currentTimeMillis()
            }

            it.kpcaSignInHelpButton.setOnClickListener {
                redirectToView(SignInHelpers.SIGN_IN_HELP)
            }

            it.kpcaNativeSignInPasswordLayout.setEndIconOnClickListener {
                // The error value is captured before the visibility change and written back
                // afterwards, so the toggle leaves the password error as it was.
                val passwordError = viewModel.passwordError.value
                val transformationMethod = binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod
                // Visibility is chosen by the current transformation method. If one exists it is
                // removed and the text shows. If none exists, masking is applied.
                transformationMethod?.let {
                    binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = null
                } ?: kotlin.run {
                    binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = PasswordTransformationMethod()
                }
                viewModel.passwordError.value = passwordError
            }

            it.kpcaRememberMeSwitch.setOnClickListener {
                // Turning the switch off clears the stored username and state at once. Turning it
                // on only saves the state; the username itself is stored at sign-in by
                // configureRememberMe.
                if (binding?.kpcaRememberMeSwitch?.isChecked == false) {
                    preferenceController.saveRememberMeUserName("", requireContext())
                    preferenceController.saveRememberMeState(false)
                    viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:remember-me:off", KPAnalytics.EventType.TAP)
                } else {
                    preferenceController.saveRememberMeState(true)
                    viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:remember-me:on", KPAnalytics.EventType.TAP)
                }
            }

            it.kpcaConditionsFooterMessageTnc.setOnClickListener(signInHelpersClickListener(SignInHelpers.TNC))

            it.kpcaConditionsFooterMessagePp.setOnClickListener(signInHelpersClickListener(SignInHelpers.PRIVACY))

            it.kpcaRegisterForAccountButton.setOnClickListener(signInHelpersClickListener(SignInHelpers.REGISTER))

        }
       configureCheckedPWIcon()
    }

    /**
     * Makes the password end icon speak "show"/"hide" without its widget class name. It also
     * installs the listener that keeps passwordEndIconClicked, the description, the masking and
     * the analytics event in step.
     */
    private fun configureCheckedPWIcon() {
        // Material's end icon is looked up by its library id from the root view. The non-null cast
        // below requires that the icon exists.
        val  checkable=binding?.kpcaNativeSignInPasswordLayout?.rootView?.findViewById<CheckableImageButton>(MaterialR.id.text_input_end_icon)
        (checkable as View).updateTalkbackDescriptionToEmpty()
        binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription = getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_show))
        binding?.kpcaNativeSignInPasswordLayout?.setEndIconOnClickListener {
            // Example: starting from false, the first tap makes it true, clears masking and sets
            // the "hide" description; a second tap returns to masked with "show".
            passwordEndIconClicked = !passwordEndIconClicked
            val passwordError = viewModel.passwordError.value
            if(passwordEndIconClicked){
                binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription = getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_hide))
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = null
                viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:show-password", KPAnalytics.EventType.TAP)
            }else{
                binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription = getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_show))
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = PasswordTransformationMethod()
                viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:hide-password", KPAnalytics.EventType.TAP)
            }
            binding?.kpcaNativeSignInPasswordEdittext?.let {
                // Places the cursor after the last character once the display changes. For an
                // 8-character password the selection goes to index 8, and an empty field uses 0.
                it.setSelection(it.text?.length ?: 0)
            }
            viewModel.passwordError.value = passwordError
        }
    }

    private fun handleOnBackPressed() {
        // This callback is bound to the view lifecycle, so it is removed automatically when the
        // view is destroyed. A system back press cancels OAuth and finishes the host activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity != null) {
                    sessionController.oAuthHandler.canceled()
                    fragmentHelper.finishFragmentHostActivity()
                }
            }
        })
    }

    // Clears the class name so TalkBack does not announce the view type
    private fun View.updateTalkbackDescriptionToEmpty() {
        // Assigning the delegate replaces any delegate the view had before.
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = ""
            }
        }
    }

    internal fun setErrorFocusingForAccessibility() {
        // Enter is split by action. Key-down validates the user ID, and key-up moves focus to the
        // password field. Returning true consumes both events so the default Enter handling does
        // not run.
        binding?.kpcaNativeSignInUseridEdittext?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
                    } else {
                        binding?.kpcaNativeSignInPasswordEdittext?.let { moveToNextEditText(it) }
                    }
                    return@setOnKeyListener true
                }
                else -> false
            }
        }
        // Works the same way for the password: key-down validates it and key-up moves focus to the
        // sign-in button. The button was made focusable in touch mode in onStart so it can take
        // that focus.
        binding?.kpcaNativeSignInPasswordEdittext?.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN)
                        viewModel.validatePasswordEntry(binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
                    else{
                        binding?.kpcaNativeSignInButton?.requestFocus()
                    }
                    true
                }
                else -> false
            }
        }
    }

    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        binding?.kpcaNativeSignInUseridEdittext?.imeOptions = EditorInfo.IME_ACTION_NEXT
    }


    /**
     * Runs from onStart. Validation happens on every text change, and again when a field loses
     * focus, so the view model's error state follows the current text.
     */
    internal fun setValidationBehavior() {
        binding?.let {
            with(it.kpcaNativeSignInUseridEdittext) {

                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
                    }
                    iDFieldEdited = true
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        viewModel.validateUserIDEntry(p0.toString())
                    }

                    override fun afterTextChanged(p0: Editable?) {}
                })
            }

            with(it.kpcaNativeSignInPasswordEdittext) {

                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus)
                        // If the text is null, validation is skipped. The edited flag below is
                        // still set.
                        binding?.kpcaNativeSignInPasswordEdittext?.text?.let { text ->
                            viewModel.validatePasswordEntry(text.toString())
                        }
                    passwordFieldEdited = true
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        viewModel.validatePasswordEntry(p0.toString())
                    }

                    override fun afterTextChanged(p0: Editable?) {}
                })
            }
        }
    }

    private fun setObservers() {
        viewModel.apply {
            closePageFlag.observe(viewLifecycleOwner) {
                if(it){
                    // A true flag ends the whole host activity, not just this fragment. False is
                    // ignored.
                    activity?.finish()
                }
            }
        }

        viewModel.recoveredUserId.observe(viewLifecycleOwner) {
            // Reads the current value instead of the emitted one. A null ID leaves the field
            // untouched.
            viewModel.recoveredUserId.value?.let{currentUserId->
                binding?.kpcaNativeSignInUseridEdittext?.setText(currentUserId)
            }
        }

        // The spinner is shared through ProgressHandler. onDestroy also hides it, so it cannot
        // outlive the screen.
        viewModel.shouldShowProgressSpinner.observe(viewLifecycleOwner) { showProgress ->
            if (showProgress)
                ProgressHandler.showProgressBar(requireContext())
            else
                ProgressHandler.hideProgressBar()
        }
    }

    internal fun setUsernameHint() {
        // Copies the autofill hint into the view model, even when it is null. The observer and the
        // line below both put a non-null hint into the field.
        viewModel.recoveredUserId.value = sessionController.autoFillUsernameHint
        viewModel.recoveredUserId.value?.let {
            binding?.kpcaNativeSignInUseridEdittext?.setText(it)
        }
    }

    internal fun retrieveAndSetRememberMeValues() {
        val userId = viewModel.recoveredUserId.value
        // A null recovered ID falls back to the remembered username. Example: with no hint and a
        // saved name, the saved name is shown; with a hint, the saved name is ignored. The switch
        // always reflects the stored state.
        if (userId == null) {
            binding?.kpcaNativeSignInUseridEdittext?.setText(preferenceController.getRememberMeUsername(requireContext()))
        }
        binding?.kpcaRememberMeSwitch?.isChecked = preferenceController.rememberMeState
    }

    internal fun configureRememberMe() {
        // With the switch on, the username currently typed is stored. With it off, an empty
        // username and a false state are stored.
        if (binding?.kpcaRememberMeSwitch?.isChecked == true) {
            val userName = binding?.kpcaNativeSignInUseridEdittext?.text.toString()
            preferenceController.saveRememberMeUserName(userName, requireContext())
            preferenceController.saveRememberMeState(true)
        } else {
            preferenceController.saveRememberMeUserName("", requireContext())
            preferenceController.saveRememberMeState(false)
        }

    }

    internal fun checkBiometricsEnrollment() {
        binding?.kpcaBiometricsNotSaved?.visibility =
            if (sessionController.userIntendsToEnrollInBiometrics) View.VISIBLE else View.GONE
    }

    internal fun authenticateWithUserIDAndPassword() {
        // Both fields are validated first, so noErrorsExist reflects the current text rather than
        // the last typing event. Authentication also needs the network to be available.
        validateBothFields()
        if (viewModel.noErrorsExist() && networkUtils.isNetworkAvailable()) {
            context?.let {
                viewModel.authenticate(it, binding?.kpcaNativeSignInUseridEdittext?.text.toString(), binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
            }
        } else
            handleErrors()

    }

    internal fun validateBothFields() {
        viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
        viewModel.validatePasswordEntry(binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
    }

    internal fun handleErrors() {
        DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(requireContext(),"mobileapp:consumer-sign-on:login-failure",null,KPAnalytics.EventType.VIEW)
        viewModel.hideProgressSpinner()
        // Causes are checked in this order: network, then empty fields, then validation. Example:
        // no network and an empty password together still produce the no-connection dialog.
        if (!networkUtils.isNetworkAvailable())
            viewModel.generateNativeSignInAlertDialog(requireContext(), "no_internet_connection_available")
       else if (!checkAllFields())
            viewModel.generateNativeSignInAlertDialog(requireContext(), "One or more fields are empty")
        else
            viewModel.generateNativeSignInAlertDialog(requireContext(), "Validation Error In Field")
    }

    /**
     * The hint and recovered ID are cleared only when remember-me is off. With it on, both are
     * kept.
     */
    internal fun clearUsernameHint() {
        if (!preferenceController.rememberMeState) {
            viewModel.recoveredUserId.value = null
            sessionController.autoFillUsernameHint = null
        }
    }

    internal fun checkAllFields(): Boolean {
        // True only when both fields have at least one character. Whitespace counts as content.
        return (binding?.kpcaNativeSignInUseridEdittext?.text.toString().isNotEmpty() && binding?.kpcaNativeSignInPasswordEdittext?.text.toString().isNotEmpty())

    }

    internal fun signInHelpersClickListener(signInHelpers: Enum<SignInHelpers>): View.OnClickListener? {
        return View.OnClickListener { redirectToView(signInHelpers) }
    }

    internal fun redirectToView(signInHelpers: Enum<SignInHelpers>) {
        hideKeyboard()
        // For help, terms and privacy, a client-supplied customURLHandler takes over when present.
        // Otherwise the built-in view or fragment is shown, with the fragments added to the back
        // stack. Register always opens the built-in registration web view.
        when (signInHelpers) {
            SignInHelpers.SIGN_IN_HELP -> {
                viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:forgot-userid-or-password", KPAnalytics.EventType.TAP)
                if (sessionController.mClientInfo.customURLHandler == null)
                    // The view model's listener is passed on so a user ID found in the help flow
                    // can come back to this screen.
                    sessionController.showSignInHelpView(viewModel.onUserIDFoundListener)
                else
                    sessionController.mClientInfo.customURLHandler?.handleSignInHelp()
            }
            SignInHelpers.TNC -> {
                viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:terms-and-conditions", KPAnalytics.EventType.TAP)
                if (sessionController.mClientInfo.customURLHandler == null) {
                    val termsPageFragment: Fragment = TNCFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo, true)
                    fragmentHelper.showAndAddToBackStackFragment(termsPageFragment)
                } else {
                    sessionController.mClientInfo.customURLHandler?.handleTNC()
                }
            }

            SignInHelpers.PRIVACY -> {
                viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:privacy-statement", KPAnalytics.EventType.TAP)
                if (sessionController.mClientInfo.customURLHandler == null) {
                    val privacyPageFragment: Fragment = PrivacyPolicyFragment.newInstance(true)
                    fragmentHelper.showAndAddToBackStackFragment(privacyPageFragment)
                } else {
                    sessionController.mClientInfo.customURLHandler?.handlePrivacyPolicy()
                }
            }

            SignInHelpers.REGISTER -> {
                viewModel.createDynatraceEntry(requireContext(),"mobileapp:consumer-sign-on:register-for-an-account", KPAnalytics.EventType.TAP)
                sessionController.showRegistrationWebView()
            }
        }
    }

    internal fun moveToNextEditText(nextEditText: EditText) {
        // Focus moves to the given field. The next line only reads showSoftInputOnFocus and
        // changes nothing.
        nextEditText.requestFocus()
        nextEditText.showSoftInputOnFocus
    }

    companion object {
        fun newInstance() = NativeSignInFragment()

    }
}
