/*
 * Keeps the context, SDK, scene manager, event bus and main coroutine scope for the share viewer
 * scene, and hands all five to its page controller in one constructor call when that controller is
 * first needed.
 */
package us.zoom.component.businessline.meeting.di.feature.scene.shareviewer

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller.ZmShareViewerPageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmShareViewerDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val sceneMgr: SceneManager,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmGalleryDIContainer"
    }

    /**
     * Built on first read under Kotlin's default synchronized lazy, so every later read returns
     * that same controller instance.
     */
    val shareViewerPageCtrl: ZmShareViewerPageController by lazy {
        ZmShareViewerPageController(
            appCtx,
            sdk,
            sceneMgr,
            eventBus,
            mainScope,
        )
    }
}
