package us.zoom.uicommon.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.belrozo.videobox.adapter.ZmBaseMenuActionSheetAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.uicommon.widget.recyclerview.base.RecyclerViewHolder
import us.zoom.videomeetings.databinding.ZmContextMenuItemBinding

/**
 * An action sheet's menu of ChatAppInfo entries: the meeting's action sheet menu rows. A row's
 * icon resource shows in its tint, and an entry that needs a subtitle keeps the subtitle's room.
 */
class MenuAdapter(context: Context) : ZmBaseMenuActionSheetAdapter<ChatAppInfo>(context) {

    override fun bindMenuItem(holder: RecyclerViewHolder, item: ChatAppInfo) {
        super.bindMenuItem(holder, item)
        val binding = ZmContextMenuItemBinding.bind(holder.itemView)
        if (item.isNeedSubTitle) {
            binding.menuDesc.visibility = View.INVISIBLE
        }
        if (item.iconResId == 0) return
        binding.menuIcon.apply {
            setImageResource(item.iconResId)
            imageTintList = item.iconTintColor?.let { ColorStateList.valueOf(it) }
            visibility = View.VISIBLE
        }
    }
}
