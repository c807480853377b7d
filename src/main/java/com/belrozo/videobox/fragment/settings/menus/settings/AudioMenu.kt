/*
 * The audio row reports itself available for any fragment, and open shows the audio settings page
 * from the fragment it is given.
 */
package com.belrozo.videobox.fragment.settings.menus.settings

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.SettingAudioFragment
import com.belrozo.videobox.fragment.settings.SettingsMenu
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

/** The audio row: opens the audio settings page. */
class AudioMenu : SettingsMenu(MenuName.AUDIO) {

    /**
     * Overrides the base answer of false, whatever the fragment.
     */
    override fun isAvailable(fragment: Fragment): Boolean = true

    override fun open(fragment: Fragment) {
        SettingAudioFragment.showSettings(fragment)
    }
}
