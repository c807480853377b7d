package us.zoom.module.api.chat

import android.app.Activity
import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The chat module's service: opening a message in its chat and the translation settings.
 */
interface IIMChatService : IBaseService {
    fun commonJumpToMessage(
        activity: Activity,
        sessionId: String,
        messageId: String?,
        threadId: String?,
        serverTime: Long,
        threadServerTime: Long
    )

    fun navigateToTranslationSetting(fragment: Fragment)

    /** Opens a message list's [message] in its chat. */
    fun commonMsgListItemJumpToMessage(activity: Activity, message: us.zoom.zmsg.view.mm.MMMessageItem, fromSearch: Boolean)

    /** Shows the join sheet of a public channel from its preview. */
    fun showJoinPublicChannelByPreview(fragment: Fragment, previewInfo: com.belrozo.videobox.ptapp.IMProtos.PrevewGroupInfo?)
}
