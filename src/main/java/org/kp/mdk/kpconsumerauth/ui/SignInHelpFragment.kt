/*
 * Shows the sign-in help screen and sends each tapped option to its next step: forgotten user ID,
 * forgotten password, a call-assistance dialog, account deactivation or self-registration. Callers
 * build it with newInstance, whose argument bundle onCreateView reads back into the environment
 * and client info before onViewCreated uses them, so the fragment must be created that way.
 * onViewCreated takes the fragment helper and session controller from the Dagger component, then
 * wires the click listeners and back handling. Analytics taps and the call dialog go to
 * SignInHelpViewModel. Back presses from the system and from the toolbar both go to the fragment
 * helper's back logic.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaSignInHelpFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

internal class SignInHelpFragment : Fragment() {
    internal var binding: KpcaSignInHelpFragmentBinding? = null
    private lateinit var mEnvironment: EnvironmentConfig
    internal lateinit var mClientInfo: ClientInfo
    internal lateinit var viewModel: SignInHelpViewModel
    lateinit var callDialog: AlertDialog
    var callback: OnUserIDFoundListener? = null
    lateinit var forgotPasswordFragment: ForgotPasswordFragment
    lateinit var forgotUserIdFragment: ForgotUserIdV4Fragment
    internal lateinit var fragmentHelper: FragmentHelper
    lateinit var hostActivity: FragmentHostActivity
    lateinit var sessionController: SessionController

    companion object {
        /**
         * Serialises both values into the argument bundle under the keys onCreateView reads back,
         * "envConfig" and "clientInfo", so the framework can recreate the fragment with the same
         * arguments.
         */
        internal fun newInstance(environment: EnvironmentConfig,
                                        clientInfo: ClientInfo
        ): SignInHelpFragment {
            val signInHelpFragment = SignInHelpFragment()
            val bundle = Bundle()
            bundle.putSerializable("envConfig",
                    environment)
            // Pass a copy of the client info with its seventh property cleared
            bundle.putSerializable("clientInfo", clientInfo.copy(clientInfo.component1(),
                    clientInfo.component2(), clientInfo.component3(), clientInfo.component4(),
                    clientInfo.component5(), clientInfo.component6(), null))
            signInHelpFragment.arguments = bundle
            return signInHelpFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        arguments?.also {
            // API 33 (TIRAMISU) added the typed getSerializable; older releases use the deprecated
            // untyped call with a safe cast, which yields null instead of throwing on a wrong
            // type.
            val environmentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("envConfig") as? EnvironmentConfig
            }
            // A missing or mistyped entry leaves the lateinit field unset, and the first read of
            // it (already in setUpDeactivateAccount) throws UninitializedPropertyAccessException.
            environmentConfig?.also { config -> mEnvironment = config }
        }
        arguments?.also {
            val clientInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("clientInfo") as? ClientInfo
            }
            clientInfo?.also { info -> mClientInfo = info }
        }

        // Logs a view event for this screen; the "_ADA" suffix is passed only when accessibility
        // is on, otherwise null.
        context?.also { ctx ->
            DaggerWrapper.getComponent(ctx).libUtil.createAnalyticsEntry(ctx, "Sign in help",
                    if (AccessibilityUtil.isAccessibilityEnabled(ctx)) "_ADA" else null,
                    KPAnalytics.EventType.VIEW)
        }

        binding = KpcaSignInHelpFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model outlives configuration changes but is cleared
        // together with the fragment.
        viewModel = ViewModelProvider(this).get(SignInHelpViewModel::class.java)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper

        setupToolbar()
        // Reads mClientInfo, which is already set because onCreateView always runs before
        // onViewCreated.
        setUpDeactivateAccount()
        sessionController = DaggerWrapper.getComponent(requireContext()).sessionController
        hostActivity = sessionController.activity
        if (::hostActivity.isInitialized) {
            handleOnBackPressed(hostActivity)
        }

        binding?.forgotUserContainer?.setOnClickListener {
            viewModel.createDynatraceEntry(requireContext(),
                "mobileapp:consumer-sign-on:signin-help-forgot-userid", KPAnalytics.EventType.TAP)
            showForgotUserID()
        }

        binding?.forgotPasswordContainer?.setOnClickListener {
            showForgotPassword(mEnvironment, mClientInfo)
        }

        binding?.callAssistanceContainer?.setOnClickListener {
            // The client's own help number is used when present; when it is null, the number from
            // the string resource is shown instead.
            viewModel.showCallDialog(requireContext(),
                mClientInfo.signInHelpContactNumber ?: requireContext().getString(R.string.kpca_help_call_assistance_phone_number))
        }

        binding?.deactivateContainer?.setOnClickListener {
            showDeactivateAccount()
        }

        // Adds the registration screen on top of this one in fragment_container and records the
        // transaction on the back stack, so pressing back removes it and shows this screen again.
        binding?.registerContainer?.setOnClickListener {
            val selfRegisterFragment = SelfRegisterFragment.newInstance(mEnvironment, mClientInfo)
            if (::hostActivity.isInitialized) {
                hostActivity
                        .supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fragment_container, selfRegisterFragment)
                        .addToBackStack(null)
                        .commit()
            }
        }

        ProgressHandler.hideProgressBar()
    }

    /**
     * Android allows you to add a [OnBackPressedCallback] if the users hardware or software back button is pressed,
     * which will allow for user to be navigated to the previous screen.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed;
        // because it is created enabled, it takes over back presses from the activity's default
        // handling while the view exists.
        activity.onBackPressedDispatcher
            .addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            fragmentHelper.fragmentOnBackPressedLogic()
                        }
                    }
            )
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            title = getString(R.string.kpca_help_page_title)
            this@SignInHelpFragment.context?.also { ctx ->
                navigationIcon?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(ContextCompat.getColor(ctx,
                                R.color.kpca_interactive_blue), BlendModeCompat.SRC_IN)
            }
            // The toolbar's navigation icon runs the same back logic as the system back button.
            setNavigationOnClickListener {
                fragmentHelper.fragmentOnBackPressedLogic()
            }
        }
    }

    /*
    Set up De-activate link only if the URL is available
     */
    private fun setUpDeactivateAccount() {
        if (mClientInfo.signInHelpDeactivateURL != null) {
            binding?.deactivateContainer?.visibility = View.VISIBLE
        } else {
            // GONE also frees the row's layout space, which INVISIBLE would keep.
            binding?.deactivateContainer?.visibility = View.GONE
        }
    }

    fun setOnUserIDFoundListener(callback: OnUserIDFoundListener) {
        this.callback = callback
    }

    internal fun showDeactivateAccount() {
        sessionController.showDeactivateAccount()

    }

    internal fun showForgotPassword(environment: EnvironmentConfig,
                                   clientInfo: ClientInfo) {
        // Each call builds a new instance and overwrites the stored reference.
        forgotPasswordFragment = ForgotPasswordFragment.newInstance(environment, clientInfo)
        fragmentHelper.showAndAddToBackStackFragment(forgotPasswordFragment)
        // The listener lets the password screen ask for the user-ID screen, which this fragment
        // then pushes through the same helper onto the back stack.
        forgotPasswordFragment.setShowForgotUserID(object : ForgotPasswordFragment.ShowForgotUserIDListener {
            override fun requestShowForgotUserID() {
                showForgotUserID()
            }
        })
    }

    internal fun showForgotUserID() {
        // Unlike the password screen, this one receives no environment or client info from this
        // fragment.
        forgotUserIdFragment = ForgotUserIdV4Fragment.newInstance()
        fragmentHelper.showAndAddToBackStackFragment(forgotUserIdFragment)
    }
}
