package us.zoom.business.buddy

import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy

/** The names the lists show for contacts. */
object BuddyNameUtils {

    /** The contact's name: the one [metaInfo] carries, else the engine's screen name, else the jid. */
    @JvmStatic
    fun getBuddyDisplayName(buddy: ZoomBuddy?, metaInfo: ZmBuddyMetaInfo?): String =
        metaInfo?.screenName?.takeIf { it.isNotEmpty() }
            ?: buddy?.screenName?.takeIf { it.isNotEmpty() }
            ?: buddy?.jid.orEmpty()
}
