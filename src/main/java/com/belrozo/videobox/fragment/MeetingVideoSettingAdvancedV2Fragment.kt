/*
 * Shows one advanced video setting, receiving with hardware acceleration, as a checkbox row in a
 * fragment that can also run as a dialog. onViewCreated loads the checkbox from PTSettingHelper,
 * wires the row click that flips it and stores the new value, and then lets the MDM policy helper
 * act on the checkbox. The top bar's back action closes the dialog or finishes the host activity.
 */
package com.belrozo.videobox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.common.user.PTSettingHelper
import us.belrozo.mdm.MdmPolicyHelper
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.FragmentMeetingVideoSettingAdvancedV2Binding

class MeetingVideoSettingAdvancedV2Fragment : ZMDialogFragment() {
    companion object Launcher {
        @JvmStatic
        fun show(fragment: Fragment?) {
            if (fragment == null) {
                return
            }
            SimpleActivity.show(
                fragment,
                MeetingVideoSettingAdvancedV2Fragment::class.java.name,
                Bundle(),
                0,
                3,
                false,
                1
            )
        }
    }

    /**
     * Set in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var mBindingView: FragmentMeetingVideoSettingAdvancedV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBindingView = FragmentMeetingVideoSettingAdvancedV2Binding.inflate(
            inflater,
            container,
            false
        )
        return mBindingView.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        mBindingView.chkUseHardwareAccReceive.isChecked = PTSettingHelper.isHardwareAccReceiveEnabled()
        bindClickListeners()
        // Runs after the stored value is loaded and the click is bound, so whatever the policy
        // does to the checkbox comes last.
        applyMdmPolicy()
        mBindingView.panelTitleBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                super.onBack()
                // When shown as a dialog it is dismissed; when hosted in an activity, that
                // activity finishes.
                if (showsDialog) {
                    dismiss()
                } else {
                    activity?.finish()
                }
            }
        })
    }

    private fun bindClickListeners() {
        mBindingView.optionUseHardwareAccReceive.setOnClickListener {
            toggleHardwareAcc()
        }
    }

    private fun applyMdmPolicy() {
        MdmPolicyHelper.applyPolicy(mBindingView.chkUseHardwareAccReceive)
    }

    /**
     * Flips the current checkbox state and writes the same new value to settings, so the view and
     * the stored setting stay equal.
     */
    private fun toggleHardwareAcc() {
        val isChecked = mBindingView.chkUseHardwareAccReceive.isChecked
        mBindingView.chkUseHardwareAccReceive.isChecked = !isChecked
        PTSettingHelper.setHardwareAccReceiveEnabled(!isChecked)
    }
}
