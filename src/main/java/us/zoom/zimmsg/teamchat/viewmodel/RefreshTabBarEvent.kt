package us.zoom.zimmsg.teamchat.viewmodel

/**
 * Asks the team chat tab bar to refresh: all tabs, or only the More tab's list.
 */
data class RefreshTabBarEvent(val isUpdate: Boolean, val justRefreshMoreTab: Boolean)
