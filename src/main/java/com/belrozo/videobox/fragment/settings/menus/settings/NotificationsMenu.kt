/*
 * The notifications row passes the fragment it is given to the notification settings page, which
 * is shown from that fragment. It adds no other behaviour to the base menu.
 */
package com.belrozo.videobox.fragment.settings.menus.settings

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.SettingNotificationV2Fragment
import com.belrozo.videobox.fragment.settings.SettingsMenu
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

/** The notifications row: opens the notification settings page. */
class NotificationsMenu : SettingsMenu(MenuName.NOTIFICATIONS) {

    override fun open(fragment: Fragment) {
        SettingNotificationV2Fragment.showNotificationSettings(fragment)
    }
}
