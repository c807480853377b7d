/*
 * Binds one call log row for the call history's multi-type adapter. That adapter must be a
 * PhonePBXHistoryNewAdapter, because the delegate casts to it to read select mode and which rows
 * are selected. Everything shown comes from the CallLogBean except the check state, which the
 * adapter keeps by call log id. The row, its check box and its menu button share one listener that
 * hands both the view and the item back, so the adapter tells the three apart by the view.
 */
package us.zoom.zphone.zpbx.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.widget.recyclerview.multipletype.ItemViewDelegate
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSipPbxHistoryItemBinding
import us.zoom.zphone.zpbx.history.CallLogBean

/**
 * A call log row: the other party's name (red for a missed call) and number, when the call was
 * made, an arrow for an outgoing call, the summary and recording marks, and the check box in select
 * mode. Taps on the row, its check box and its menu button go to the adapter.
 */
class CallLogItemDelegate(private val context: Context) :
    ItemViewDelegate<CallLogBean, CallLogItemDelegate.Holder>() {

    class Holder(val binding: ZmSipPbxHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): Holder =
        Holder(ZmSipPbxHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, item: CallLogBean, position: Int) {
        /**
         * Registering this delegate with any other adapter makes this cast throw
         * ClassCastException.
         */
        val owner = adapter as PhonePBXHistoryNewAdapter
        val binding = holder.binding
        val name = item.getDisplayName()
        binding.txtBuddyName.text = name
        binding.txtBuddyName.setTextColor(
            ContextCompat.getColor(context, if (item.isMissedCall()) R.color.zm_v2_txt_desctructive else R.color.zm_v2_txt_primary)
        )
        /**
         * The number line is hidden when it is empty or when it would repeat the name, as for a
         * caller whose shown name is the number itself.
         */
        val number = item.getFallbackName()
        binding.txtCallNo.text = number
        binding.txtCallNo.visibility = if (number.isNullOrEmpty() || number == name) View.GONE else View.VISIBLE
        binding.txtDate.text = item.getTimeDescription(true)
        binding.txtTime.visibility = View.GONE
        /**
         * Only call type 10 shows the arrow. Other types use INVISIBLE rather than GONE, so the
         * arrow's space stays and the row does not shift.
         */
        binding.imgOutCall.visibility = if (item.getCallType() == 10) View.VISIBLE else View.INVISIBLE
        binding.ivViewSummary.visibility = if (item.getSummaryCount() > 0) View.VISIBLE else View.GONE
        binding.ivPlayRecording.visibility = if (item.getRecordingId().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvVoicemailTopics.visibility = View.GONE
        val selectMode = owner.isSelectMode()
        binding.checkSelectItem.visibility = if (selectMode) View.VISIBLE else View.GONE
        /**
         * The check state is looked up by call log id, not by position, so it stays with the call
         * log when rows are inserted or removed above it.
         */
        binding.checkSelectItem.isChecked = owner.isItemSelectedById(item.getId())
        /**
         * In select mode the menu button is hidden, leaving taps to the row and its check box.
         */
        binding.showDialog.visibility = if (selectMode) View.GONE else View.VISIBLE
        /**
         * A disabled row is dimmed to half opacity and stops taking taps, even though the click
         * listeners below are still set.
         */
        binding.root.isEnabled = !item.isDisabled()
        binding.root.alpha = if (item.isDisabled()) 0.5f else 1f

        val onClick = View.OnClickListener { v -> owner.handleDataItemClickEvent(v, item) }
        binding.root.setOnClickListener(onClick)
        binding.checkSelectItem.setOnClickListener(onClick)
        binding.showDialog.setOnClickListener(onClick)
    }
}
