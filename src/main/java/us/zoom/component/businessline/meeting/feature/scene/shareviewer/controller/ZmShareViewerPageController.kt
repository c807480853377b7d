/*
 * Runs a share-viewing page around a present-mode viewer. onPrepare creates the viewer and gives
 * it render, share-info and present-mode-info providers. It also registers a tap and creation
 * listener and a share sink, and starts the video stripe. onLoad starts coroutines in mainScope
 * that pass the selected source, the normal share content size and the normal share source count
 * on to the viewer API or to chooserState. onPrepare must run before onLoad, or every viewer call
 * is skipped. onUnload cancels those coroutines, and onClear undoes what onPrepare registered and
 * drops the viewer.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.feature.common.video.VideoStripeController
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.NormalShareSourceCount
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.data.MultiShareChooserUiState
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.data.ShareItem
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider.PresentModeInfoProvider
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider.RenderProvider
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.provider.ShareInfoProvider
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.shareViewerRepository
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.sink.WallpaperSink
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller.WallpaperSinkListener
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.share.ShareSink
import us.zoom.component.sdk.meetingsdk.sink.share.ZmShareUISink
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareviewer.ShareViewerManager
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.SelectedShareSource
import us.zoom.meeting.sharesource.data.ShareContentSize
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller.PresentModeViewerStatusListener
import us.zoom.presentmode.common.api.PrismVariation
import us.zoom.share.base.ShareBaseContext
import kotlin.LazyThreadSafetyMode

/**
 * The constructor arguments are stored as private fields so that the lazily built listeners and
 * sinks below can reach them.
 */
class ZmShareViewerPageController(
    appCtx: Context,
    sdk: MeetingSdk,
    sceneMgr: SceneManager,
    eventBus: MeetingEventBus,
    mainScope: CoroutineScope
) : ZmAbsComposePageController() {

    private val appContext = appCtx
    private val sdk = sdk
    private val sceneManager = sceneMgr
    private val eventBus = eventBus
    private val mainScope = mainScope

    private val videoStripeController = VideoStripeController(sdk)

    /**
     * Only this class writes the chooser state, and the UI sees it read-only through
     * chooserUiState. It is reset to a fresh default whenever there are not multiple sources, and
     * otherwise rebuilt by onMultipleSourcesChanged.
     */
    private val chooserState = MutableStateFlow(MultiShareChooserUiState())
    val chooserUiState = chooserState.asStateFlow()

    /**
     * This is null until onPrepare and set back to null by onClear. Every use goes through a safe
     * call, so calls made before prepare or after clear do nothing.
     */
    private var presentModeApi = null as PrismVariation?
    private val presentModeApiOrNull: PrismVariation.Api?
        get() = presentModeApi?.getViewerApi()

    /**
     * Every job started by doSuspendJob is kept here so that onUnload can cancel it.
     */
    private val launchedJobs = mutableListOf<Job>()

    /**
     * These lazy providers use LazyThreadSafetyMode.NONE, so they are not synchronized. Each is
     * first created when onPrepare hands it to the viewer.
     */
    private val renderProvider by lazy(LazyThreadSafetyMode.NONE) { RenderProvider() }
    private val shareInfoProvider by lazy(LazyThreadSafetyMode.NONE) { ShareInfoProvider() }
    /**
     * Building this provider reads wallpaperSink, which in turn creates wallpaperSinkListener.
     */
    private val presentModeInfoProvide by lazy(LazyThreadSafetyMode.NONE) {
        PresentModeInfoProvider(wallpaperSink)
    }

    /**
     * A tap is sent on the event bus as a CustomEvent.Position. When the viewer is created, the
     * wallpaper starts loading, and the result comes back through wallpaperSinkListener.
     */
    private val presentModeViewerStatusListener by lazy {
        object : PresentModeViewerStatusListener {
            override fun onTap(x: Float, y: Float) {
                eventBus.emitCustomEventInScope(mainScope, CustomEvent.Position(x, y))
            }

            override fun onViewerCreated() {
                wallpaperSink.loadWallpaper()
            }
        }
    }

    private val wallpaperSinkListener by lazy(LazyThreadSafetyMode.NONE) {
        object : WallpaperSinkListener {
            override fun onWallpaperLoaded(wallpaperId: String, path: String) {
                // If onClear has already dropped the viewer, the loaded wallpaper is ignored.
                presentModeApiOrNull?.setWallpaper(wallpaperId, path)
            }
        }
    }

    private val wallpaperSink by lazy(LazyThreadSafetyMode.NONE) { WallpaperSink(wallpaperSinkListener) }

    private val shareUiSink by lazy(LazyThreadSafetyMode.NONE) {
        object : ShareSink {
            /**
             * This sink is attached with ZmShareUISink.observe in onPrepare and detached in
             * onClear. Between those calls it passes the conference instance type and share source
             * id to the viewer.
             */
            override fun OnPresenterLayoutChanged(confInstInfo: ConfInstInfo, shareSourceId: Long) {
                presentModeApiOrNull?.setShareSource(confInstInfo.confInstType, shareSourceId)
            }
        }
    }

    /**
     * fragmentApi and shareFragment are read from presentModeApi on every access and are not
     * cached, so both become null once onClear runs.
     */
    val fragmentApi: PrismVariation.FragmentApi?
        get() = presentModeApi?.getFragmentApi()

    val shareFragment: Fragment?
        get() = fragmentApi?.getFragment()

    val videoFeature: VideoStripeController
        get() = videoStripeController

    override val context: Context
        get() = appContext

    override fun onPrepare() {
        Logger2.info(TAG, "[onPrepare]")
        // A new viewer is created on every prepare, and the configuration below applies only to
        // this instance.
        presentModeApi = ShareViewerManager.di.presentModeProvider().createPresentMode()

        presentModeApiOrNull?.let { api ->
            api.setIsPresenter(false)
            api.setRenderProvider(renderProvider)
            api.setShareInfoProvider(shareInfoProvider)
            api.setPresentModeInfoProvider(presentModeInfoProvide)
        }

        // The status listener can only be added when the viewer offers a fragment API; otherwise
        // taps and wallpaper loading are never wired up.
        fragmentApi?.let { fApi ->
            fApi.addViewerStatusListener(presentModeViewerStatusListener)
        }

        videoFeature.start()

        ZmShareUISink
            .observe(shareUiSink)
    }

    override fun onLoad() {
        Logger2.info(TAG, "[onLoad]")

        // Each collector runs until onUnload cancels it. Each selected-source emission causes a
        // subscription refresh, and the emitted value itself is ignored.
        doSuspendJob {
            shareViewerRepository().selectionRepository().selectedSourceFlow().collect {
                refreshShareSubscription()
            }
        }

        doSuspendJob {
            ShareSourceProvider.instance.getNotifications().normalShareContentSizeFlow.collect { size ->
                onShareContentSizeChanged(size)
            }
        }

        doSuspendJob {
            // The count flow decides whether the page leaves the scene, shows the chooser, or
            // resets it.
            shareViewerRepository().shareSourceCountFlow().collect { shareSourceCount ->
                handleNormalShareSourceCountChanged(shareSourceCount)
            }
        }
    }

    private fun refreshShareSubscription() {
        Logger2.info(TAG, "[refreshShareSubscription]")
        presentModeApiOrNull?.refreshShareSubscription()
    }

    /**
     * Returns null when there is no current share source. Multi is checked before Single, so a
     * source matching both tests is treated as Multi.
     */
    private fun buildCurrentShareData(): ShareItem? {
        val info = ShareSourceProvider.di.shareSourceRepository().currentShareSource() ?: return null
        return when {
            isSpecialType26(info) -> ShareItem.Multi(sharerNameOf(info))
            isSpecialType24(info) -> ShareItem.Single(sharerNameOf(info))
            else -> ShareItem.Other(sharerNameOf(info))
        }
    }

    private fun onMultipleSourcesChanged(typeList: List<ShareSourceInfo>) {
        // Uses the same classification as buildCurrentShareData. Source order is kept, so index i
        // in shareList refers to typeList[i].
        val shareNames = typeList.mapIndexed { index, info ->
            when {
                isSpecialType26(info) -> ShareItem.Multi(sharerNameOf(info)) as ShareItem
                isSpecialType24(info) -> ShareItem.Single(sharerNameOf(info)) as ShareItem
                else -> ShareItem.Other(sharerNameOf(info)) as ShareItem
            }
        }
        // This is -1 when the current source is not in the list. For example, with sources [A, B,
        // C] and B current, it is 1.
        val selectedIdx = typeList.indexOfFirst { isCurrentShareSource(it) }
        // The callbacks stored in the state update chooserState themselves. onItemSelected sends
        // the tapped index to switchToSelectedShareSource.
        chooserState.update {
            it.copy(
                currentShare = buildCurrentShareData(),
                sourceCount = typeList.size,
                shareList = shareNames,
                selectedIndex = selectedIdx,
                onChooserClick = {
                    chooserState.update { state -> state.copy(isExpanded = !state.isExpanded) }
                },
                onDismiss = {
                    chooserState.update { state -> state.copy(isExpanded = false) }
                },
                onItemSelected = ::switchToSelectedShareSource
            )
        }
    }

    private fun switchToSelectedShareSource(index: Int) {
        // The index is checked against the latest value of the count flow, not against the list
        // captured when the chooser was built.
        val shareData = shareViewerRepository().shareSourceCountFlow().value
        if (shareData !is NormalShareSourceCount.Multiple) {
            Logger2.error(TAG, "[switchToSelectedShareSource] don not have multiple share sources")
            chooserState.update { MultiShareChooserUiState() }
            return
        }
        val typeList = shareData.sources
        // For example, with 3 sources, index 3 only collapses the chooser and leaves the selection
        // unchanged.
        if (index !in typeList.indices) {
            Logger2.error(TAG, "[switchToSelectedShareSource] index is wrong")
            chooserState.update { it.copy(isExpanded = false) }
            return
        }
        // currentShare is rebuilt from the repository after selecting, so it shows the new choice.
        ShareSourceProvider.di.shareSourceRepository().selectShareSource(SelectedShareSource(typeList[index]))
        chooserState.update {
            it.copy(isExpanded = false, currentShare = buildCurrentShareData(), selectedIndex = index)
        }
    }

    /**
     * This uses equals on ShareSourceInfo. It is false whenever there is no current source.
     */
    private fun isCurrentShareSource(type: ShareSourceInfo): Boolean =
        type == ShareSourceProvider.di.shareSourceRepository().currentShareSource()

    private fun onShareContentSizeChanged(info: ShareContentSize?) {
        Logger2.info(TAG, "[onShareContentSizeChanged]")
        // A null size is ignored.
        info ?: return
        presentModeApiOrNull?.let { api ->
            val displayMetrics = ShareBaseContext.di.shareUtils().getDisplaySize(info.width, info.height)
            api.setShareContentSize(info.width, info.height, displayMetrics.first, displayMetrics.second)
        }
    }

    private fun onPresentLayoutChanged(info: Pair<Int, Long>?) {
        Logger2.info(TAG, "[onPresentLayoutChanged]")
        info ?: return
        presentModeApiOrNull?.let { api ->
            api.setShareSource(info.first, info.second)
        }
    }

    private fun handleNormalShareSourceCountChanged(newCount: NormalShareSourceCount) {
        Logger2.info(TAG, "[handleNormalShareSourceCountChanged] newCount:$newCount")
        // Empty switches to the default scene, and Multiple rebuilds the chooser. Any other count
        // resets the chooser to its default state.
        when (newCount) {
            is NormalShareSourceCount.Empty -> sceneManager.switchToDefaultScene()
            is NormalShareSourceCount.Multiple -> {
                onMultipleSourcesChanged(newCount.sources)
            }
            else -> { chooserState.update { MultiShareChooserUiState() } }
        }
    }

    private fun isSpecialType24(type: ShareSourceInfo): Boolean {
        // Shares that are not normal shares return false without asking shareUtils.
        val share = type.shareInfo as? ShareInfo.NormalShare ?: return false
        val shareTypeResult = ShareBaseContext.di.shareUtils().getShareType(share.confInstType, share.shareSourceId)
        return shareTypeResult == 24
    }

    private fun isSpecialType26(type: ShareSourceInfo): Boolean {
        val share = type.shareInfo as? ShareInfo.NormalShare ?: return false
        val shareTypeResult = ShareBaseContext.di.shareUtils().getShareType(share.confInstType, share.shareSourceId)
        return shareTypeResult == 26
    }

    private fun doSuspendJob(block: suspend CoroutineScope.() -> Unit) {
        // Each job is tracked so that onUnload can cancel it; cancelling mainScope also ends it.
        val job = mainScope.launch(block = block)
        launchedJobs.add(job)
    }

    private fun sharerNameOf(type: ShareSourceInfo): String {
        val instance = sdk.getUserController()
        // The conference instance is built from the share's confInstType with 0 as the second
        // argument. The presenter is looked up by presenterId.
        val userInfo = instance.getUserList().getUserInfo(
            sdk.getConfInstController().newConfInst(type.shareInfo.confInstType, 0),
            type.shareInfo.presenterId
        )
        // Returns an empty string when the user is not found.
        return userInfo?.let { instance.getUser().getDisplayName(it) }.orEmpty()
    }

    override fun onUnload() {
        Logger2.info(TAG, "[onUnload]")
        // Only the collectors are cancelled here. The viewer, the sink and the video stripe stay
        // active until onClear, so a later onLoad starts new collectors.
        launchedJobs.forEach { it.cancel() }
        launchedJobs.clear()
    }

    override fun onClear() {
        Logger2.info(TAG, "[onClear]")
        videoFeature.stop()
        ZmShareUISink
            .unobserve(shareUiSink)
        // This must come before presentModeApi is cleared, because fragmentApi is read from it.
        fragmentApi?.removeViewerStatusListener(presentModeViewerStatusListener)
        presentModeApi = null
    }

    companion object {
        private const val TAG = "ZmShareViewerPageController"
    }
}
