package com.belrozo.videobox.fragment.settings.menus.header

import us.zoom.zimmsg.module.MessengerModule

/**
 * The user header of the settings and profile pages: whether the chat's data-loss-prevention
 * policy asks for the browser mark beside the user's name.
 */
class HeaderMenuItem {
    val isDlpNeedShowBrowser: Boolean
        get() = MessengerModule.getInstance().getZoomMessenger()?.isDlpNeedShowBrowser() == true
}
