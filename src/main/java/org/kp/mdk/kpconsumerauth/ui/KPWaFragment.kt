/*
 * Shows a screen that hosts the app-link fragment for the KPWA entry of AvailableApps, under a
 * toolbar titled with the invalid-region string. onCreateView inflates the binding. onViewCreated
 * then sets up the toolbar, registers a back callback tied to the view lifecycle, and places the
 * child fragment in applink_container. Back press and toolbar navigation both end by finishing an
 * activity. The back callback finishes SessionController.activity, while the toolbar pops the back
 * stack and then finishes the hosting activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import org.kp.mdk.kpapplinks.repository.AvailableApps
import org.kp.mdk.kpapplinks.ui.fragment.AppLinkFragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentKpwaBinding

/**
 * Fragment subclass contains the Applink of KpWa Application functionality.
 */

class KPWaFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; it is null outside that window, so every use
     * goes through safe calls.
     */
    internal var binding: KpcaFragmentKpwaBinding? = null

    companion object {
        fun newInstance(): KPWaFragment {
            return KPWaFragment()
        }
    }

    /**
     * The callback is enabled from creation and bound to viewLifecycleOwner, so it is removed when
     * the view is destroyed. The activity parameter supplies only the dispatcher, and the callback
     * itself finishes SessionController.activity.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SessionController.activity.finish()
                }
            }
        activity.getOnBackPressedDispatcher().addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            setTitle(R.string.kpca_error_invalid_region_title)
            // navigationIcon is null when no icon is set; the SRC_IN filter tints the icon white
            // while keeping its shape.
            navigationIcon?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_IN
                )
            )
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KpcaFragmentKpwaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleOnBackPressed(SessionController.activity)
        // replace swaps out whatever fragment already sits in applink_container, so only one
        // app-link fragment is shown there.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.applink_container,
                AppLinkFragment.make(AvailableApps.KPWA)
            )
            .commit()
    }
}
