package com.belrozo.videobox.fragment.settings

import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

/** What the settings list hands to the helpers that act on its menus. */
interface SettingsCallback {

    fun isMenuHandled(menuName: MenuName): Boolean

    fun hideMenus(vararg items: MenuName)

    fun resultTargetId(): String

    fun findMenu(itemName: MenuName): SettingsMenu?

    fun onMenuSelected(itemName: MenuName)
}
