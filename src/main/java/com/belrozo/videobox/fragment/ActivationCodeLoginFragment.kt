package com.belrozo.videobox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.login.ActivationCodeLoginInputDialog
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmFragmentLoginActivationCodeBinding

/**
 * The sign-in by activation code: its enter-code row opens the activation code input
 * (ActivationCodeLoginInputDialog) and its top bar's back closes the page. Its scan-QR row has no
 * scanner in this build and does nothing.
 */
open class ActivationCodeLoginFragment : ZMDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZmFragmentLoginActivationCodeBinding.inflate(inflater, container, false)
        binding.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                finishFragment(true)
            }
        })
        binding.optionEnterCode.setOnClickListener {
            val activity = activity
            if (activity is ZMActivity) {
                ActivationCodeLoginInputDialog.showDialog(activity)
            }
        }
        return binding.root
    }
}
