package us.zoom.zmsg.view.mm

/**
 * What a one-to-one chat's title says about the contact: a room device, a bot, an outside user,
 * and the account's status (1 deactivated, 2 deleted).
 */
class BuddyContactState(
    val isZoomRoom: Boolean,
    val isRobot: Boolean,
    val isExternalUser: Boolean,
    val isExternalUserForUi: Boolean,
    val accountStatus: Int
)
