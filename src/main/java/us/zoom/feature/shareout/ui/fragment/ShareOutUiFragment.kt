/*
 * Hosts the view that renders the content being shared out and turns it into captured frames.
 * Content descriptions and feed-data states arrive through flows on ShareOutHolder and are
 * collected while the view lifecycle is at least STARTED. Each content change swaps a
 * ShareOutBaseView subclass into the container. Each feed-data change drives the
 * capturingFrameState machine, which starts, pauses, resumes or stops both the view model's
 * capture and the hosted view. Every emission of the view model's capture flow draws the hosted
 * view, and then the listener's layer, onto the view model's cached canvas, and hands the cached
 * bitmap back as a frame.
 */
package us.zoom.feature.shareout.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.cmmlib.AppUtil
import com.belrozo.nydus.camera.ZMCameraMgr
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.data.ShareOutEvent
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.state.FeedDataState as ShareOutFeedDataState
import us.zoom.feature.shareout.ui.view.ShareOutBaseView
import us.zoom.feature.shareout.ui.view.ImageShareOutView
import us.zoom.feature.shareout.ui.view.PdfShareOutView
import us.zoom.feature.shareout.ui.view.CameraShareOutView
import us.zoom.feature.shareout.ui.view.NormalWebViewShareOutView
import us.zoom.feature.shareout.ui.view.ZappShareOutView
import us.zoom.feature.shareout.ui.viewmodel.ShareOutUiListenerAndHostViewModel
import us.zoom.feature.shareout.ui.viewmodel.ShareOutUiViewModel
import us.zoom.ktx.viewLifecycleOwnerOrNull
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ShareOutUiFragmentLayoutBinding

/**
 * The fragment-scoped ShareOutUiViewModel owns the cached bitmap, canvas and capture state. The
 * activity-wide ShareOutUiListenerAndHostViewModel is told about containers, content, state
 * changes and flashlight layout.
 */
class ShareOutUiFragment: Fragment() {

    companion object {
        const val TAG = "ShareOutUiFragment"
    }

    /**
     * The content last passed to isContentUnchanged, used to skip rebuilding the view when an
     * equal description arrives again.
     */
    private var lastContentInfo: ShareOutContentInfo? = null

    private var viewModel: ShareOutUiViewModel? = null
    
    private var listenerViewModel: ShareOutUiListenerAndHostViewModel? = null

    private var shareOutView: ShareOutBaseView? = null

    /**
     * The active feed-data state last acted on; compared by equality so that a repeated emission
     * does not restart capture.
     */
    private var feedDataState: ShareOutFeedDataState.FeedDataActive? = null
    
    /**
     * Reset in onCreateView so that each newly inflated container is announced to the listener
     * once.
     */
    private var containerInitialized = false

    private var binding: ShareOutUiFragmentLayoutBinding? = null

    /**
     * The setter acts only on a real change. It runs the side effects before storing the value, so
     * inside onCapturingFrameStateChanged the field still holds the previous state.
     */
    private var capturingFrameState: CaptureFrameState = CaptureFrameState.StoppedState
        set(value) {
            if (field != value) {
                // Pausing or resuming is rejected while the feed is not active, so lifecycle
                // callbacks cannot revive capture that was never started. Started and Stopped are
                // always accepted.
                if ((value == CaptureFrameState.ResumedState || value == CaptureFrameState.PausedState) && !isFeedDataActive()) {
                    Logger2.warn(TAG, "[currentCapturingFrameState] invalid value:$value")
                    return
                }
                Logger2.info(TAG, "[currentCapturingFrameState] from $field to $value")
                onCapturingFrameStateChanged(value)
                field = value
            }
        }

    /**
     * Forwarded both to the hosted view and to the flashlight button, whose bottom margin follows
     * the toolbar height.
     */
    fun onToolbarVisibilityChanged(isVisible: Boolean, toolbarHeight: Int, isInHalfOpenMode: Boolean) {
        Logger2.info(TAG, "[onToolbarVisibilityChanged] isVisible:$isVisible, toolbarHeight:$toolbarHeight, isInHalfOpenMode:$isInHalfOpenMode")
        shareOutView?.onToolbarVisibilityChanged(isVisible, toolbarHeight, isInHalfOpenMode)
        refreshFlashLightButtonVisibility(isVisible, toolbarHeight)
    }

    /**
     * Makes sure the view model holds a cached bitmap that matches the hosted view's content size.
     * Returns false only for a non-positive size. If the container or view is missing it returns
     * true, and otherwise it returns the view model's result, which is treated as true when the
     * view model is null.
     */
    private fun checkCachedBitmap(): Boolean {
        val container = getShareOutContainer() ?: run {
            Logger2.warn(TAG, "[checkCachedBitmap] container is null")
            return true
        }
        val view = shareOutView ?: run {
            Logger2.warn(TAG, "[checkCachedBitmap] shareOutView is null")
            return true
        }
        if (container.childCount < 1) {
            Logger2.warn(TAG, "[checkCachedBitmap] container is empty")
            return true
        }
        val width = view.getShareContentWidth()
        val height = view.getShareContentHeight()
        if (width <= 0 || height <=0) {
            Logger2.error(TAG, "[checkCachedBitmap] container size is invalid")
            return false
        }

        // The size is checked first, and then the bitmap is created if needed. When a new bitmap
        // is created, the listener receives it and its canvas so it can draw onto the same
        // surface.
        viewModel?.checkCachedBitmapSize(width, height)

        val result = viewModel?.createCachedBitmapIfNeeded(width, height) {
                bitmap, canvas -> listenerViewModel?.onNewCachedCreated(bitmap, canvas)
        }
        Logger2.info(TAG, "[checkCachedBitmap] result:$result")
        return result ?: true
    }

    fun getCapturedBitmap() = viewModel?.getCachedBitmap()

    /**
     * Called for each emission of the capture flow. A frame is passed on only when
     * getDrawingBitmap produced a bitmap.
     */
    private fun feedCaptureFrame() {
        Logger2.info(TAG, "[feedCaptureFrameImpl]")
        val bitmap = getDrawingBitmap()
        if (bitmap != null) {
            viewModel?.onFrameCaptured(bitmap)
        }
    }

    /**
     * Releases the outgoing view's resources before replacing it. Passing null tears down the
     * current view without installing another.
     */
    private fun setShareOutView(view: ShareOutBaseView?) {
        shareOutView?.releaseResource()
        shareOutView = view
    }

    /**
     * Reads the shared flow's current value directly rather than the cached feedDataState, so it
     * reflects emissions not yet collected here.
     */
    private fun isFeedDataActive(): Boolean {
        val uiState = ShareOutHolder.uiState
        val feedDataState = uiState.feedDataStateFlow().value
        return feedDataState is ShareOutFeedDataState.FeedDataActive
    }

    /**
     * Null info is ignored. Content that matches both the current view type and the last info is
     * not rebuilt.
     */
    private fun updateShareOutContentInfo(info: ShareOutContentInfo?) {
        Logger2.info(TAG, "[updateShareOutContentInfo] info:$info")
        info ?: return
        val context = getContext() ?: run {
            Logger2.error(TAG, "[updateShareOutContentInfo] context is null")
            return
        }
        if (isContentUnchanged(info)) {
            Logger2.info(TAG, "[updateShareOutContentInfo] not need update")
            return
        }
        // The container is announced to the listener before any content view is added to it.
        initContainerIfNeeded()
        when (info) {
            is ShareOutContentInfo.ImageContentInfo -> switchToImageContent(info, context)
            is ShareOutContentInfo.CameraContentInfo -> switchToCameraContent(info, context)
            is ShareOutContentInfo.CameraPictureContentInfo -> switchToCameraPictureContent(info, context)
            is ShareOutContentInfo.OldWhiteBoardContentInfo -> switchToOldWhiteBoardContent(info, context)
            is ShareOutContentInfo.PdfContentInfo -> switchToPdfContent(info, context)
            is ShareOutContentInfo.WebViewContentInfo -> switchToWebViewContent(info, context)
            is ShareOutContentInfo.ZappContentInfo -> switchToZappContent(info, context)
            is ShareOutContentInfo.ScreenShareContentInfo -> Logger2.error(TAG, "[updateShareOutContentInfo] screen share doesn't need ui")
        }
    }

    /**
     * Also records info as lastContentInfo, so each call changes the cache. Example: the same
     * ImageContentInfo arriving twice while an ImageShareOutView is shown returns true the second
     * time. A CameraContentInfo with a new cameraId returns false, so switchToCameraContent runs
     * and updates the id in place.
     */
    private fun isContentUnchanged(info: ShareOutContentInfo): Boolean {
        val isInitialized = when (info) {
            is ShareOutContentInfo.ImageContentInfo -> shareOutView is ImageShareOutView
            is ShareOutContentInfo.CameraContentInfo -> shareOutView is CameraShareOutView
            is ShareOutContentInfo.CameraPictureContentInfo -> shareOutView is ImageShareOutView
            is ShareOutContentInfo.OldWhiteBoardContentInfo -> shareOutView is ImageShareOutView
            is ShareOutContentInfo.PdfContentInfo -> shareOutView is PdfShareOutView
            is ShareOutContentInfo.WebViewContentInfo -> shareOutView is NormalWebViewShareOutView
            is ShareOutContentInfo.ZappContentInfo -> shareOutView is ZappShareOutView
            is ShareOutContentInfo.ScreenShareContentInfo -> false
        }
        val isSameAsCache = info == lastContentInfo
        lastContentInfo = info
        val result = isInitialized && isSameAsCache
        Logger2.info(TAG, "[checkCurrentBaseShareViewValidation] isInitialized:$isInitialized, isSameAsCache:$isSameAsCache")
        return result
    }

    private fun getShareOutContainer(): FrameLayout? {
        return binding?.shareOutUiContainer
    }

    /**
     * Each state calls the view model first and then the hosted view. The listener is notified
     * last, after the local work for that state.
     */
    private fun onCapturingFrameStateChanged(state: CaptureFrameState) {
        Logger2.info(TAG, "[onCapturingFrameStateChanged] state:$state")
        when(state) {
            is CaptureFrameState.StartedState -> {
                viewModel?.startCapture()
                shareOutView?.start()
                listenerViewModel?.onFlashLightButtonNeedRefresh()
                listenerViewModel?.onFlashLightButtonNeedRefresh()
            }
            is CaptureFrameState.PausedState -> {
                viewModel?.pauseCapture()
                shareOutView?.pause()
            }
            is CaptureFrameState.ResumedState -> {
                viewModel?.resumeCapture()
                shareOutView?.resume()
            }
            is CaptureFrameState.StoppedState -> {
                viewModel?.resetCaptureStatus()
                shareOutView?.stop()
                // Stopping hides the flashlight button and syncs the flashlight status through the
                // command use case.
                saveFlashLightStatusWhenStop()
            }
        }
        listenerViewModel?.onCapturingFrameStateChanged(state)
    }

    /**
     * The && short-circuits: blending runs only after the cached bitmap check succeeds. The
     * listener then draws its layer over the blended content on the same cached canvas before that
     * bitmap is returned.
     */
    private fun getDrawingBitmap(): Bitmap? {
        return if (checkCachedBitmap() && checkBlendShareContent()) {
            listenerViewModel?.onDrawingBitmap(viewModel?.getCachedCanvas())
            viewModel?.getCachedBitmap()
        } else {
            Logger2.error(TAG, "[getDrawingBitmap] failed")
            null
        }
    }

    /**
     * Returns false only when the container or hosted view is missing. While the host is
     * annotating, the view is not redrawn onto the canvas, but true is still returned, so the
     * frame is produced from the canvas as it stands.
     */
    private fun checkBlendShareContent(): Boolean {
        getShareOutContainer() ?: run {
            Logger2.warn(TAG, "[checkBlendShareContent] container is null")
            return false
        }
        val view = shareOutView ?: run {
            Logger2.warn(TAG, "[checkBlendShareContent] shareOutView is null")
            return false
        }
        if (listenerViewModel?.isHostAnnotating() == true) {
            Logger2.info(TAG, "[checkBlendShareContent] interupt")
        } else {
            viewModel?.getCachedCanvas()?.let {
                view.drawOnCanvas(it)
            }
        }
        return true
    }

    fun getCanvas() : Canvas? {
        return viewModel?.getCachedCanvas()
    }

    /**
     * Asks the view model to capture again. The content views receive the same request as a
     * callback, so they can trigger it when their rendering changes.
     */
    fun recaptureFrame() {
        Logger2.info(TAG, "[recaptureFrame]")
        viewModel?.recaptureFrame()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated view gets a new container, so it must be announced to the listener again.
        containerInitialized = false
        binding = ShareOutUiFragmentLayoutBinding.inflate(inflater)

        viewModel = ViewModelProvider(this)[ShareOutUiViewModel::class.java]
        // Obtained through the companion's getInstance extension on the host activity, so the
        // instance is shared beyond this fragment. It stays null when the fragment has no
        // activity.
        listenerViewModel = activity?.let { with(ShareOutUiListenerAndHostViewModel) { it.getInstance() } }
        return binding?.root
    }

    /**
     * Releases the hosted view's resources before the view hierarchy is torn down.
     */
    override fun onDestroyView() {
        setShareOutView(null)
        super.onDestroyView()
    }

    /**
     * The state is set before super.onPause, and on resume only after super.onResume, so capture
     * pauses early and resumes late.
     */
    override fun onPause() {
        if (isFeedDataActive()) {
            capturingFrameState = CaptureFrameState.PausedState
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isFeedDataActive()) {
            capturingFrameState = CaptureFrameState.ResumedState
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initClickListener()
    }

    /**
     * The click toggles the flashlight through the command use case, then redraws the icon from
     * the resulting on or off status.
     */
    private fun initClickListener() {
        Logger2.info(TAG, "[initClickListener]")
        getFlashLightButton()?.apply {
            DensityUtils.applyDisableTouchDelegate(this)

            setOnClickListener {
                ShareOutHolder.di.commandUseCase().clickFlashLightButton()
                refreshFlashLightButtonStyle()
            }
        }
    }

    private fun getFlashLightButton(): ImageButton? {
        return binding?.flashLightButton
    }

    /**
     * Runs once per inflated view. The flag is set only after the listener call, so a missing
     * context leaves it unset and the next content update retries.
     */
    private fun initContainerIfNeeded() {
        Logger2.info(TAG, "[initContainerIfNeed] isContainerInitialized:$containerInitialized")
        val container = getShareOutContainer() ?: return
        if (containerInitialized) return
        val context = context ?: return
        listenerViewModel?.onContainerInitialized(container, context)
        containerInitialized = true
    }

    /**
     * Each collector restarts whenever the view lifecycle reaches STARTED and is cancelled when it
     * drops below. Content, feed state, rotation and capture events are therefore handled only
     * while the view is visible.
     */
    private fun initObserver() {
        Logger2.info(TAG, "[initObserver]")
        val state = Lifecycle.State.STARTED
        viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(state) {
                ShareOutHolder.uiState.contentInfoFlow().collect {
                    updateShareOutContentInfo(it)
                }
            }
        }
        viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(state) {
                ShareOutHolder.uiState.feedDataStateFlow().collect {
                    updateShareOutFeedDataState(it)
                }
            }
        }
        viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(state) {
                ShareOutHolder.notifications.videoRotationChangedFlow().collect {
                    onVideoRotationChanged()
                }
            }
        }
        viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(state) {
                // Each emission produces one captured frame through feedCaptureFrame.
                viewModel?.getCaptureFlow()?.collect {
                    feedCaptureFrame()
                }
            }
        }
    }

    /**
     * The button is shown only if the feed is not inactive, the toolbar is visible, the device
     * supports a flashlight, and the current content is a camera or camera-picture share.
     */
    fun refreshFlashLightButtonVisibility(isToolbarVisible: Boolean, toolbarHeight: Int) {
        val isFeedDataInactive =
            ShareOutHolder.uiState.feedDataStateFlow().value is ShareOutFeedDataState.FeedDataInactive
        val isFlashLightSupported = ZMCameraMgr.isSupportFlashlight()
        val contentInfo: ShareOutContentInfo? = ShareOutHolder.uiState.contentInfoFlow().value
        val needShowButton = !isFeedDataInactive && isToolbarVisible && isFlashLightSupported &&
                (contentInfo is ShareOutContentInfo.CameraContentInfo || contentInfo is ShareOutContentInfo.CameraPictureContentInfo)

        Logger2.info(TAG, "[refreshFlashLightButtonVisibility] needShow:$needShowButton, support:$isFlashLightSupported")
        val defaultMargin = context?.resources?.getDimensionPixelSize(R.dimen.zm_margin_small) ?: 0
        if (needShowButton) {
            getFlashLightButton()?.apply {
                val layoutParam = (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // The button sits just above the toolbar. Example: a toolbar height of 120 px
                    // and a small margin of 8 px give a bottom margin of 128 px.
                    this.bottomMargin = toolbarHeight + defaultMargin
                }
                layoutParams = layoutParam
                visibility = View.VISIBLE
            }
            refreshFlashLightButtonStyle()
            // The listener is told how much vertical space the button takes: the margin plus the
            // measured button height. When the button is hidden, only the margin is reported.
            val buttonHeight = getFlashLightButton()?.run { DensityUtils.getViewHeight(this) } ?: 0
            listenerViewModel?.onFlashLightButtonHeightChanged(defaultMargin + buttonHeight)
        } else {
            getFlashLightButton()?.visibility = View.GONE
            listenerViewModel?.onFlashLightButtonHeightChanged(defaultMargin)
        }
    }

    /**
     * Any other state type is ignored.
     */
    private fun updateShareOutFeedDataState(state: ShareOutFeedDataState) {
        if (state is ShareOutFeedDataState.FeedDataActive) {
            if (feedDataState != state) {
                // The setter ignores equal values, so the state is forced to Stopped first. This
                // makes a new active feed fully restart capture, with a stop followed by a start,
                // even when capture was already started.
                capturingFrameState = CaptureFrameState.StoppedState
                capturingFrameState = CaptureFrameState.StartedState
                feedDataState = state
            }
        } else if (state is ShareOutFeedDataState.FeedDataInactive) {
            // Clearing feedDataState lets the next active emission, even one equal to the old one,
            // start capture again.
            capturingFrameState = CaptureFrameState.StoppedState
            feedDataState = null
        }
    }

    private fun onVideoRotationChanged() {
        Logger2.info(TAG, "[onVideoRotationChanged]")
        shareOutView?.onVideoRotationChanged()
    }

    /**
     * Both the icon and the accessibility description follow the command use case's flashlight
     * status. Touch-screen devices get a different description string from other devices.
     */
    private fun refreshFlashLightButtonStyle() {
        Logger2.info(TAG, "[refreshFlashLightButtonStyle]")
        val isFlashLightOn = ShareOutHolder.di.commandUseCase().isFlashLightButtonOn()
        getFlashLightButton()?.apply {
            setImageResource(if (isFlashLightOn) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off)
            if (ZmDeviceUtils.isTouchScreenSupported(context)) {
                contentDescription = context.resources.getString(if (isFlashLightOn) R.string.zm_accessibility_flashlight_on_202108 else R.string.zm_accessibility_flashlight_off_202108)
            } else {
                contentDescription = context.resources.getString(if (isFlashLightOn) R.string.zm_accessibility_flashlight_on_voice_211508 else R.string.zm_accessibility_flashlight_off_voice_211508)
            }
        }
    }
    
    private fun saveFlashLightStatusWhenStop() {
        Logger2.info(TAG, "[saveFlashLightStatusWhenStop]")
        getFlashLightButton()?.visibility = View.GONE
        ShareOutHolder.di.commandUseCase().syncFlashLightStatusAfterShareStop()
    }

    /**
     * Image-type content is captured on request only: capture is supported and auto capture is
     * off, and the view's recapture callback drives new frames.
     */
    private fun switchToImageContent(info: ShareOutContentInfo.ImageContentInfo, context: Context) {
        Logger2.info(TAG, "[switchToImageContent] info:$info")
        val imageShareOutView =
            ImageShareOutView({ viewModel?.recaptureFrame() }, context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImage(info.uri)
                setCameraPicture(false)
            }
        // The temporary share file is deleted right after setImage. Nothing after this point may
        // read info.uri.
        AppUtil.delShareTmp(info.uri?.path)

        // If the container is null, the new view is neither installed nor released.
        getShareOutContainer()?.apply {
            setShareOutView(imageShareOutView)
            listenerViewModel?.onContentInitialized(info, imageShareOutView)
            viewModel?.updateCaptureSupported(true)
            viewModel?.setAutoCapture(false)
            // The old views are removed only after the new view has been registered and the
            // capture flags set.
            removeAllViews()
            addView(imageShareOutView)
        }
    }

    /**
     * The same image view as in switchToImageContent, but fed a bitmap and marked as a camera
     * picture.
     */
    private fun switchToCameraPictureContent(info: ShareOutContentInfo.CameraPictureContentInfo, context: Context) {
        Logger2.info(TAG, "[switchToCameraPictureContent] info:$info")
        val imageShareOutView =
            ImageShareOutView({ viewModel?.recaptureFrame() }, context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setImage(info.bitmap)
                setCameraPicture(true)
            }

        getShareOutContainer()?.apply {
            setShareOutView(imageShareOutView)
            listenerViewModel?.onContentInitialized(info, imageShareOutView)
            viewModel?.updateCaptureSupported(true)
            viewModel?.setAutoCapture(false)
            removeAllViews()
            addView(imageShareOutView)
        }
    }

    /**
     * Uses an image view switched into its old-whiteboard mode; no image is set.
     */
    private fun switchToOldWhiteBoardContent(info: ShareOutContentInfo.OldWhiteBoardContentInfo, context: Context) {
        Logger2.info(TAG, "[switchToOldWhiteBoardContent] info:$info")
        val imageShareOutView =
            ImageShareOutView({ viewModel?.recaptureFrame() }, context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        imageShareOutView.showOldWhiteBoard()

        getShareOutContainer()?.apply {
            setShareOutView(imageShareOutView)
            listenerViewModel?.onContentInitialized(info, imageShareOutView)
            viewModel?.updateCaptureSupported(true)
            viewModel?.setAutoCapture(false)
            removeAllViews()
            addView(imageShareOutView)
        }
    }

    /**
     * An existing camera view is reused, and only its camera id changes. A new view reports camera
     * events through the listener's flashlight refresh, and capture is marked unsupported.
     */
    private fun switchToCameraContent(info: ShareOutContentInfo.CameraContentInfo, context: Context) {
        shareOutView.let {
            if (it is CameraShareOutView) {
                Logger2.info(TAG, "[switchToCameraContent] already switched, set new camera Id")
                it.updateCameraId(info.cameraId)
                return
            }
        }
        Logger2.info(TAG, "[switchToCameraContent] info:$info")
        val cameraShareOutView =
            CameraShareOutView({ listenerViewModel?.onFlashLightButtonNeedRefresh() }, context).apply {
                setCameraId(info.cameraId)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        getShareOutContainer()?.apply {
            setShareOutView(cameraShareOutView)
            listenerViewModel?.onContentInitialized(info, cameraShareOutView)
            viewModel?.updateCaptureSupported(false)
            removeAllViews()
            addView(cameraShareOutView)
        }
    }

    /**
     * PDF content is opened with its path and password, and follows the on-request capture
     * settings used for images.
     */
    private fun switchToPdfContent(info: ShareOutContentInfo.PdfContentInfo, context: Context) {
        Logger2.info(TAG, "[switchToPdfContent] info:$info")
        val imageShareOutView =
            PdfShareOutView({ viewModel?.recaptureFrame() }, context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setPdfContent(info.path, info.password)
            }

        getShareOutContainer()?.apply {
            setShareOutView(imageShareOutView)
            listenerViewModel?.onContentInitialized(info, imageShareOutView)
            viewModel?.updateCaptureSupported(true)
            viewModel?.setAutoCapture(false)
            removeAllViews()
            addView(imageShareOutView)
        }
    }

    /**
     * An existing web view only loads the new URL. A new web view is given the listener's
     * host-capturing check and the recapture callback.
     */
    private fun switchToWebViewContent(info: ShareOutContentInfo.WebViewContentInfo, context: Context) {
        shareOutView.let {
            if (it is NormalWebViewShareOutView) {
                Logger2.info(TAG, "[switchToWebViewContent] already switched, load new url")
                it.setWebViewUrl(info.url)
                return
            }
        }
        Logger2.info(TAG, "[switchToWebViewContent] info:$info")
        val webViewShareOutView = NormalWebViewShareOutView.create(
            { listenerViewModel?.isHostCapturing() ?: false },
            { viewModel?.recaptureFrame() },
            context
        )?.apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWebViewUrl(info.url)
        }

        if (webViewShareOutView == null) {
            // the web view could not be created
            setEmptyShareOutView()
            return
        }
        getShareOutContainer()?.apply {
            setShareOutView(webViewShareOutView)
            listenerViewModel?.onContentInitialized(info, webViewShareOutView)
            viewModel?.updateCaptureSupported(true)
            // Web content turns auto capture on, unlike the image and PDF views.
            viewModel?.setAutoCapture(true)
            removeAllViews()
            addView(webViewShareOutView)
        }
    }

    /**
     * Like web content, app content is wired to the host-capturing check and turns auto capture
     * on. It embeds the container and webview carried in the info.
     */
    private fun switchToZappContent(info: ShareOutContentInfo.ZappContentInfo, context: Context) {
        Logger2.info(TAG, "[switchToZappContent] info:$info")
        val zappShareOutView =
            ZappShareOutView({ listenerViewModel?.isHostCapturing() ?: false }, { viewModel?.recaptureFrame() }, context).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setZappContent(info.container, info.webview)
            }

        getShareOutContainer()?.apply {
            setShareOutView(zappShareOutView)
            listenerViewModel?.onContentInitialized(info, zappShareOutView)
            viewModel?.updateCaptureSupported(true)
            viewModel?.setAutoCapture(true)
            removeAllViews()
            addView(zappShareOutView)
        }
    }

    /**
     * Used when no real content view can be shown. It tears down the current view, resets capture,
     * disables annotation and fills the container with a placeholder.
     */
    private fun setEmptyShareOutView() {
        Logger2.info(TAG, "[setEmptyShareOutView]")
        setShareOutView(null)
        viewModel?.resetCaptureStatus()
        listenerViewModel?.disableAnnotation()
        getShareOutContainer()?.apply {
            removeAllViews()
            // The placeholder fills the container, and each click on it sends ShareOutEventItem to
            // the API's event listener, if there is one.
            val voidView = View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setOnClickListener {
                    ShareOutHolder.api?.eventListener()?.onEvent(context, ShareOutEvent.ShareOutEventItem)
                }
            }
            addView(voidView)
        }
    }
}
