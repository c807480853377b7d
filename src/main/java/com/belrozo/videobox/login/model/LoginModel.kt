package com.belrozo.videobox.login.model

import com.belrozo.videobox.ptapp.ZmPTApp

/**
 * The signed-in account's e-mail, as the profile shows it.
 */
object LoginModel {

    /** The e-mail shows when the account of [loginType] has one. */
    @JvmStatic
    fun canShowEmail(loginType: Int): Boolean = !getEmail(loginType).isNullOrEmpty()

    /** The e-mail of the signed-in account; null when no one is signed in ([loginType] -1). */
    @JvmStatic
    fun getEmail(loginType: Int): String? =
        if (loginType < 0) null else ZmPTApp.getInstance().getUserApp().getCurrentUserProfile()?.getEmail()
}
