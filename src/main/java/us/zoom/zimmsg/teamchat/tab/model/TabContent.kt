package us.zoom.zimmsg.teamchat.tab.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tab of the team chat's tab bar: the key it is saved and looked up under, its name and icon
 * (0: none), the description read out for it (0: its name), and its badge.
 */
data class TabContent(
    val tabKey: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val drawableRes: Int,
    val badgeInfo: TabBadge,
)
