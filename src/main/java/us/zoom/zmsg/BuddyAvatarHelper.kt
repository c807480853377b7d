package us.zoom.zmsg

import androidx.annotation.ColorRes
import com.belrozo.videobox.view.AvatarView
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.avatar.AvatarDrawableBuilder

/**
 * What the lists of people and chat apps show for an entry: a chat app's name and shortcut picture,
 * and the colour of a chat's classification label.
 */
object BuddyAvatarHelper {

    /** The shortcut picture (path or address) that a chat app entry carries; empty for anything else. */
    @JvmStatic
    fun getChatAppShortCutPicture(inst: MessengerInstance, chatAppInfo: Any?): String =
        (chatAppInfo as? ChatAppInfo)?.picture.orEmpty()

    /** The name a chat app entry shows; empty for anything else. */
    @JvmStatic
    fun getChatAppName(inst: MessengerInstance, chatAppInfo: Any?): String =
        (chatAppInfo as? ChatAppInfo)?.label.orEmpty()

    /** Whether the contact [jid] (the user included) has a personal note to show. */
    @JvmStatic
    fun canShowPersonalNote(inst: MessengerInstance, jid: String?): Boolean {
        val messenger = inst.getZoomMessenger() ?: return false
        val buddy = messenger.getBuddyWithJID(jid) ?: messenger.myself?.takeIf { it.jid == jid }
        return !buddy?.signature.isNullOrEmpty()
    }

    private val CLASSIFICATION_COLORS = intArrayOf(
        R.color.zm_classification_gray, R.color.zm_classification_blue,
        R.color.zm_classification_green, R.color.zm_classification_orange, R.color.zm_classification_red
    )

    /**
     * The colour of a classification label for the engine's colour code [color] (an index into the
     * label colours); an unknown code takes the first. The title bar shows the labels in its own
     * lighter shade of gray.
     */
    @JvmStatic
    @ColorRes
    fun getClassificationColorRes(color: Int, isTitleBar: Boolean): Int {
        val res = CLASSIFICATION_COLORS.getOrElse(color) { CLASSIFICATION_COLORS[0] }
        return if (isTitleBar && res == CLASSIFICATION_COLORS[0]) R.color.zm_classification_gray_title else res
    }

    /** The avatar of a contact: the initials of its name, on a colour picked from its id. */
    @JvmStatic
    fun buildAvatarInfo(info: ZmBuddyMetaInfo): AvatarView.ParamsBuilder =
        AvatarView.ParamsBuilder(0, true).setName(info.screenName, info.jid)

    /**
     * What a contact's avatar shows, for the avatar controllers: the initials of its name (a chat
     * app entry's own name when [chatAppInfo] is one) on a colour picked from its id.
     */
    @JvmStatic
    fun createAvatarBuilder(info: ZmBuddyMetaInfo, chatAppInfo: Any?): AvatarDrawableBuilder =
        AvatarDrawableBuilder(0).withName((chatAppInfo as? ChatAppInfo)?.label ?: info.screenName, info.jid)
}
