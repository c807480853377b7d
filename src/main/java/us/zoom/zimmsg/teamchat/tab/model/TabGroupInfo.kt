package us.zoom.zimmsg.teamchat.tab.model

import androidx.annotation.StringRes

/**
 * A group of tabs in the tab-order settings (the tab bar, the More list), by its title.
 */
data class TabGroupInfo(@StringRes val nameRes: Int)
