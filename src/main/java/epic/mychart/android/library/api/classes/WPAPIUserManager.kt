/*
 * Passes the sign-in status through from WPAPIAuthentication on each call, storing nothing itself.
 */
package epic.mychart.android.library.api.classes

import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus

/**
 * The signed-in MyChart user's state.
 */
object WPAPIUserManager {

    /**
     * Java callers reach this as a static method.
     */
    @JvmStatic
    fun getAuthenticationStatus(): WPAPIAuthenticationStatus = WPAPIAuthentication.getAuthenticationStatus()
}
