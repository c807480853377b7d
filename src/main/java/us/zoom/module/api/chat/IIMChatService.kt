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
}
