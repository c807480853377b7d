package us.zoom.zphone.zpbx.ui.merge

import android.content.Context
import android.os.Bundle
import android.view.View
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

    companion object {
        /** The numbers of the conference participants of the call on this device [callId]. */
        @JvmStatic
        fun conferenceNumbers(callId: String?): List<String> =
            CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
                ?.getConferenceNode()?.getParticipants()?.map { it.number ?: "" }.orEmpty()

        /** A list of [numbers], one a row; [newRow] makes a row (a plain text view unless given). */
        @JvmStatic
        fun numberRows(
            numbers: List<String>,
            newRow: (ViewGroup) -> NumberRow = { parent -> TextView(parent.context).let { NumberRow(it, it) } },
        ): RecyclerView.Adapter<NumberRow> = object : RecyclerView.Adapter<NumberRow>() {
            override fun getItemCount(): Int = numbers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberRow = newRow(parent)

            override fun onBindViewHolder(holder: NumberRow, position: Int) {
                holder.number.text = numbers[position]
            }
        }
    }

    /** A row of [numberRows]: its view and the text view showing the number. */
    class NumberRow(itemView: View, val number: TextView) : RecyclerView.ViewHolder(itemView)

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
    private fun participantNumbers(): List<String> =
        participantList?.map { it.number }
            ?: if (params.getType() == 0) {
                conferenceNumbers(params.getId())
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
        binding.callList.adapter = numberRows(numbers)
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
