/*
 * Shows a full-height, draggable bottom sheet with a continue button that starts a meeting through
 * the hosting activity. show() attaches it synchronously, but only when the dialog helper allows
 * it under this tag. Once the view exists, a preference flag is stored as true, so opening the
 * sheet is enough to record it. Telemetry is sent on each resume and on continue. The continue
 * click starts the meeting first and then dismisses the sheet.
 */
package com.belrozo.videobox.view.meetinglist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrozo.videobox.utils.meeting.MeetingStarter
import us.zoom.core.helper.Logger2
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentStartVoiceRecorderBinding

class ZmStartVoiceRecorderBottomSheetFragment : ZMPrismBottomSheetDialogFragment() {

    companion object {
        private const val LOG_TAG = "ZmStartVoiceRecorderBottomSheetFragment"

        @JvmStatic
        fun show(fragmentMgr: FragmentManager) {
            // Returns without showing when the shared dialog check under LOG_TAG refuses, for
            // example when this sheet may already be shown.
            if (!ZMDialogFragment.shouldShow(fragmentMgr, LOG_TAG, null)) {
                return
            }
            ZmStartVoiceRecorderBottomSheetFragment().showNow(fragmentMgr, LOG_TAG)
        }
    }

    /**
     * Only assigned in onCreateView, so anything that reads it must run after the view has been
     * inflated.
     */
    private lateinit var binding: ZmFragmentStartVoiceRecorderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZmFragmentStartVoiceRecorderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to the sheet records the event again.
        TelemetryHelper.getInstance().trackEvent(267, 58, 124, 126, 1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        val dialog =
            ZMPrismBottomSheetDialog(
                requireContext(),
                R.style.ZMPrismBottomSheetDialog_Modal_NOFLOATING
            )
        val behavior = dialog.behavior
        // Skipping the collapsed state and starting expanded, together with a MATCH_PARENT height,
        // opens the sheet at full height and not at a peek height.
        behavior.setSkipCollapsed(true)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.sheetHeight = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.peekEnabled = true
        dialog.setDragHandleEnabled(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener { onContinueClick() }

        // Saves true as soon as the view is created, whether or not continue is ever pressed.
        saveNotShowAgainState(true)
    }

    private fun onContinueClick() {
        TelemetryHelper.getInstance().trackEvent(247, 58, 124, 126, 1)
        openMeetingPage()
        dismiss()
    }

    @SuppressLint("UnsafeCast")
    private fun openMeetingPage() {
        // Nothing starts when the fragment is detached or its context is not a ZMActivity; the
        // sheet is still dismissed afterwards.
        context?.let { ctx ->
            (ctx as? ZMActivity)?.let { zmActivity ->
                MeetingStarter.start(zmActivity)
            }
        }
    }


    private fun saveNotShowAgainState(isChecked: Boolean) {
        Logger2.info(
            LOG_TAG,
            "saveNotShowAginState() called with: checked = $isChecked",
            *arrayOfNulls(0)
        )
        PreferenceUtil.saveBooleanValue(
            "START_VOICE_RECORDER_TIPS_CHECKED",
            isChecked
        )
    }

}
