/*
 * Inflates the trash view's header row and shows a TrashPromptItem's prompt in it. The holder
 * keeps the binding, so each bind only sets one text.
 */
package us.zoom.zphone.zpbx.ui.phonetab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.uicommon.widget.recyclerview.multipletype.ItemViewDelegate
import us.zoom.videomeetings.databinding.ZmPhoneTabListTrashPromptHeaderViewBinding

/** The trash view's first row: its prompt. */
class TrashPromptDelegate : ItemViewDelegate<TrashPromptItem, TrashPromptDelegate.Holder>() {

    class Holder(val binding: ZmPhoneTabListTrashPromptHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): Holder =
        Holder(ZmPhoneTabListTrashPromptHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, item: TrashPromptItem, position: Int) {
        /**
         * The prompt is a CharSequence, so any styled spans in it are shown as they are.
         */
        holder.binding.txtMsg.text = item.prompt
    }
}
