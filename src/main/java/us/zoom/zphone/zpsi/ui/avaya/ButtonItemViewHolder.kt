package us.zoom.zphone.zpsi.ui.avaya

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAvayaButtonModuleButtonItemBinding
import us.zoom.zphone.zpsi.ui.avaya.AvayaButtonModuleButtonItem.ButtonUIType

/**
 * A feature button of the Avaya button module list: its label, and as its kind asks a switch
 * (on unless the button's status is 3), an arrow to its settings, and its state. A click on the row,
 * or on the switch, goes to the adapter's click listener.
 */
class ButtonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private companion object {
        const val STATUS_OFF = 3
    }

    private val binding = ZmAvayaButtonModuleButtonItemBinding.bind(itemView)

    fun bind(item: AvayaButtonModuleButtonItem) {
        val uiType = item.getItemUIType()
        binding.tvTitle.text = item.getName()
        binding.itemSwitch.visibility = if (uiType == ButtonUIType.TOGGLE) View.VISIBLE else View.GONE
        binding.itemSwitch.isChecked = item.status != STATUS_OFF
        val next = uiType == ButtonUIType.NEXT_CLICKABLE || uiType == ButtonUIType.NEXT_CLICKABLE_WITH_STATUS
        binding.ivNext.visibility = if (next) View.VISIBLE else View.GONE
        binding.tvState.visibility = if (uiType == ButtonUIType.NEXT_CLICKABLE_WITH_STATUS) View.VISIBLE else View.GONE
        binding.tvState.setText(if (item.status == STATUS_OFF) R.string.zm_psi_avaya_button_state_off else R.string.zm_psi_avaya_button_state_on)
        itemView.setOnClickListener { dispatchClick(it, item) }
        binding.itemSwitch.setOnClickListener { dispatchClick(it, item) }
    }

    private fun dispatchClick(view: View, item: AvayaButtonModuleButtonItem) {
        (bindingAdapter as? AvayaButtonModuleAdapter)?.dispatchItemClick(view, item)
    }
}
