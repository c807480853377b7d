/**
 * Stand-in for the meeting engine's API (no engine runs here): a user of a conference instance by
 * the parts of its key (the engine's handle is not known from the key, so it is 0).
 */
package us.zoom.component.sdk.meetingsdk.api.user

fun ZmUserApi.getUser(confInstType: Int, roomID: Int, userID: Long): UserInfo =
    createUserInfo(confInstType, roomID, userID, 0L)
