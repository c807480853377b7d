package us.zoom.android.navigation

/**
 * The signed-in user as the navigation framework needs it.
 */
interface NavigationUserProvider {
    fun getUserId(): String?

    fun getUserName(): String
}
