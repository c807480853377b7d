/*
 * Shows a picker listing environments parsed from a JSON resource, whose id arrives in the
 * "jsonEnv" argument set by newInstance. onViewCreated gets the view model and fragment helper
 * first. It then routes both toolbar navigation and the system back press to the helper's back
 * logic. Last, it parses the resource and hands the array to the view model to fill the recycler
 * view. binding is set in onCreateView and cleared in onDestroy.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentEnvironmentPickerBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

class EnvironmentPickerFragment : Fragment() {
    private lateinit var viewModel: EnvironmentPickerViewModel
    private lateinit var fragmentHelper: FragmentHelper
    /**
     * Nullable so it can be dropped in onDestroy; every use goes through safe calls, so setup
     * silently does nothing when it is null.
     */
    internal var binding: KpcaFragmentEnvironmentPickerBinding? = null

    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed,
        // even though it is registered on the shared SessionController activity.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentHelper.fragmentOnBackPressedLogic()
            }
        })
    }

    private fun setEnvToolBar() {
        binding?.kpcaTopAppBarEnv?.setNavigationOnClickListener {
            fragmentHelper.fragmentOnBackPressedLogic()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KpcaFragmentEnvironmentPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(EnvironmentPickerViewModel::class.java)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).fragmentHelper
        setEnvToolBar()
        // fragmentHelper must be assigned before this point, because both back handlers call it.
        handleOnBackPressed(SessionController.activity)

        val context = context ?: return
        // With no arguments the list is never shown; a missing key in a present bundle yields 0
        // rather than returning.
        val jsonID = arguments?.getInt("jsonEnv") ?: return
        val environmentList = viewModel.parseJsonToEnvArray(context, jsonID)
        viewModel.setRecycler(view = requireView(), environmentList = environmentList)
    }

    companion object {
        fun newInstance(jsonEnv: Int): EnvironmentPickerFragment {
            return EnvironmentPickerFragment().apply {
                arguments = Bundle().apply {
                    putInt("jsonEnv", jsonEnv)
                }
            }
        }
    }
}
