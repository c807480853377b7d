package us.zoom.zphone.zpbx.ui.cbarge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmDialogConferenceBargeMenuBinding
import us.zoom.videomeetings.databinding.ZmItemConferenceBargeMenuNodeItemBinding
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.merge.MergeSelectBottomSheet

/**
 * The menu of a conference call the user monitors: titled with the call's name, a row for each of
 * its participants; cancel closes it.
 */
class PbxConfBargeMenuDialog : ZMDialogFragment() {

    companion object {
        const val TAG = "PbxConfBargeMenuDialog"
        private const val ARG_CALL_ID = "arg_call_id"

        @JvmStatic
        fun newInstance(callId: String): PbxConfBargeMenuDialog = PbxConfBargeMenuDialog().apply {
            arguments = Bundle().apply { putString(ARG_CALL_ID, callId) }
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmDialogConferenceBargeMenuBinding.inflate(inflater, container, false)
        val callId = arguments?.getString(ARG_CALL_ID)
        val callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        binding.tvTitle.text = CmmSIPCallManager.getInstance().getDisplayNameOrNumber(callItem)
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        binding.menuList.adapter = MergeSelectBottomSheet.numberRows(MergeSelectBottomSheet.conferenceNumbers(callId)) { parent ->
            val row = ZmItemConferenceBargeMenuNodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MergeSelectBottomSheet.NumberRow(row.root, row.menuText)
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
