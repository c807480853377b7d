/*
 * The SIGN_IN row, left with the base defaults: isAvailable answers false and open does nothing.
 */
package com.belrozo.videobox.fragment.settings.menus.others

import com.belrozo.videobox.fragment.settings.SettingsMenu
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

class SignInMenu : SettingsMenu(MenuName.SIGN_IN)
