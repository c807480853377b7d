package us.zoom.zimmsg.view

import android.content.Context
import com.belrozo.videobox.view.PrismAvatarViewWrapper
import us.zoom.zmsg.view.avatar.AvatarDrawableBuilder
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/** Sets what a row's avatar shows: a contact's initials, or a picture a builder names. */
class AvatarController(private val context: Context, private val avatar: PrismAvatarViewWrapper) {

    /** The contact the avatar stands for (none for a group chat): their initials show. */
    fun setBuddyMetaInfo(metaInfo: ZmBuddyMetaInfo?) {
        if (metaInfo != null) {
            avatar.show(AvatarDrawableBuilder(0).withName(metaInfo.screenName, metaInfo.jid))
        }
    }

    fun setAvatarBuilder(builder: AvatarDrawableBuilder) {
        avatar.show(builder)
    }
}
