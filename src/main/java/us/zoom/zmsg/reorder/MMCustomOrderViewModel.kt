package us.zoom.zmsg.reorder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.uicommon.model.ChatAppInfo

/**
 * The items of a custom order screen in the user's order: loaded once, moved one at a time, and
 * saved after each move.
 */
abstract class MMCustomOrderViewModel<T> : ViewModel() {

    private val itemsData = MutableLiveData<List<T>>()
    val items: LiveData<List<T>> = itemsData

    /** The items in the saved order. */
    protected abstract fun loadItems(): List<T>

    protected abstract fun saveItems(items: List<T>)

    /** The row that shows [item]. */
    abstract fun toChatAppInfo(context: Context, item: T): ChatAppInfo

    fun load() {
        itemsData.value = loadItems()
    }

    fun move(from: Int, to: Int) {
        val list = itemsData.value?.toMutableList() ?: return
        if (from !in list.indices || to !in list.indices || from == to) return
        list.add(to, list.removeAt(from))
        itemsData.value = list
        saveItems(list)
    }
}
