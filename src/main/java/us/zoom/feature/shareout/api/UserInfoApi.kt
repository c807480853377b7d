package us.zoom.feature.shareout.api

/** The user's role in the meeting, as the share presenter's checks ask it. */
interface UserInfoApi {
    fun isHostOrCoHost(): Boolean
    fun isBoModerator(): Boolean
    fun isZoomRoom(): Boolean
}
