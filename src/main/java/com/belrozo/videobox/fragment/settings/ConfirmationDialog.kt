package com.belrozo.videobox.fragment.settings

import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.sign.IZmSignService

/**
 * The signed-in account as the settings and profile pages read it: its user id and its login type.
 */
object ConfirmationDialog {

    /** The signed-in user's id; null when no one is signed in. */
    @JvmStatic
    fun getUserId(): String? = ZmPTApp.getInstance().getUserApp().getCurrentUserProfile()?.getUserId()

    /** The login type of the signed-in account; -1 when there is no sign-in. */
    @JvmStatic
    fun getLoginType(): Int =
        ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.getPtLoginType() ?: -1
}
