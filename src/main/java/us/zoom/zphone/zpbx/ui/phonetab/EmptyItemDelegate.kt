/*
 * Makes and fills the placeholder row for an EmptyItem in a multi-type list. The holder keeps the
 * inflated binding, and each bind sets the title, message and image from the item.
 */
package us.zoom.zphone.zpbx.ui.phonetab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.widget.recyclerview.multipletype.ItemViewDelegate
import us.zoom.videomeetings.databinding.ZmPhoneTabListEmptyViewBinding

/** The placeholder row of an empty list: its text, detail and image (none for 0). */
class EmptyItemDelegate : ItemViewDelegate<EmptyItem, EmptyItemDelegate.Holder>() {

    class Holder(val binding: ZmPhoneTabListEmptyViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): Holder =
        Holder(ZmPhoneTabListEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, item: EmptyItem, position: Int) {
        val binding = holder.binding
        binding.tvTitle.text = item.content
        binding.tvMsg.text = item.detail
        /**
         * An empty detail removes the message line (GONE) instead of showing blank text.
         */
        binding.tvMsg.visibility = if (item.detail.isEmpty()) View.GONE else View.VISIBLE
        /**
         * Both branches set visibility because holders are reused: a holder last bound with an
         * image would otherwise keep showing it.
         */
        if (item.imageRes != 0) {
            binding.ivEmpty.setImageResource(item.imageRes)
            binding.ivEmpty.visibility = View.VISIBLE
        } else {
            binding.ivEmpty.visibility = View.GONE
        }
    }
}
