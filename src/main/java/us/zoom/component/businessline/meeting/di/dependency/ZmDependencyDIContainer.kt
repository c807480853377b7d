/*
 * Holds the managers that depend on other business modules, built from the meeting SDK, scene
 * manager, event bus and main coroutine scope given to the constructor. Each manager is created by
 * a lazy delegate on first read and then reused, so a manager that is never read is never
 * constructed.
 */
package us.zoom.component.businessline.meeting.di.dependency

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.feature.joinflow.ZmJoinFlowDependencyMgr
import us.zoom.component.businessline.meeting.feature.plist.ZmPListAPI
import us.zoom.component.businessline.meeting.feature.scene.sharecommon.ZmShareCommonMgr
import us.zoom.component.businessline.meeting.feature.scene.shareout.manager.ZmShareOutMgr
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.ZmShareViewerMgr
import us.zoom.component.businessline.meeting.feature.videoeffects.ZmVideoEffectsAPI
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * 依赖业务模块的DI依赖注入管理器
 */
class ZmDependencyDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val sceneMgr: SceneManager,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * instance, and every manager here shares the one context, scope and bus.
     */
    val plistMgr by lazy { ZmPListAPI(appCtx, mainScope, eventBus, sdk) }
    /**
     * Internal limits this and shareOutMgr to the same module, while the other four are public.
     */
    internal val joinflowMgr by lazy { ZmJoinFlowDependencyMgr(appCtx, mainScope, eventBus, sdk) }
    val veMgr by lazy { ZmVideoEffectsAPI(appCtx, mainScope, eventBus, sdk) }
    /**
     * None of the three share managers receives the SDK; only shareViewerMgr gets the scene
     * manager, and shareCommonMgr gets no event bus either.
     */
    val shareCommonMgr by lazy { ZmShareCommonMgr(appCtx, mainScope) }
    internal val shareOutMgr by lazy { ZmShareOutMgr(appCtx, eventBus, mainScope) }
    val shareViewerMgr by lazy {
        ZmShareViewerMgr(
            appCtx, sceneMgr, eventBus,
            mainScope
        )
    }

    companion object {
        private const val TAG = "ZmDependencyDIContainer"
    }
}
