/*
 * Shows one call's AI summary read-only. Either show packs the history item's summary id into the
 * arguments through args and hosts the fragment in PBXSimpleActivity or in a
 * ZmContainerDialogFragment. onViewCreated reads the id back, looks up the cached detail and fills
 * the text views. The back button closes the page through close, which dismisses or finishes it to
 * match the host.
 */
package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPAICompanionManager
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXSimpleActivity

/**
 * The full AI summary of one history item: the quick recap, the next steps, the summary and,
 * when edited, when; from the engine's cached detail. Back closes it.
 */
class PbxHistorySummaryFullFragment : ZMDialogFragment() {

    companion object {
        private const val ARG_CALL_SUMMARY_ID = "CALL_SUMMARY_ID"

        private fun args(item: CallHistoryItem?): Bundle {
            val bundle = Bundle()
            // A null item stores a null id, which onViewCreated passes to the detail lookup as it
            // is.
            bundle.putString(ARG_CALL_SUMMARY_ID, item?.callSummaryId)
            return bundle
        }

        @JvmStatic
        fun show(activity: ZMActivity, item: CallHistoryItem?) {
            PBXSimpleActivity.show(activity, PbxHistorySummaryFullFragment::class.java.name, args(item), 0)
        }

        @JvmStatic
        fun show(manager: FragmentManager, item: CallHistoryItem?) {
            ZmContainerDialogFragment.show(manager, PbxHistorySummaryFullFragment::class.java.name, args(item))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.zm_fragment_pbx_history_cover_summary_full, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is wired before the detail lookup, so the page can still be closed when
        // the lookup returns null and the rest of the setup is skipped.
        view.findViewById<View>(R.id.btnBack)?.setOnClickListener { close() }
        val callSummaryId = arguments?.getString(ARG_CALL_SUMMARY_ID)
        val detail = CmmSIPAICompanionManager.getInstance().getCallSummaryDetail(callSummaryId) ?: return
        view.findViewById<TextView>(R.id.tvQuickRecap)?.text = detail.quickRecap
        view.findViewById<TextView>(R.id.tvNextSteps)?.text = detail.nextSteps
        view.findViewById<TextView>(R.id.tvSummary)?.text = detail.fullSummary
        // The edited line appears only for an edited summary, with editedTime formatted as a date
        // and time inside the string. Otherwise it is set to GONE and takes no space in the
        // layout.
        view.findViewById<TextView>(R.id.tvEditedTag)?.let {
            if (detail.isEdited) {
                it.visibility = View.VISIBLE
                it.text = getString(
                    R.string.zm_pbx_history_call_summary_full_edit_tag_711090,
                    TimeUtils.formatDateTime(requireContext(), detail.editedTime)
                )
            } else {
                it.visibility = View.GONE
            }
        }
    }

    private fun close() {
        // As on the edit page, on a tablet a ZmContainerDialogFragment parent is dismissed whole,
        // and otherwise this dialog is dismissed. On a phone the fragment is finished.
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is ZmContainerDialogFragment) parent.dismissAllowingStateLoss() else dismissAllowingStateLoss()
        } else {
            finishFragment(true)
        }
    }
}
