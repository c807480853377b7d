package com.belrozo.videobox.fragment.settings

/** The names of the settings screen's menus, which a dialog opened from a menu hands back. */
object ZmSettingEnums {

    enum class MenuName {
        LOGIN_OUT,
        GENERAL,
        NOTIFICATIONS,
        VIDEO_EFFECTS,
        AUDIO,
        ACCESSIBILITY,
        MEETINGS,
        TEAM_CHAT,
        PHONE,
        NFC_SIGN_IN,
        SCAN,
        ABOUT,
        ACTIVATION_CODE,
        SIGN_IN
    }
}
