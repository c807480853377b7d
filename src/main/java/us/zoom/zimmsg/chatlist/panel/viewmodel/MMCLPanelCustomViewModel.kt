package us.zoom.zimmsg.chatlist.panel.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.zimmsg.chatlist.panel.data.MMChatPanelOptDef
import us.zoom.zmsg.reorder.MMCustomOrderViewModel

/**
 * The order of the chat list's panel options (the customize entry, which leads here, stays out and
 * last): the user's saved order of keys first, then the options it does not name in the table's
 * order. Which options an account has is the engine's to say; without it all are listed.
 */
class MMCLPanelCustomViewModel : MMCustomOrderViewModel<MMChatPanelOptDef>() {

    override fun loadItems(): List<MMChatPanelOptDef> {
        val saved = PreferenceUtil.readStringValue(KEY_ORDER, null)
            ?.split(",")?.mapNotNull { MMChatPanelOptDef.fromName(it) }.orEmpty()
        val options = MMChatPanelOptDef.values().filter { it != MMChatPanelOptDef.CUSTOMIZE }
        val ordered = saved.filter { it in options } + options.filter { it !in saved }
        val context = AppContextHelper.getContext()
        ordered.forEachIndexed { index, opt ->
            opt.item.position = index
            opt.item.label = context.getString(opt.item.titleResId)
        }
        return ordered
    }

    override fun saveItems(items: List<MMChatPanelOptDef>) {
        items.forEachIndexed { index, opt -> opt.item.position = index }
        PreferenceUtil.saveStringValue(KEY_ORDER, items.joinToString(",") { it.item.key })
    }

    override fun toChatAppInfo(context: Context, item: MMChatPanelOptDef): ChatAppInfo =
        ChatAppInfo(item.ordinal, context.getString(item.item.titleResId)).apply {
            iconResId = item.item.iconResId
        }

    companion object {
        const val KEY_ORDER = "im_chat_list_panel_order"
    }
}

class MMCLPanelCustomViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MMCLPanelCustomViewModel() as T
}
