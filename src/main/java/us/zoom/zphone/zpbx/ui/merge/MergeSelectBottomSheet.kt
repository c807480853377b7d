package us.zoom.zphone.zpbx.ui.merge

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxMergeSelectCallersBottomSheetDialogBinding
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.conference.ConferenceParams

/**
 * The participants of one call of the merge dialog: for a line call (type 1) the members the engine
 * reported (set with [setParticipantList]), for a call on this device (type 0) its conference's
 * participants; the close button dismisses it.
 */
class MergeSelectBottomSheet(
    context: Context,
    private val params: ConferenceParams,
) : ZMPrismBottomSheetDialog(context) {

    private var participantList: List<PhoneProtos.ConferenceParticipantProto>? = null

    fun setState(state: Int) {
        behavior.state = state
    }

    fun setSheetBackgroundColor(@ColorInt color: Int) {
        setTintColor(color)
    }

    fun setParticipantList(list: List<PhoneProtos.ConferenceParticipantProto>?) {
        participantList = list
    }

    /** The numbers shown, one a row. */
    fun participantNumbers(): List<String> =
        participantList?.map { it.number }
            ?: if (params.getType() == 0) {
                CmmSIPCallManager.getInstance().getCallItemByCallId(params.getId())
                    ?.getConferenceNode()?.getParticipants()?.map { it.number ?: "" }.orEmpty()
            } else {
                emptyList()
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ZmPbxMergeSelectCallersBottomSheetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val numbers = participantNumbers()
        binding.title.text = context.resources.getQuantityString(
            R.plurals.zm_pbx_merge_select_call_dialog_participant_num_920903, numbers.size, numbers.size
        )
        binding.callList.layoutManager = LinearLayoutManager(context)
        binding.callList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = numbers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = numbers[position]
            }
        }
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
