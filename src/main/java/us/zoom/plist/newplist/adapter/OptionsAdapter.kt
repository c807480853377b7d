package us.zoom.plist.newplist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.plist.PrismVariation
import us.zoom.videomeetings.databinding.RecyclerviewItemOptionBottomSheetChangeHostBinding

/**
 * The role-change sheet's abilities, one checkbox row each. Tapping a row that can be changed
 * ticks or unticks it; tapping one that can't leaves it and tells the listener it is not
 * selectable. getCurrentOptions gives the rows as they stand.
 */
class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RecyclerviewItemOptionBottomSheetChangeHostBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var options: List<PrismVariation> = emptyList()
    private var onOptionClick: ((item: PrismVariation, isSelectable: Boolean, position: Int) -> Unit)? = null

    fun setOptions(options: List<PrismVariation>) {
        this.options = options
        notifyDataSetChanged()
    }

    fun getCurrentOptions(): List<PrismVariation> = options

    fun setOnOptionClickListener(listener: (item: PrismVariation, isSelectable: Boolean, position: Int) -> Unit) {
        onOptionClick = listener
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerviewItemOptionBottomSheetChangeHostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // the row takes the taps, so a locked checkbox is reported too
        binding.optionCheckbox.isClickable = false
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = options[position]
        holder.binding.optionTitle.text = item.label
        holder.binding.optionCheckbox.isChecked = item.isChecked
        holder.binding.optionCheckbox.isEnabled = item.isEnabled
        holder.binding.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val option = options[pos]
            if (option.isEnabled) {
                option.isChecked = !option.isChecked
                notifyItemChanged(pos)
            }
            onOptionClick?.invoke(option, option.isEnabled, pos)
        }
    }
}
