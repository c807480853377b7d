/*
 * Holds the toolbar's dependencies and builds its page controller from the SDK, event bus and
 * context on the first read of pageController.
 */
package us.zoom.component.businessline.meeting.di.feature.bar.tool

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmToolbarDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope
) {
    companion object {
        private const val TAG = "ZmToolbarDIContainer"
    }

    /**
     * Kotlin's default lazy is synchronized, so even concurrent first reads construct a single
     * controller, which every later read shares.
     */
    val pageController: ZmToolbarPageController by lazy {
        ZmToolbarPageController(
            meetingSdk = sdk,
            eventBus = eventBus,
            appContext = appCtx
        )
    }
}
