// Stand-in for the phone (SIP) engine's hold on the settings list (the engine is not part of this
// build): with no phone account it takes over no menu tap and no page result, so every tap opens
// its menu as the list does by itself.
package com.belrozo.videobox.fragment.settings

import android.content.Intent
import androidx.fragment.app.Fragment
import com.belrozo.videobox.fragment.settings.ZmSettingEnums.MenuName

class SIPCallSettingHelper(fragment: Fragment, callback: SettingsCallback) {

    /** Whether the phone engine takes over the tap on [menuName]: never without it. */
    fun handleMenuClick(menuName: MenuName): Boolean = false

    fun handleActivityResult(data: Intent) {}
}
