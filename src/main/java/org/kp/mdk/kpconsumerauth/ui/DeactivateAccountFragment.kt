/*
 * Shows the disclaimer step of account deactivation, the first screen of the flow. Like the
 * confirmation screen, it applies a style, inflates its binding and takes the activity-scoped
 * DeactivateAccountViewModel. Continue notifies the optional event handler, then swaps in
 * DeactivateAccountConfirmationFragment on the back stack. The app bar's navigation cancels the
 * flow by notifying the handler, logging analytics and finishing the activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaDeactivateAccountDisclaimerFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class DeactivateAccountFragment : Fragment() {
    /**
     * Null until onCreateView; listeners are attached through safe calls.
     */
    internal var binding: KpcaDeactivateAccountDisclaimerFragmentBinding? = null
    internal lateinit var viewModel: DeactivateAccountViewModel
    private val TAG = "DeactivateAccountFragment"

    companion object {
        fun newInstance(): DeactivateAccountFragment {
            return DeactivateAccountFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding  = KpcaDeactivateAccountDisclaimerFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the confirmation fragment shares this instance and its state.
        viewModel = ViewModelProvider(requireActivity()).get(DeactivateAccountViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickBehavior()
    }

    internal fun setOnClickBehavior() {
        // The handler is told first; reading an uninitialized mEventHandler is caught and logged,
        // so navigation still happens.
        binding?.kpcaDeactivateAccountContinueButton?.setOnClickListener {
            // Check for optional implementation event Handling and broadcast continue event.
            try {
                val eventHandler = DaggerWrapper.getComponent(requireContext())
                    .sessionController.mEventHandler
                eventHandler?.onDeactivateContinueClicked()
            } catch (e: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog?.d(
                    TAG,
                    "Event Handler not available or not configured"
                )
            }
            // addToBackStack lets the confirmation screen's navigation button pop back to this
            // fragment instead of closing the activity.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.deactivate_account_container,
                    DeactivateAccountConfirmationFragment.newInstance()
                ).addToBackStack(null).commit()
        }
        // Unlike Continue, this ends the flow: the cancel event is sent, then the activity is
        // finished.
        binding?.kpcaDeactivateAccountAppbar?.setNavigationOnClickListener {
            try {
                val eventHandler = DaggerWrapper.getComponent(requireContext())
                    .sessionController.mEventHandler
                eventHandler?.onDeactivateFlowCanceled()
            } catch (e: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog?.d(
                    TAG,
                    "Event Handler not available or not configured"
                )
            }
            viewModel?.sendAnalyticsEntry(requireContext(), "User Canceled Deactivate Account Process")
            // Finishing the activity closes every screen of the flow at once.
            requireActivity().finish()
        }
    }

}
