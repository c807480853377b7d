/*
 * Binds action-sheet rows through the base adapter, then replaces each row's content description
 * with a format string filled with the item's label; rows without a menu_text view keep the base
 * binding's value.
 */
package us.zoom.docs.view

import android.content.Context
import android.view.View
import com.belrozo.videobox.adapter.ZmBaseMenuActionSheetAdapter
import us.zoom.docs.view.ZmDocActionSheet.NativeMenuItem
import us.zoom.uicommon.widget.recyclerview.base.RecyclerViewHolder
import us.zoom.videomeetings.R

class MenuAdapter(context: Context) : ZmBaseMenuActionSheetAdapter<NativeMenuItem>(context) {
    override fun bindMenuItem(holder: RecyclerViewHolder, item: NativeMenuItem) {
        super.bindMenuItem(holder, item)
        val menuTextView = holder.itemView.findViewById<View>(R.id.menu_text)
        menuTextView?.contentDescription = mContext.getString(R.string.zm_accessibility_button_99142, item.label)
    }
}
