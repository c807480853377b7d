/*
 * Groups the per-feature child containers for speaker, gallery, share viewer, top bar, toolbar,
 * chat and createBO, each built lazily on first read and kept afterwards. The constructor values
 * are handed down unchanged, so every child sees the same context, SDK, event bus and main scope,
 * and reading one child never builds another.
 */
package us.zoom.component.businessline.meeting.di.feature

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.di.feature.bar.tool.ZmToolbarDIContainer
import us.zoom.component.businessline.meeting.di.feature.bar.top.ZmTopbarDIContainer
import us.zoom.component.businessline.meeting.di.feature.chat.ZmChatDIContainer
import us.zoom.component.businessline.meeting.di.feature.multiinst.createbo.ZmCreateBODIContainer
import us.zoom.component.businessline.meeting.di.feature.scene.gallery.ZmGalleryDIContainer
import us.zoom.component.businessline.meeting.di.feature.scene.shareviewer.ZmShareViewerDIContainer
import us.zoom.component.businessline.meeting.di.feature.scene.speaker.ZmSpeakerDIContainer
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * 依赖meetingsdk的自组件DI依赖注入管理器
 */
class ZmMeetingFeatureDIContainer(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val sceneMgr: SceneManager,
    private val mainScope: CoroutineScope
) {

    /**
     * Each child is built once under Kotlin's default synchronized lazy, so concurrent first reads
     * share one instance.
     */
    val speakerContainer by lazy {ZmSpeakerDIContainer(appCtx, sdk, eventBus, mainScope) }
    val galleryContainer by lazy { ZmGalleryDIContainer(appCtx, sdk, eventBus, mainScope) }
    /**
     * Only the share viewer and top bar containers receive the scene manager, and at different
     * argument positions: after the SDK here, after the event bus for the top bar.
     */
    val shareViewerContainer by lazy { ZmShareViewerDIContainer(appCtx, sdk, sceneMgr, eventBus, mainScope) }
    val topbarContainer by lazy { ZmTopbarDIContainer(appCtx, sdk, eventBus, sceneMgr, mainScope)}
    val toolbarContainer by lazy { ZmToolbarDIContainer(appCtx, sdk, eventBus, mainScope)}
    val chatContainer by lazy { ZmChatDIContainer(appCtx, sdk, eventBus, mainScope)}
    val createBOContainer by lazy { ZmCreateBODIContainer(appCtx, sdk, eventBus, mainScope)}

    companion object {
        private const val TAG = "ZmMeetingFeatureDIContainer"
    }
}
