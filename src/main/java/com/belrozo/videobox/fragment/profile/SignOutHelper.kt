package com.belrozo.videobox.fragment.profile

import com.belrozo.videobox.ptapp.LogoutHandler
import us.zoom.uicommon.activity.ZMActivity

/** Signs the user out from the settings and profile screens. */
object SignOutHelper {

    /**
     * Starts the logout; when it has finished the engine sends the logout app event, which the
     * screens listen for. [canSwitchAccount] is whether switching accounts is allowed at the time;
     * the sign-in part of this build offers no other account, so both forms sign out alike.
     */
    @JvmStatic
    @JvmOverloads
    fun signOut(activity: ZMActivity, canSwitchAccount: Boolean = false) {
        LogoutHandler.getInstance().startLogout(activity, null, 0)
    }
}
