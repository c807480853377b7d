/*
 * Shows the final confirmation step of account deactivation and shares an activity-scoped
 * DeactivateAccountViewModel with the disclaimer screen. onCreateView applies a style, inflates
 * the binding and fetches the view model. onViewCreated then wires the three buttons, subscribes
 * to showError, logs an analytics entry and schedules accessibility focus on the app bar. Cancel
 * notifies the optional event handler and finishes the activity, deactivate asks the view model to
 * open a URL, and the app bar's navigation pops back to the disclaimer.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaDeactivateAccountConfirmationFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class DeactivateAccountConfirmationFragment : Fragment() {
    /**
     * Null until onCreateView; every use goes through safe calls, so a missing binding skips the
     * work instead of throwing.
     */
    internal var binding: KpcaDeactivateAccountConfirmationFragmentBinding? = null
    /**
     * Assigned in onCreateView; observers and listeners rely on that having run first.
     */
    internal lateinit var viewModel: DeactivateAccountViewModel
    private val TAG = "DeactivateAccountConfirmationFragment"
    /**
     * Filled from the injected component in onViewCreated.
     */
    private var networkUtils: NetworkUtils? = null

    companion object {
        fun newInstance(): DeactivateAccountConfirmationFragment {
            return DeactivateAccountConfirmationFragment()
        }
    }

    /*
    setFocusEntryPoint sets the Accessibility focus back to Deactivate Account Confirmation Fragment
    */
    private fun setFocusEntryPoint() {
        // Focus is only moved when AccessibilityUtil reports accessibility as enabled; otherwise
        // nothing is scheduled.
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            val handler = Handler(Looper.getMainLooper())
            // Runs one second later on the main thread, possibly after the view is gone; the safe
            // calls skip the work if binding or app bar is null.
            handler.postDelayed(Runnable {
                try {
                    binding?.apply {
                        kpcaDeactivateAccountConfirmationAppbar?.let {
                            // The app bar is made non-clickable before focus is announced on it.
                            it.isClickable = false
                            // Send the focus event both from the view and through the accessibility manager
                            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            // A separate obtained event, with the app bar as its source, goes
                            // through the system accessibility manager.
                            val ev = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            ev.setSource(it)
                            AccessibilityUtil.getAccessibilityManager(it.context).sendAccessibilityEvent(ev)
                        }
                    }
                } catch (e: NullPointerException) {
                    // Ignored: the view may be gone by the time this runs
                }
            }, 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The style is applied to the activity's theme before inflation so the inflated views pick
        // it up; true forces its attributes over existing ones.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = KpcaDeactivateAccountConfirmationFragmentBinding.inflate(inflater, container, false)
        // Scoped to the activity, so DeactivateAccountFragment in the same activity gets this same
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(DeactivateAccountViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickBehavior()
        setObservers()
        viewModel.sendAnalyticsEntry(requireContext(), "User Shown Deactivate Account Confirmation")
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        setFocusEntryPoint()
    }

    /**
     * Only the exact strings "no_internet_connection_available" (dialog) and "Not Available"
     * (toast) produce UI; any other value, including the empty string posted on dismiss, does
     * nothing.
     */
    internal fun generateAlertDialog(alertText: String) {
        if (alertText == "no_internet_connection_available") {
            val dialog = AuthDialog(requireContext(),
                requireContext().getString(R.string.kpca_error_no_internet_connection),
                requireContext().getString(R.string.kpca_error_please_check_network)
            )
            dialog.buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                ProgressHandler.hideProgressBar()
                // Posting an empty string replaces the error, so LiveData replaying its latest
                // value to a new observer does not reopen the dialog.
                viewModel.showError.postValue("")
            }.create().show()
        }else if(alertText== "Not Available"){
            showNoBrowserErrorToast()
        }
    }

    private fun showNoBrowserErrorToast() {
        Toast.makeText(requireContext(), R.string.kpca_web_browser_not_available, Toast.LENGTH_LONG).show()
    }

    internal fun setObservers() {
        // Bound to viewLifecycleOwner so the observer detaches with the view; a null value would
        // make the !! throw.
        viewModel.showError.observe(viewLifecycleOwner,  { alertText ->
            generateAlertDialog(alertText!!)
        })
    }

    internal fun setOnClickBehavior() {
        binding?.kpcaDeactivateAccountCancelButton?.setOnClickListener {
            // Check for optional implementation event Handling and broadcast cancel event.
            try {
                // Reading mEventHandler before it is set throws
                // UninitializedPropertyAccessException, which is caught and logged; a null handler
                // is skipped by the safe call, and either way analytics and finish still run.
                val eventHandler = DaggerWrapper.getComponent(requireContext())
                    .sessionController.mEventHandler
                eventHandler?.onDeactivateFlowCanceled()
            } catch (e: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(requireContext()).kaiserDeviceLog?.d(
                    TAG,
                    "Event Handler not available or not configured"
                )
            }
            viewModel.sendAnalyticsEntry(requireContext(), "User Canceled Deactivate Account Process")
            // Ends the whole activity, closing the flow rather than stepping back.
            requireActivity().finish()
        }
        binding?.kpcaDeactivateAccountDeactivateButton?.setOnClickListener {
            viewModel.sendAnalyticsEntry(requireContext(), "User Proceeded With Deactivate Account Process")
            viewModel.openDeactivateAccountURL(requireActivity())
        }
        binding?.kpcaDeactivateAccountConfirmationAppbar?.setNavigationOnClickListener {
            viewModel.sendAnalyticsEntry(requireContext(), "User Returned to Deactivate Account Disclosure")
            // Pops the entry that DeactivateAccountFragment added, returning to the disclaimer
            // screen.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

}
