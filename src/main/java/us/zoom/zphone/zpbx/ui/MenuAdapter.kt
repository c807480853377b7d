package us.zoom.zphone.zpbx.ui

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo

/**
 * The rows of a phone screen's context menu. [key] names what the menu was opened for (a call log,
 * a fax, a title), so that a handler can tell menus apart.
 */
open class MenuAdapter<T : ChatAppInfo> @JvmOverloads constructor(
    context: Context?,
    val key: String? = null,
) : ActivityListAdapter<T>(context) {

    fun add(item: T) {
        addAll(listOf(item))
    }
}
