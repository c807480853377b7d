/*
 * The video effects row reports itself available for any fragment, and open shows the video and
 * effects page from the fragment it is given.
 */
package com.belrozo.videobox.fragment.settings.menus.settings

import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.SettingMeetingVideoAndEffectFragment
import com.belrozo.videobox.fragment.settings.SettingsMenu
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

/** The video effects row: opens the video and effects settings page. */
class VideoEffectsMenu : SettingsMenu(MenuName.VIDEO_EFFECTS) {

    /**
     * Overrides the base answer of false, whatever the fragment.
     */
    override fun isAvailable(fragment: Fragment): Boolean = true

    override fun open(fragment: Fragment) {
        SettingMeetingVideoAndEffectFragment.show(fragment)
    }
}
