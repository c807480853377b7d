/*
 * Shows a sign-in screen that offers password and biometric sign-in, driven by a FrontDoorConfig
 * passed in the fragment arguments. onCreateView reads that config and inflates the binding.
 * onViewCreated then gets an activity-scoped FrontDoorViewModel and wires both buttons to it.
 * Biometric views are recalculated on view creation, start, resume and pause. Resume also replays
 * a pending login retry flagged in SessionController and logs analytics entries. The binding is
 * cleared in onDestroyView, so view access goes through safe calls.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFrontDoorFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.log.KaiserDeviceLog

/**
 * FrontDoor Fragment set up and doing thigns accordingly.
 * User interactions -  Sign in and  Biometrics.
 */
class FrontDoorFragment : Fragment() {

    /**
     * Set only from the arguments; while it stays null, the buttons get no click listeners.
     */
    internal var mFrontDoorConfig: FrontDoorConfig? = null
    internal var binding : KpcaFrontDoorFragmentBinding? =null
    internal var viewModel: FrontDoorViewModel? = null
    private val TAG = FrontDoorFragment::class.java.simpleName
    private var deviceLog: KaiserDeviceLog? = null

    companion object {
        fun newInstance(frontDoorConfig: FrontDoorConfig): FrontDoorFragment {
            return FrontDoorFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreateView.
                    putSerializable("frontDoorConfig", frontDoorConfig)
                }
            }
        }
    }

    /**
     * Show or hide biometric views.
     * If the biometrics text spans more than one line, its width is fixed to 700px.
     *
     */
    private fun setUpBiometricViews(frontDoorView: View) {
        context?.let { context ->
            viewModel?.setBiometricViewVisibility(frontDoorView, context)

            // lineCount is only reliable after layout, so the check waits for the next global
            // layout pass. Each call to this method registers another listener.
            binding?.biometricText?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.biometricText?.let { biometricText ->
                        if (biometricText.lineCount > 1) {
                            val layoutParams = biometricText.layoutParams
                            // Layout param widths are raw pixels, so the physical width varies
                            // with screen density.
                            layoutParams.width = 700
                            biometricText.layoutParams = layoutParams
                        }
                        // Unregistering after the first pass applies the width check once per
                        // registration.
                        biometricText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun triggerDynaTraceEvents() {
        val libUtil = DaggerWrapper.getComponent(requireContext()).libUtil
        // versionName can be null and is passed on unchanged.
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            ?.versionName
        libUtil.createAnalyticsEntry(
            requireContext(),
            "KPConsumerAuth Version: ", version, KPAnalytics.EventType.VIEW
        )
        // The second entry is logged only when TalkBack is on, and it is logged again on every
        // resume.
        if (AccessibilityUtil.isTalkbackEnabled(context)) {
            DaggerWrapper.getComponent(requireContext()).libUtil.createAnalyticsEntry(
                requireContext(),
                "Spoken feedback is enabled", null, KPAnalytics.EventType.VIEW
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let { args ->
            val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("frontDoorConfig", FrontDoorConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("frontDoorConfig") as? FrontDoorConfig
            }
            // A missing or mistyped config leaves any earlier value in place.
            config?.let { mFrontDoorConfig = it }
        }
        binding = KpcaFrontDoorFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        view?.let { frontDoorView -> setUpBiometricViews(frontDoorView) }
    }

    override fun onResume() {
        super.onResume()
        //in case of relogin trgger login/authorization flow
        if(SessionController.isLoginRetried){
            // The flag is cleared before starting the flow, so a later resume does not start it
            // again.
            SessionController.isLoginRetried = false
            onSignInClicked()
        }

        view?.let { frontDoorView -> setUpBiometricViews(frontDoorView) }
        triggerDynaTraceEvents()
    }

    internal fun onSignInClicked() {
        // Does nothing unless the config, a context and the view model are all present.
        mFrontDoorConfig?.let { frontDoorConfig ->
            context?.let { context ->
                viewModel?.handleAuth(frontDoorConfig)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        view?.let { frontDoorView -> setUpBiometricViews(frontDoorView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceLog = DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog

        try {
            // Scoping to the activity shares one view model with the host activity. If the lookup
            // throws, the activity is finished, viewModel stays null, and the safe calls below
            // skip their work.
            viewModel = ViewModelProvider(requireActivity()).get(FrontDoorViewModel::class.java)
        } catch (e: RuntimeException) {
            context
            activity?.finish()
        }
        viewModel?.handleFrontDoorCreated()

        mFrontDoorConfig?.let { frontDoorConfig ->
            viewModel?.evaluateFrontDoorConfig(requireView(), frontDoorConfig)

            // Sign-in starts only when the network is reachable; otherwise a no-network dialog is
            // shown.
            binding?.signInButton?.setOnClickListener {
                val getNetworkUtil = context?.let { context -> DaggerWrapper.getComponent(context).networkUtils }
                getNetworkUtil?.let {
                    if (getNetworkUtil.isNetworkAvailable()) {
                        onSignInClicked()
                    } else {
                        getNetworkUtil.showNoNetworkDialog(requireContext())
                    }
                }
            }

            binding?.biometricButton?.setOnClickListener {
                context?.let { context ->
                    viewModel?.handleAuthWithBiometricsOrPromptEnrollment(context, frontDoorConfig)
                }
            }
        }

        // Only a visible logo is adjusted; fontScale is 1.0 at default text size and larger, e.g.
        // 1.3, when the user enlarges text.
        binding?.kpLogoImageView?.let { logoImageView ->
            if (logoImageView.visibility == View.VISIBLE) {
                binding?.backgroundImageView?.let { backgroundImageView ->
                    viewModel?.adjustLogoForAccessibility(
                        resources.configuration.fontScale, logoImageView, backgroundImageView
                    )
                }
            }
        }
        // requireView cannot fail here because onViewCreated runs only after the view exists.
        setUpBiometricViews(requireView())
    }

}
