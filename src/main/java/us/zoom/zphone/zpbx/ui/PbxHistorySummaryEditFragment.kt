/*
 * Lets the user rewrite a call's AI summary in three text fields. A caller opens it through show,
 * which packs the summary id into the arguments and hosts the fragment either in PBXSimpleActivity
 * or in a ZmContainerDialogFragment. onViewCreated reads the id back, wires both buttons to
 * onClick and fills the fields from the cached detail. onClick sends the texts only when Save was
 * tapped, then closes through close, which picks the way to close that matches how the fragment is
 * hosted.
 */
package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.databinding.ZmFragmentPbxHistoryCoverSummaryEditBinding
import us.zoom.zphone.server.CmmSIPAICompanionManager
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXSimpleActivity

/**
 * Edits a call's AI summary: the quick recap, the next steps and the summary, filled from the
 * engine's cached detail. Save sends the three texts to the engine and closes; the result comes to
 * the companion listeners' onEditCallSummaryResult. Cancel closes.
 */
class PbxHistorySummaryEditFragment : ZMDialogFragment(), View.OnClickListener {

    companion object {
        private const val ARG_CALL_SUMMARY_ID = "CALL_SUMMARY_ID"

        @JvmStatic
        fun show(activity: ZMActivity, callSummaryId: String?) {
            val bundle = Bundle()
            bundle.putString(ARG_CALL_SUMMARY_ID, callSummaryId)
            PBXSimpleActivity.show(activity, PbxHistorySummaryEditFragment::class.java.name, bundle, 0)
        }

        // Not @JvmStatic: it would clash with DialogFragment.show(FragmentManager, String).
        fun show(manager: FragmentManager, callSummaryId: String?) {
            val bundle = Bundle()
            bundle.putString(ARG_CALL_SUMMARY_ID, callSummaryId)
            ZmContainerDialogFragment.show(manager, PbxHistorySummaryEditFragment::class.java.name, bundle)
        }
    }

    private var binding: ZmFragmentPbxHistoryCoverSummaryEditBinding? = null
    private var callSummaryId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ZmFragmentPbxHistoryCoverSummaryEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callSummaryId = arguments?.getString(ARG_CALL_SUMMARY_ID)
        val b = binding ?: return
        b.btnCancel.setOnClickListener(this)
        b.btnSave.setOnClickListener(this)
        // With no cached detail for the id, the three fields start empty.
        CmmSIPAICompanionManager.getInstance().getCallSummaryDetail(callSummaryId)?.let {
            b.etQuickRecap.setText(it.quickRecap)
            b.etNextSteps.setText(it.nextSteps)
            b.etSummary.setText(it.fullSummary)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding once the view is gone means a late click makes onClick return at
        // once, without saving or closing.
        binding = null
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        if (v == b.btnSave) {
            // The engine takes the texts in the order summary, next steps, quick recap, which is
            // the reverse of the screen's field order; swapping the arguments would store each
            // text in the wrong part.
            CmmSIPAICompanionManager.getInstance().editCallSummary(
                callSummaryId,
                b.etSummary.text.toString(),
                b.etNextSteps.text.toString(),
                b.etQuickRecap.text.toString()
            )
        }
        close()
    }

    private fun close() {
        // On a tablet the fragment sits in a dialog. When its parent is a
        // ZmContainerDialogFragment, as show(manager, …) hosts it, that whole container is
        // dismissed; otherwise this dialog is dismissed. On a phone the fragment is finished.
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is ZmContainerDialogFragment) parent.dismissAllowingStateLoss() else dismissAllowingStateLoss()
        } else {
            finishFragment(true)
        }
    }
}
