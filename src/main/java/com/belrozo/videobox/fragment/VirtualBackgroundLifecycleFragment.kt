/*
 * Lets the user choose how long the virtual background lasts, storing one of two ints through
 * VideoSettingUtils. Each row tap writes its value and then refreshChecks reads the store back, so
 * the visible mark follows the saved setting rather than the tap itself. Back and close share one
 * exit, which dismisses the dialog or finishes the host activity opened by show. getDisplayText
 * maps a stored value to the text shown on the settings row.
 */
package com.belrozo.videobox.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.utils.VideoSettingUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentVirtualBackgroundLifecycleBinding

/**
 * The virtual background lifecycle page: the user picks whether the virtual background is kept for
 * all meetings or for the current meeting only; the pick is stored at once and marked on its row.
 */
class VirtualBackgroundLifecycleFragment : ZMDialogFragment() {

    /**
     * Assigned in onCreateView; the click handlers and refreshChecks read it and must not run
     * earlier.
     */
    private lateinit var viewBinding: ZmFragmentVirtualBackgroundLifecycleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ZmFragmentVirtualBackgroundLifecycleBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnBack.setOnClickListener { close() }
        viewBinding.btnClose.setOnClickListener { close() }
        viewBinding.panelAllMeetings.setOnClickListener { select(LIFECYCLE_ALL_MEETINGS) }
        viewBinding.panelCurrentMeeting.setOnClickListener { select(LIFECYCLE_CURRENT_MEETING) }
        // Shows the current setting's mark when the page opens.
        refreshChecks()
    }

    /**
     * There is no local copy of the choice; the store is written first and then read back.
     */
    private fun select(lifecycle: Int) {
        VideoSettingUtils.setVirtualBackgroundLifecycle(lifecycle)
        refreshChecks()
    }

    private fun refreshChecks() {
        // If the store returns a value other than 0 or 1, neither mark is visible.
        val lifecycle = VideoSettingUtils.getVirtualBackgroundLifecycle()
        viewBinding.imgAllMeetings.visibility = if (lifecycle == LIFECYCLE_ALL_MEETINGS) View.VISIBLE else View.GONE
        viewBinding.imgCurrentMeeting.visibility = if (lifecycle == LIFECYCLE_CURRENT_MEETING) View.VISIBLE else View.GONE
    }

    private fun close() {
        // showsDialog tells the two hosts apart. A page inside an activity closes by finishing it,
        // and a detached fragment with no activity does nothing.
        if (showsDialog) {
            dismiss()
        } else {
            activity?.finish()
        }
    }

    companion object {
        /**
         * The stored values are 0 for all meetings and 1 for the current meeting only.
         */
        const val LIFECYCLE_ALL_MEETINGS = 0
        const val LIFECYCLE_CURRENT_MEETING = 1

        @JvmStatic
        fun show(activity: ZMActivity, requestCode: Int) {
            // The page is hosted by SimpleActivity under this class's name with an empty bundle;
            // requestCode is handed on to it.
            SimpleActivity.show(activity, VirtualBackgroundLifecycleFragment::class.java.name, Bundle(), requestCode)
        }

        /** The option's name for the settings row; empty without a context. */
        @JvmStatic
        fun getDisplayText(context: Context?, lifecycle: Int): String {
            if (context == null) {
                return ""
            }
            // Only 1 gives the current-meeting label. 0, or an unexpected value such as 3, falls
            // to the all-meetings label.
            return context.getString(
                if (lifecycle == LIFECYCLE_CURRENT_MEETING) R.string.zm_lbl_settings_virtual_background_current_meeting
                else R.string.zm_lbl_settings_virtual_background_all_meetings
            )
        }
    }
}
