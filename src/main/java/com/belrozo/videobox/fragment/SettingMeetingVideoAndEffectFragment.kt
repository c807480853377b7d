/*
 * Provides the meeting video and effects settings screen. It inflates a view binding, wires each
 * option row to a toggle or to another settings screen, and shows or hides rows based on device HD
 * support and the virtual background state. The lateinit binding is assigned in onCreateView, and
 * every other method reads it, so none of them may run before that. The render status listener is
 * added in onResume and removed in onPause, so visibility refreshes from render changes happen
 * only while the screen is resumed. The toggles flip their checkbox first and then write the new
 * value through ZMPolicyDataHelper.
 */
package com.belrozo.videobox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.common.VirtualBackgroundUtils
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.util.ZMPolicyDataHelper
import com.belrozo.videobox.utils.VideoSettingUtils

import us.belrozo.mdm.MdmPolicyHelper
import us.zoom.common.meeting.render.utils.RenderSettingUtils
import us.zoom.common.render.RenderStatusNotifier
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.CrashReporter
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.FragmentSettingMeetingVideoAndEffectBinding

class SettingMeetingVideoAndEffectFragment : ZMDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentSettingMeetingVideoAndEffectBinding

    // Re-evaluates the virtual background options whenever the render status changes.
    private val renderChangeListener: RenderStatusNotifier.Listener = object : RenderStatusNotifier.Listener {
        override fun onRenderStatusChanged() {
            refreshVirtualBackgroundVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The third argument is false because the fragment framework attaches the returned root
        // itself.
        val binding = FragmentSettingMeetingVideoAndEffectBinding.inflate(inflater, container, false)
        this.viewBinding = binding
        return binding.root
    }

    public override fun onPause() {
        super.onPause()
        // This pairs with the add in onResume, so each resume registers the listener once and no
        // callback touches the view after pause.
        RenderStatusNotifier.getInstance().removeListener(this.renderChangeListener)
    }

    override fun onResume() {
        super.onResume()
        RenderStatusNotifier.getInstance().addListener(this.renderChangeListener)
        // Labels and visibility are re-read on every resume, so values changed while the screen
        // was paused appear when the user returns.
        refreshSelectionTexts()
        refreshVirtualBackgroundVisibility()
        refreshHDVideoVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once per created view; the MDM step receives the same rows that now carry
        // click listeners.
        bindClickListeners()
        applyMdmRestrictions()
        this.viewBinding.panelTitleBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                super.onBack()
                // As a dialog, the fragment only dismisses itself; as a full screen, it finishes
                // the host activity; if detached, nothing happens.
                if (this@SettingMeetingVideoAndEffectFragment.getShowsDialog()) {
                    this@SettingMeetingVideoAndEffectFragment.dismiss()
                    return
                }
                val activity = this@SettingMeetingVideoAndEffectFragment.getActivity()
                if (activity != null) {
                    activity.finish()
                }
            }
        })
    }

    // Stores the mirror setting; when that succeeds, policy 452 is switched on as well.
    private fun applyMirrorPolicy(bOn: Boolean) {
        // The second key is set only when the first write reports success, and it is set to true
        // even when bOn is false.
        if (ZMPolicyDataHelper.getInstance().setBoolean(199, bOn)) {
            ZMPolicyDataHelper.getInstance().setBoolean(452, true)
        }
    }

    private fun setAppearanceVisible(visible: Boolean) {
        // GONE also removes the group's space from the layout, unlike INVISIBLE.
        this.viewBinding.optionAppearanceGroup.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun bindClickListeners() {
        this.viewBinding.optionVideoAspectRatio.setOnClickListener { openVideoAspectRatio() }
        this.viewBinding.optionHDVideo.setOnClickListener { toggleHDVideo() }
        this.viewBinding.optionMirrorEffect.setOnClickListener { toggleMirrorEffect() }
        this.viewBinding.optionAdvance.setOnClickListener { openAdvancedSettings() }
        this.viewBinding.optionVirtualBackgroundLifecycle.setOnClickListener { openVirtualBackgroundLifecycle() }
    }

    private fun applyMdmRestrictions() {
        val chkHDVideo = this.viewBinding.chkHDVideo
        val optionHDVideo = this.viewBinding.optionHDVideo
        // The helper gets both the checkbox and its row so it can act on either one.
        MdmPolicyHelper.applyHDVideoPolicy(chkHDVideo, optionHDVideo)
        val chkMirrorEffect = this.viewBinding.chkMirrorEffect
        val optionMirrorEffect = this.viewBinding.optionMirrorEffect
        MdmPolicyHelper.applyMirrorEffectPolicy(chkMirrorEffect, optionMirrorEffect)
    }

    private fun toggleMirrorEffect() {
        // The state is read after setChecked, so applyMirrorPolicy receives the new value: if the
        // box was checked, it becomes unchecked and false is stored.
        val checked = this.viewBinding.chkMirrorEffect.isChecked()
        val chkMirrorEffect = this.viewBinding.chkMirrorEffect
        chkMirrorEffect.setChecked(!checked)
        applyMirrorPolicy(this.viewBinding.chkMirrorEffect.isChecked())
    }

    private fun toggleHDVideo() {
        // The flipped value is computed once and used for both the checkbox and key 170; the
        // boolean returned by setBoolean is not consulted here, unlike in applyMirrorPolicy.
        val newChecked = !this.viewBinding.chkHDVideo.isChecked()
        val chkHDVideo = this.viewBinding.chkHDVideo
        chkHDVideo.setChecked(newChecked)
        ZMPolicyDataHelper.getInstance().setBoolean(170, newChecked)
    }

    private fun openAdvancedSettings() {
        // A null activity does nothing; a host that is not a ZMActivity is reported as a
        // ClassCastException instead of crashing. This screen opens relative to this fragment, not
        // the activity.
        val activity = getActivity()
        if (activity != null) {
            if (activity is ZMActivity) {
                MeetingVideoSettingAdvancedV2Fragment.show(this)
            } else {
                CrashReporter.report(ClassCastException("SettingMeetingVideoAndEffectFragment-> onClickVideoAdvanced: $activity"))
            }
        }
    }

    private fun openVideoAspectRatio() {
        val activity = getActivity()
        if (activity != null) {
            if (activity is ZMActivity) {
                // The request code here differs from the 1023 used for the virtual background
                // lifecycle screen.
                VideoAspectRatioFragment.show(activity, 1022)
            } else {
                CrashReporter.report(ClassCastException("SettingMeetingVideoAndEffectFragment-> onClickVideoAspectRatio: $activity"))
            }
        }
    }

    private fun openVirtualBackgroundLifecycle() {
        val activity = getActivity()
        if (activity != null) {
            if (activity is ZMActivity) {
                VirtualBackgroundLifecycleFragment.show(activity, 1023)
            } else {
                CrashReporter.report(ClassCastException("SettingMeetingVideoAndEffectFragment-> onClickVirtualBackgroundLifecycle: $activity"))
            }
        }
    }

    private fun refreshHDVideoVisibility() {
        Logger2.e("SettingMeetingVideoAndEffectFragment", "refreshHDVideoSettingVisibility")
        // This runs only from onResume, not from the render listener, so HD support is re-checked
        // once per resume.
        this.viewBinding.optionHDVideo.setVisibility(if (ZmPTApp.getInstance().commonApp.isDeviceSupportHDVideo()) View.VISIBLE else View.GONE)
    }

    private fun refreshVirtualBackgroundVisibility() {
        Logger2.e("SettingMeetingVideoAndEffectFragment", "refreshVBSettingVisibility")
        // A single flag drives both the lifecycle row and the appearance group, so they always
        // share visibility.
        val vbEnabled = VirtualBackgroundUtils.isEnabled()
        this.viewBinding.optionVirtualBackgroundLifecycle.setVisibility(if (vbEnabled) View.VISIBLE else View.GONE)
        setAppearanceVisible(vbEnabled)
    }

    private fun refreshSelectionTexts() {
        // Each label comes from the target screen's own getDisplayText, so it matches the text
        // shown in that picker.
        this.viewBinding.txtVideoAspectRatioSelection.setText(VideoAspectRatioFragment.getDisplayText(getContext(), RenderSettingUtils.getVideoAspectRatio()))
        this.viewBinding.txtVirtualBackgroundLifecycleSelection.setText(VirtualBackgroundLifecycleFragment.getDisplayText(getContext(), VideoSettingUtils.getVirtualBackgroundLifecycle()))
    }

    companion object {
        const val TAG = "SettingMeetingVideoAndEffectFragment"

        @JvmStatic
        fun show(fragment: Fragment?) {
            if (fragment == null) {
                return
            }
            // A null fragment is ignored; otherwise this class is hosted by name in SimpleActivity
            // with an empty Bundle.
            SimpleActivity.show(fragment, SettingMeetingVideoAndEffectFragment::class.java.name, Bundle(), 0, 3, false, 0)
        }
    }
}
