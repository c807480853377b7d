/*
 * Holds the dependencies for the create-BO page and builds its page controller from the SDK, event
 * bus and context when pageController is first read.
 */
package us.zoom.component.businessline.meeting.di.feature.multiinst.createbo

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmCreateBODIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope
) {
    companion object {
        private const val TAG = "ZmCreateBODIContainer"
    }

    /**
     * Built once on first access under lazy's default lock; every later read of this container
     * returns that instance.
     */
    val pageController: ZmCreateBOPageController by lazy {
        ZmCreateBOPageController(
            sdk = sdk,
            eventBus = eventBus,
            context = appCtx
        )
    }
}
