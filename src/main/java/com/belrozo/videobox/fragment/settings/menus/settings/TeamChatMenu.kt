/*
 * The TEAM_CHAT row, left with the base defaults: isAvailable answers false and open does nothing.
 */
package com.belrozo.videobox.fragment.settings.menus.settings

import com.belrozo.videobox.fragment.settings.SettingsMenu
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

class TeamChatMenu : SettingsMenu(MenuName.TEAM_CHAT)
