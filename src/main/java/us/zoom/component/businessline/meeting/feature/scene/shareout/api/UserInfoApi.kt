/*
 * Answers the share-out feature's questions about my role by asking the SDK's user part about
 * myself in the current conference. The user part and the conference are both looked up again on
 * every call.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareout.api

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.feature.shareout.api.UserInfoApi as ShareOutUserInfoApi

/**
 * My role in the current conference, as the engine's user part tells it.
 */
class UserInfoApi : ShareOutUserInfoApi {

    private fun user() = MeetingSdkHolder.getInstance().getUserController().getUser()

    private fun confInst() = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    override fun isHostOrCoHost(): Boolean = user().isMyselfHost(confInst()) || user().isMyselfCoHost(confInst())

    override fun isBoModerator(): Boolean = user().isMyselfBoModerator(confInst())

    override fun isZoomRoom(): Boolean = user().isMyselfRoomDevice(confInst())
}
