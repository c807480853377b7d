package us.zoom.android.navigation

/** A content page of the navigation that hears the user signing in and out: a [LoginHandler]. */
typealias AndroidNavigable = LoginHandler
