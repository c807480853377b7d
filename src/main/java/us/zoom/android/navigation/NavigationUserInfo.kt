package us.zoom.android.navigation

/**
 * The user that signed in: id, name (also the avatar's colour seed) and the avatar picture's path.
 */
data class NavigationUserInfo(
    val userId: String,
    val userName: String,
    val avatarPath: String?,
)
