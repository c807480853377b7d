/*
 * Maintains the share-viewer state for a meeting and moves the meeting to the ShareViewer scene
 * when shares first appear. initialize registers ShareViewerManager with an API factory, then
 * collects ShareSourceProvider's source list on mainScope. Each emission becomes Shared, holding
 * the normal shares, or TaskRecord when there are none. release cancels those collectors and
 * releases both managers. The isInitialized flag turns repeated initialize or release calls into
 * no-ops.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer

import android.content.Context
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingScene
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import com.belrozo.videobox.conference.ui.share.viewer.api.ShareViewerInfoApiImpl
import us.zoom.feature.shareviewer.api.ShareViewerInfoApi
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareviewer.ShareViewerManager
import us.zoom.feature.shareviewer.api.ShareViewerApi
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo

/**
 * 共享浏览器场景管理器。
 */
class ZmShareViewerMgr(
    private val appCtx: Context,
    private val sceneMgr: SceneManager,
    private val eventBus: MeetingEventBus,
    private val mainScope: CoroutineScope,
) {
    companion object {
        private const val TAG = "ZmShareViewerMgr"
    }

    /** 私有状态 */
    private val mutableShareViewerState =
        MutableStateFlow<PrismVariation>(PrismVariation.TaskRecord)

    /** 共享浏览器区域状态 */
    val shareViewerStates: StateFlow<PrismVariation> =
        mutableShareViewerState.asStateFlow()

    /**
     * Re-reads ShareSourceProvider.instance on every access, so it follows whatever instance
     * exists at that moment.
     */
    val states
        get() = ShareSourceProvider.instance
            .getStates()

    val notifications
        get() = ShareSourceProvider.instance
            .getNotifications()

    /**
     * Holds the collectors started by registerObserver; release cancels and empties it.
     */
    private val jobs = mutableListOf<Job>()

    /** 标记初始化状态 */
    private var isInitialized = false

    private val shareViewerInfoApiImpl: ShareViewerInfoApi by lazy(mode = LazyThreadSafetyMode.NONE) {
        ShareViewerInfoApiImpl()
    }

    fun initialize() {
        Logger2.e(
            TAG, "[initialize]"
        )
        // Stops a second initialize from registering the manager again and adding a duplicate
        // collector.
        if (isInitialized) {
            return
        }
        isInitialized = true
        ShareViewerManager.initialize(appCtx, ::generateShareViewerApi)
        registerObserver()
    }

    fun release() {
        Logger2.e(
            TAG, "[release]"
        )
        if (!isInitialized) {
            return
        }
        isInitialized = false
        // Collectors are cancelled first, so no emission is handled after the managers below are
        // released.
        jobs.forEach { it.cancel() }
        jobs.clear()
        ShareViewerManager.release()
        ShareSourceProvider.instance
            .release()
    }

    /**
     * Each call builds a new ShareViewerApi wrapper, but every wrapper hands out the same lazily
     * created info API.
     */
    private fun generateShareViewerApi() = object : ShareViewerApi {
        override fun getShareViewerInfoApi(): ShareViewerInfoApi {
            Logger2.e(
                TAG, "[createShareViewerInfoApi]"
            )
            return shareViewerInfoApiImpl
        }
    }

    /** 处理接收共享状态变化 */
    fun onReceivingShareStatusChanged(isReceiving: Boolean) {
        // Only logs; the share state is driven by the source-list collector, not by this call.
        Logger2.e(
            TAG, "[onReceivingShareStatusChanged] isReceiving:$isReceiving"
        )
    }

    /** 注册可观察值 */
    private fun registerObserver() {
        Logger2.e(
            TAG, "[registerObserver]"
        )
        jobs += mainScope.launch {
            states.sourceListFlow
                .collect {
                    val old = mutableShareViewerState.value
                    // For example, a list holding one NormalShare and one share of another kind
                    // gives Shared with that one share. A null list, or a list with no
                    // NormalShare, gives TaskRecord.
                    val changeTo =
                        it?.list
                            ?.mapNotNull { share ->
                                share.shareInfo as? ShareInfo.NormalShare
                            }?.takeIf { shares ->
                                shares.isNotEmpty()
                            }?.let { shares ->
                                PrismVariation.Shared(shares)
                            } ?: PrismVariation.TaskRecord
                    mutableShareViewerState.update {
                        changeTo
                    }
                    // Switches scene only on the move out of TaskRecord. A Shared-to-Shared change
                    // does not switch again, and going back to TaskRecord does not switch. The
                    // state survives release, so after re-initializing while it is still Shared,
                    // no switch happens until it has returned to TaskRecord.
                    if (old is PrismVariation.TaskRecord && changeTo !is PrismVariation.TaskRecord) {
                        sceneMgr.switchToScene(IZmMeetingScene.ShareViewer)
                    }
                }
        }
    }
}
