/*
 * Holds the chat feature's dependencies and builds its page controller from the SDK, event bus and
 * context on the first read.
 */
package us.zoom.component.businessline.meeting.di.feature.chat

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.chat.controller.ChatPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmChatDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope
) {
    companion object {
        private const val TAG = "ZmChatDIContainer"
    }

    /**
     * Lazy's default synchronization keeps this to one controller per container, even if first
     * reads race across threads.
     */
    val pageController: ChatPageController by lazy {
        ChatPageController(
            sdk = sdk,
            eventBus = eventBus,
            context = appCtx
        )
    }
}
