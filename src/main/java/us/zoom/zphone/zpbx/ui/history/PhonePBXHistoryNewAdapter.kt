/*
 * Feeds the call history list, which mixes trash prompts, call log rows, empty placeholders and
 * load-more rows, each drawn by its own registered delegate. Selection and select mode live in the
 * view model, so the adapter reads and forwards them and keeps no selection of its own. A click on
 * a row is routed by view id: it changes selection, opens the item menu through the view model, or
 * goes out through the single item action listener.
 */
package us.zoom.zphone.zpbx.ui.history

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import us.zoom.uicommon.widget.recyclerview.multipletype.MultipleTypeAdapter
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.history.CallLogBean
import us.zoom.zphone.zpbx.ui.phonetab.EmptyItem
import us.zoom.zphone.zpbx.ui.phonetab.EmptyItemDelegate
import us.zoom.zphone.zpbx.ui.phonetab.TrashPromptDelegate
import us.zoom.zphone.zpbx.ui.phonetab.TrashPromptItem

internal class PhonePBXHistoryNewAdapter(
    context: Context,
    val viewModel: PhonePBXHistoryNewViewModel
) : MultipleTypeAdapter<Any>() {

    interface ItemActionListener {
        fun onItemAction(view: View, position: Int, item: CallLogBean)
    }

    /**
     * Only one listener is held, so setting a new one replaces the old, and null turns outside
     * click events off.
     */
    private var listener: ItemActionListener? = null
    /**
     * Starts at the current time when the adapter is built and is public so it can be reset from
     * outside.
     */
    var lastRefreshTime: Long = CmmSIPRestrictionUtils.getCurrentTime()

    /**
     * Registers one delegate per item class so the four kinds of item can sit side by side in one
     * list.
     */
    init {
        register(TrashPromptItem::class.java, TrashPromptDelegate())
        register(CallLogBean::class.java, CallLogItemDelegate(context))
        register(EmptyItem::class.java, EmptyItemDelegate())
        register(LoadMoreItem::class.java, LoadMoreDelegate())
    }

    fun isItemSelectedById(identify: String?): Boolean {
        return viewModel.isItemSelected(identify)
    }

    fun setOnItemActionListener(listener: ItemActionListener?) {
        this.listener = listener
    }

    fun isCallLogEnabled(): Boolean {
        return ZPhoneFeatures.isCallLogEnabled()
    }

    /**
     * Returns null when the row at that position holds a prompt, placeholder or load-more item
     * instead of a call log.
     */
    fun getItemAt(position: Int): CallLogBean? {
        return getItems()[position] as? CallLogBean
    }

    fun handleDataItemClickEvent(v: View, item: CallLogBean) {
        // The position comes from an equality search, so it is -1 when the item is no longer in
        // the list, and that -1 is what reaches the menu or the listener.
        val position: Int = getItems().indexOf(item)
        when (v.id) {
            // The check box's checked state after the click becomes the selection for this item's
            // id in the view model.
            R.id.checkSelectItem -> {
                if (v is CompoundButton) {
                    viewModel.selectById(item.getId(), v.isChecked)
                }
            }

            R.id.showDialog -> {
                viewModel.showItemMenu(position, item, null)
            }

            else -> {
                val handleOutEvent: () -> Unit = { listener?.onItemAction(v, position, item) }

                // In select mode a click toggles the item's check box when the row has one
                if (isSelectMode()) {
                    val checkBox = v.findViewById<CompoundButton>(R.id.checkSelectItem)
                    // Rows without a check box fall back to the outside listener even in select
                    // mode, and the disabled check below is not applied here.
                    checkBox?.let { it.performClick() } ?: handleOutEvent()
                } else if (!item.isDisabled()) {
                    handleOutEvent()
                }
            }
        }
    }

    /**
     * Linear scan for the first call log row whose id equals the given one, returning its index or
     * -1. A null id matches only a row whose id is also null.
     */
    fun findPositionById(callLogId: String?): Int {
        getItems().forEachIndexed { index, item ->
            if (item is CallLogBean && item.getId() == callLogId) {
                return index
            }
        }
        return -1
    }

    fun isTrashEnabled(): Boolean {
        return ZPhoneFeatures.isTrashEnabled()
    }

    fun isSelectMode(): Boolean {
        return viewModel.isSelectMode
    }
}
