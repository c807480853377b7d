package com.belrozo.videobox.fragment.settings

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

/**
 * A row of the settings list: the name it answers to, whether it shows and the page a tap opens.
 * A menu whose page this build lacks stays hidden and opens nothing.
 */
abstract class SettingsMenu(val menuName: MenuName) {

    open fun isAvailable(fragment: Fragment): Boolean = false

    open fun open(fragment: Fragment) {}
}
