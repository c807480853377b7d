/*
 * Holds the top bar's dependencies, including the scene manager, and builds its page controller
 * from them only when pageController is first read.
 */
package us.zoom.component.businessline.meeting.di.feature.bar.top

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmTopbarDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val sceneMgr: SceneManager,
    private val mainScope: CoroutineScope
) {
    companion object {
        private const val TAG = "ZmToolbarDIContainer"
    }

    /**
     * Created once under lazy's default lock; later reads return that same controller, which stays
     * bound to the dependencies given at construction.
     */
    val pageController: ZmTopbarPageController by lazy {
        ZmTopbarPageController(
            sdk = sdk,
            eventBus = eventBus,
            sceneMgr = sceneMgr,
            appCtx = appCtx
        )
    }
}
