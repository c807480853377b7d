package us.zoom.business.common

import com.belrozo.videobox.ptapp.ZmPTApp

/** The business layer's entry for the web pages: the signed-in user's side of the client engine. */
class BusinessCommon private constructor() {

    /** The user's part of the engine: its sign-in token for the web pages (getDigitalSignageZak). */
    fun getApp(): ZmPTApp.UserApp = ZmPTApp.getInstance().userApp

    /** The signed-in account's side, as the clinical notes' float web view reads it: the user's app. */
    val account: ZmPTApp.UserApp
        get() = getApp()

    companion object {
        private val instance = BusinessCommon()

        @JvmStatic
        fun getInstance(): BusinessCommon = instance
    }
}
