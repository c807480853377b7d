package us.zoom.component.businessline.meeting.feature.plist

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.component.features.plist.api.PListUser
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

/**
 * One user of the participants list, by the engine's node key, tagged with its group's key. Its
 * name is read from the meeting's users when the list prepares the row.
 */
class ZmPListUser(
    val groupKey: String,
    val nodeKey: ConfAppProtos.UuiPListNodeKeyProto,
) : PListUser {
    companion object {
        /** The user's id as the list and the engine's node events key it. */
        fun toUserId(userKey: ConfAppProtos.UuiConfUserKeyProto): String = userKey.userID.toString()
    }

    override val id: String = toUserId(nodeKey.userKey)
    override val searchKey: String get() = id
    override val children: List<PListUser> get() = emptyList()

    override var name: String = ""
        private set
    override val supportText: String? get() = null
    override val rightBtnText: String? get() = null
    override val avatar: PrismVariation? get() = null
    override val reaction: PrismVariation? get() = null
    override val feedback: PrismVariation? get() = null
    override val hasAudio: Boolean get() = false
    override val audioOn: Boolean get() = false
    override val hasVideo: Boolean get() = false
    override val videoOn: Boolean get() = false
    override val isRightBtnEnabled: Boolean get() = false
    override val rightBtnIconId: Int? get() = null

    override fun prepare() {
        val users = MeetingSdkHolder.getUserController()
        val confInst = MeetingSdkHolder.getConfInstController().getCurConfInst()
        val user = users.getUserList().getUserInfo(confInst, nodeKey.userKey.userID)
        name = user?.let { users.getUser().getDisplayName(it) } ?: ""
    }

    override fun onRightBtnClicked() {}
}
