/*
 * Looks up the row's binding once, when the holder is created, so each bind call only sets the
 * title text to the item's name.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import us.zoom.videomeetings.databinding.ZmAvayaButtonModuleGroupItemBinding

/** A group heading of the Avaya button module list. */
class GroupItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ZmAvayaButtonModuleGroupItemBinding.bind(itemView)

    fun bind(item: AvayaButtonModuleGroupItem) {
        // A recycled holder is rebound here, so this overwrites the previous heading's text.
        binding.tvTitle.text = item.getName()
    }
}
