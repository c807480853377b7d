/*
 * Supplies the navigation's user id and name from the current user profile, read fresh on each
 * call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.android.navigation.NavigationUserProvider

class UserNameProvider : NavigationUserProvider {
    override fun getUserId(): String? {
        val userProfile = ZmPTApp.getInstance().userApp.getCurrentUserProfile()
        return userProfile?.getUserId()
    }

    override fun getUserName(): String {
        val userProfile = ZmPTApp.getInstance().userApp.getCurrentUserProfile()
        // A missing profile yields an empty name, while the id above is null.
        return userProfile?.userName ?: ""
    }
}
