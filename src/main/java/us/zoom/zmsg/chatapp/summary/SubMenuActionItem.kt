/*
 * Adapts one parsed submenu entry to a menu row whose payload is JSON pairing the owning menu key
 * with the entry's key.
 */
package us.zoom.zmsg.chatapp.summary

import com.google.gson.Gson
import us.zoom.libtools.utils.StringUtils2

class SubMenuActionItem(private val menu: SubMenu, private val gson: Gson, private val menuKey: String?) : ActionItem {
    override fun getText(): String? {
        return menu.text
    }

    override fun hasArrow(): Boolean {
        // A null arrow flag counts as false.
        return menu.arrow == true
    }

    override fun toJsonPayload(): String {
        val item = SummaryRespItem(
            menuKey = StringUtils2.safeString(this.menuKey),
            action = menu.key.orEmpty()
        )

        return gson.toJson(item)
    }
}
