package us.zoom.zmsg.list.unread

import androidx.lifecycle.ViewModel

/**
 * The screen's unread state over its tab pages: which tabs are being shown now.
 */
class MergedUnreadViewModel : ViewModel() {

    private val activeTabs = LinkedHashSet<String>()

    fun activateTab(tabKey: String?) {
        tabKey?.let { activeTabs.add(it) }
    }

    fun deactivateTab(tabKey: String?) {
        tabKey?.let { activeTabs.remove(it) }
    }
}
