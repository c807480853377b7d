package us.zoom.meeting.multitasking.controller.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.meeting.multitasking.controller.IContainerState
import us.zoom.meeting.multitasking.controller.MultitaskingServices
import us.zoom.prism.button.ZMPrismButton
import us.zoom.uicommon.interfaces.BottomSheetSettledCallback
import us.zoom.uicommon.interfaces.IMultitaskingBottomSheetContentContainer
import us.zoom.uicommon.interfaces.IMultitaskingBottomSheetTopBar
import us.zoom.uicommon.interfaces.MultitaskingContainerCallback
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmBottomSheetContainerBinding

/**
 * A bottom sheet container implementation that hosts all multitasking views, such as Meeting View、Chat View etc.
 */
class ZmMultitaskingViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsMultitaskingBottomSheet(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZmMultitaskingViewContainer"

        // Screen ratio constants
        private const val PEEK_HEIGHT_RATIO = 0.65f  // Peek state height ratio to screen (65%)
        /**
         * Used only for the loading text height. Example: 2000 gives 1000.
         */
        private const val HALF_SCREEN_RATIO = 0.5f   // Half-screen state height ratio to screen (50%)
        private const val FOCUS_DELAY = 200L  // Delay for post focus change
        /**
         * In pixels, compared against the reported keyboard height.
         */
        private const val SOFT_INPUT_THRESHOLD = 100  // Minimum height to consider soft keyboard is shown
    }

    private lateinit var rootLayout: RelativeLayout  // Root layout of the bottom sheet container

    private lateinit var pullBarContainer: LinearLayoutCompat  // Container for the pull bar view

    private lateinit var multitaskingTitleContainer: FrameLayout  // Container for the bottom sheet title view

    private lateinit var bottomSheetContentContainer: RelativeLayout // Container for the bottom sheet content view

    private lateinit var containerRoot: FrameLayout  // Root view for the bottom sheet container

    private lateinit var cohostTipContainer: FrameLayout // Container for the CoHost Tip view

    private lateinit var gotItButton: ZMPrismButton // Close CoHost Tip Button

    private lateinit var loadingText: AppCompatTextView

    private var loadingHintPending: Boolean = true

    private var isFirstSlide = true

    private val binding = ZmBottomSheetContainerBinding.inflate(LayoutInflater.from(context))

    private var containerStateListener: IContainerState? = null // Listener for container state events

    private var bottomSheetCallback2: BottomSheetSettledCallback? = null // Callback for handling bottom sheet actions

    private var containerCallback: MultitaskingContainerCallback? = null  // Callback for handling container actions

    private var multitaskingBottomSheetContent: IMultitaskingBottomSheetContentContainer? =
        null // Interface for multitasking container content
    private var topBarView: IMultitaskingBottomSheetTopBar? = null  // Interface for multitasking container top bar

    /**
     * Starts at -1 so that the first offset (never below -1 after clamping) is not treated as a
     * downward move.
     */
    private var lastSlideRatio = -1f

    private var topBarTitle: String? = null

    private var fullscreenActionId: Int = 0

    private var hideActionId: Int = 0

    private var collapsedPeekHeight: Int = 0  // Peek height of the collapsed (half screen) state

    /**
     * Views are bound before initializeLayout, which touches loadingText. Both callbacks exist
     * before any content or top bar can be attached. Accessibility ids are set last, once
     * pullBarContainer is bound.
     */
    init {
        // Inflate the layout from XML and add it as a child
        rootLayout = binding.root
        addView(rootLayout)
        pullBarContainer = binding.pullBarContainer
        multitaskingTitleContainer = binding.multitaskingTitleContainer
        bottomSheetContentContainer = binding.bottomSheetContentContainer
        containerRoot = binding.containerRoot

        cohostTipContainer = binding.newCohostTip.root
        gotItButton = cohostTipContainer.findViewById(R.id.btn_got_it)
        gotItButton.setOnClickListener {
            MeetingSdkHolder.getInstance().getMeetingModule().getMeetingService().getCohostService().dismissNewCohostTip(1)
        }

        loadingText = binding.fragmentLoadingText

        initializeLayout()
        initializeContainerCallback()
        initializeOnBottomSheetCommandCallback()
        setupAccessibilityActions()
    }

    override fun getBottomSheetRootViewGroup(): ViewGroup {
        return rootLayout
    }

    /**
     * Adjust layout size based on configuration change.
     */
    private fun adjustLayoutSize(bottomSheet: View, slideOffset: Float) {
        val layoutSize = calculateLayoutSize(bottomSheet, slideOffset)
        Logger2.info(TAG, "adjustLayoutSize() called, calculateLayoutSize = $layoutSize")
        MultitaskingServices.getInstance().updateLayoutSize(layoutSize)
    }

    /**
     * Positive offsets lie between collapsed and expanded and are ignored here. Only the
     * collapsed-to-hidden range resizes the layout while sliding.
     */
    private fun adjustDynamicLayoutSize(bottomSheet: View, slideOffset: Float) {
        //When slide up, the BottomSheet expands and slideOffset increases;conversely, when slide down,the BottomSheet hide and slideOffset decreases.
        if (slideOffset > 0) {
            return
        }
        val layoutSize = calculateDynamicLayoutSize(bottomSheet, slideOffset)
        Logger2.info(
            TAG,
            "adjustDynamicLayoutSize() called, calculateLayoutSize = $layoutSize"
        )
        MultitaskingServices.getInstance().updateLayoutSize(layoutSize)

    }

    /**
     * Updates the loading layout for the meeting view.
     */
    private fun updateLoadingLayout() {
        loadingText.layoutParams.apply {
            height = (getScreenHeight() * HALF_SCREEN_RATIO).toInt()
            loadingText.layoutParams = this
        }

        // The hint is shown once per pending cycle. resetContainerHeight and release set the flag
        // again.
        if (loadingHintPending) {
            setLoadingHintVisibility(true)
            loadingHintPending = false
        }
    }

    /**
     * Resetting isFirstSlide makes the next drag resize the container again. Dragging, settling
     * and half-expanded map to NONE. NONE skips resizing, accessibility and the pending config
     * work, but top bar and listeners are still notified. Sizes are applied before listeners hear
     * of the new state.
     */
    override fun onBottomSheetStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
        isFirstSlide = true
        val containerState = newState.toContainerState()
        if (containerState == ZmMultitaskingContainerStateEnum.FULL_SCREEN || containerState == ZmMultitaskingContainerStateEnum.HALF_SCREEN) {
            changeContainerSize(containerState)
            changeContentContainerSize(containerState)
        } else if (containerState == ZmMultitaskingContainerStateEnum.HIDDEN) {
            resetContainerHeight()
        }

        if (containerState != ZmMultitaskingContainerStateEnum.NONE) {
            // Setup accessibility state and handle configuration change UI
            setAccessibilityState(newState)
            // The flag is cleared on the first settled state even when that state is full screen,
            // where handleMeetingUi does nothing.
            if (pendingConfigChange) {
                handleMeetingUi(bottomSheet, containerState)
                pendingConfigChange = false
            }
        }

        updateTopBar()
        notifyContainerStateChanged(containerState)
    }

    override fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        // On the first slide after each settled state, the container takes the half-screen height
        // (screen minus gap). The loading layout is refreshed at the same time.
        if (isFirstSlide) {
            // Adjust container size when starting to slide
            setContainerSize(ZmMultitaskingContainerStateEnum.HALF_SCREEN)
            updateLoadingLayout()
            isFirstSlide = false
        }

        // Sliding resizes the meeting layout only in portrait.
        if (DensityUtils.isPortraitMode(context)) {
            adjustDynamicLayoutSize(bottomSheet, getClippedSlideOffset(slideOffset))
        }
    }

    /**
     * Handles meeting UI layout after a configuration change.
     *
     * @param bottomSheet The bottom sheet view.
     * @param state The current container state.
     */
    private fun handleMeetingUi(bottomSheet: View, state: ZmMultitaskingContainerStateEnum) {
        Logger2.info(TAG, "handleMeetingUI() called, state = $state")
        if (state == ZmMultitaskingContainerStateEnum.HALF_SCREEN) {
            adjustLayoutSize(bottomSheet, 0f)
        } else if (state == ZmMultitaskingContainerStateEnum.HIDDEN) {
            adjustLayoutSize(bottomSheet, -1f)
            clearTopBar()
        }
    }

    /**
     * Initializes the callback that the top bar uses to hide the bottom sheet.
     */
    private fun initializeOnBottomSheetCommandCallback() {
        // Only action 0 hides the sheet; other values are ignored.
        bottomSheetCallback2 = BottomSheetSettledCallback { action ->
            if (action == 0) {
                closeBottomSheet()
            }
        }
    }

    /**
     * Calculates and returns the size for the bottom sheet layout.
     *
     * @param bottomSheet The bottom sheet view.
     * @param slideOffset The slide offset of the bottom sheet.
     * @return The calculated size for the layout.
     */
    private fun calculateLayoutSize(bottomSheet: View, slideOffset: Float): Size {
        Logger2.info(TAG, "calculateLayoutSize() called, ratio = $slideOffset")
        val softInputHeight = MultitaskingServices.getInstance().getGapHeight()
        val width = getWidth()
        val bottomSheetTop = getBottomSheetTop()
        val adjustedBottomSheetTop = if (isCollapsed()) {
            bottomSheetTop + softInputHeight
        } else {
            bottomSheetTop
        }
        val height = getScreenHeight() - adjustedBottomSheetTop
        return Size(width, height)
    }

    /**
     * Calculates and returns the size for the bottom sheet layout while sliding.
     *
     * @param bottomSheet The bottom sheet view.
     * @param slideOffset The slide offset of the bottom sheet.
     * @return The calculated size for the layout.
     */
    private fun calculateDynamicLayoutSize(bottomSheet: View, slideOffset: Float): Size {
        // The caller passes only offsets of 0 or below, clamped to -1..1. A drop below the
        // previous offset means the sheet is moving towards hidden, and only then is the
        // incremental height added.
        Logger2.info(TAG, "calculateDynamicLayoutSize() called, ratio = $slideOffset")
        val width = getWidth()
        var height = getHeight()
        if(slideOffset <= 0){
            val bottomSheetTop = bottomSheet.top
            val incrementalHeight = calculateLayoutIncrementalHeight()
            height = if (lastSlideRatio > slideOffset) {
                bottomSheetTop + incrementalHeight
            } else {
                bottomSheetTop
            }
            lastSlideRatio = slideOffset
        }
        return Size(width, height)
    }

    /**
     * Returns the extra height applied while the sheet slides down towards hidden. It scales the
     * gap height by how far the sheet top is from the collapsed position. Example: screen 2000,
     * gap 100, peek 1300 gives collapsedY 1900 and halfScreenHeight 600. With the top at 1300
     * (collapsed), density is 0, so the result is 0. With the top at 2000 (expanded), density is
     * -700 and ratio is 1400, so the result is 100 * -700 / 1400 = -50. The multiply comes before
     * the integer divide, so precision is lost only once.
     */
    private fun calculateLayoutIncrementalHeight(): Int {
        Logger2.info(TAG, "calculateLayoutIncrementalHeight() called")
        val screenHeight = getScreenHeight()
        val softInputHeight = MultitaskingServices.getInstance().getGapHeight()
        val collapsedY = screenHeight - softInputHeight
        val halfScreenHeight = collapsedY - collapsedPeekHeight
        val density = collapsedY - getBottomSheetTop() - halfScreenHeight
        val ratio = screenHeight - halfScreenHeight
        return softInputHeight * density / ratio
    }

    /**
     * The height is the root layout's top edge inside this container.
     */
    fun calculateHalfScreenLayoutSize(): Size {
        Logger2.info(TAG, "calculateHalfScreenLayoutSize() called")
        val width = getWidth()
        val height = rootLayout.top

        return Size(width, height)
    }

    private fun initializeLayout() {
        updatePeekHeight()
        updateSkipCollapsed()
        setLoadingHintVisibility(false)
    }

    /**
     * Updated only in portrait. In landscape the previous peek height is kept, or 0 if none was
     * set yet.
     */
    private fun updatePeekHeight() {
        if (DensityUtils.isPortraitMode(context)) {
            collapsedPeekHeight = (getScreenHeight() * PEEK_HEIGHT_RATIO).toInt()
            setPeekHeight(collapsedPeekHeight)
        }
    }

    /**
     * Landscape skips the collapsed state, so the sheet moves only between expanded and hidden
     * there.
     */
    private fun updateSkipCollapsed() {
        if (DensityUtils.isPortraitMode(context)) {
            setSkipCollapsed(false)
        } else {
            setSkipCollapsed(true)
        }
    }

    private fun setLoadingHintVisibility(visible: Boolean) {
        loadingText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Creates an accessibility command for the specified action.
     *
     * @param commandName The bottom sheet state to apply when the command is performed.
     * @return The accessibility command for the specified action.
     */
    private fun createAccessibilityCommand(commandName: Int): AccessibilityViewCommand {
        // The view and arguments are ignored; performing the action only sets the sheet state and
        // reports it handled.
        return AccessibilityViewCommand { _: View, _: AccessibilityViewCommand.CommandArguments? ->
            setBottomSheetState(commandName)
            true
        }
    }

    /**
     * Replaces an accessibility action on a view.
     *
     * @param targetView The view to update.
     * @param accessibilityActionId The action to replace.
     * @param label The label for the action.
     * @param commandName The bottom sheet state to set for the action.
     */
    private fun replaceAccessibilityAction(
        targetView: View,
        accessibilityActionId: Int,
        label: String,
        commandName: Int
    ) {
        ViewCompat.replaceAccessibilityAction(
            targetView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(accessibilityActionId, null),
            label,
            createAccessibilityCommand(commandName)
        )
    }

    /**
     * Handles the accessibility state based on the current container state.
     *
     * @param state The current state.
     */
    private fun setAccessibilityState(@BottomSheetBehavior.State state: Int) {
        // Do nothing when talkback is not enabled
        if (ZmDeviceUtils2.isTalkbackEnabled(context).not()) {
            return
        }

        when (state) {
            // In full screen, the fullscreen action slot is relabeled to go to half screen
            // (STATE_COLLAPSED).
            BottomSheetBehavior.STATE_EXPANDED -> {

                // Set content description for the container
                val expandedText =
                    context.getString(R.string.zm_ax_multitasking_container_expanded_fullscreen_state_553564)
                val multitaskText =
                    context.getString(R.string.zm_ax_multitasking_container_multitasking_mode_553564, topBarTitle)
                rootLayout.contentDescription = "$expandedText, $multitaskText"
                requestContainerAccessibilityFocus()

                pullBarContainer.apply {
                    // Replace "Make this full screen" with "Make this half screen"
                    replaceAccessibilityAction(
                        this,
                        fullscreenActionId,
                        this@ZmMultitaskingViewContainer.context.getString(
                            R.string.zm_ax_multitasking_container_make_halfscreen_553564,
                            topBarTitle
                        ),
                        BottomSheetBehavior.STATE_COLLAPSED
                    )
                    replaceAccessibilityAction(
                        this,
                        hideActionId,
                        this@ZmMultitaskingViewContainer.context.getString(R.string.zm_ax_multitasking_container_hide_553564, topBarTitle),
                        BottomSheetBehavior.STATE_HIDDEN
                    )
                }
            }

            // In half screen, the same slot is relabeled back to full screen (STATE_EXPANDED).
            BottomSheetBehavior.STATE_COLLAPSED -> {

                // Set content description for the container
                val halfExpandedText =
                    context.getString(R.string.zm_ax_multitasking_container_expanded_halfscreen_state_553564)
                val multitaskText =
                    context.getString(R.string.zm_ax_multitasking_container_multitasking_mode_553564, topBarTitle)
                rootLayout.contentDescription = "$halfExpandedText, $multitaskText"
                requestContainerAccessibilityFocus()

                pullBarContainer.apply {
                    replaceAccessibilityAction(
                        this,
                        fullscreenActionId,
                        this@ZmMultitaskingViewContainer.context.getString(
                            R.string.zm_ax_multitasking_container_make_fullscreen_553564,
                            topBarTitle
                        ),
                        BottomSheetBehavior.STATE_EXPANDED
                    )

                    replaceAccessibilityAction(
                        this,
                        hideActionId,
                        this@ZmMultitaskingViewContainer.context.getString(R.string.zm_ax_multitasking_container_hide_553564, topBarTitle),
                        BottomSheetBehavior.STATE_HIDDEN
                    )

                }

            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // Clear content description for screen container and announce hidden state for multitasking container
                rootLayout.contentDescription = ""
                ZmDeviceUtils2.announceForAccessibility(
                    rootLayout,
                    R.string.zm_ax_multitasking_container_hidden_state_504642
                )
            }
        }
    }

    private fun changeContainerSize(
        containerState: ZmMultitaskingContainerStateEnum
    ) {
        Logger2.info(TAG, "changeContainerSize(state: ZmMultitaskingContainerStateEnum) called")
        val containerHeight = getContainerHeight(containerState)
        layoutParams = layoutParams.apply { height = containerHeight }
    }

    /**
     * In portrait full screen, the gap height is added. Otherwise it is subtracted only while
     * loadingHintPending is true. updateLoadingLayout clears that flag on the first slide, so the
     * result depends on whether a slide has happened since the last reset. Landscape full screen
     * falls into the second branch.
     */
    private fun changeContentContainerSize(containerState: ZmMultitaskingContainerStateEnum) {
        Logger2.info(TAG, "changeContentContainerSize(state: ZmMultitaskingContainerStateEnum) called")
        var contentContainerHeight = getContentContainerHeight()
        val gapHeight = MultitaskingServices.getInstance().getGapHeight()
        if (DensityUtils.isPortraitMode(context) &&
            containerState == ZmMultitaskingContainerStateEnum.FULL_SCREEN) {
            // Add gap height for fullscreen state
            contentContainerHeight += gapHeight
        } else if(loadingHintPending){
            // Subtract gap height for other states while the loading hint is pending
            contentContainerHeight -= gapHeight
        }

        bottomSheetContentContainer.apply {
            layoutParams = layoutParams.apply { height = contentContainerHeight }
        }
    }

    /**
     * Sheet top minus the pull bar, and minus the title bar only when it is visible. Example: top
     * 1300, pull bar 40, title 120 gives 1140.
     */
    private fun getContentContainerHeight(): Int {
        val pullBarHeight = pullBarContainer.height
        val titleBarHeight = if (multitaskingTitleContainer.visibility == View.VISIBLE) multitaskingTitleContainer.height else 0
        return getBottomSheetTop() - pullBarHeight - titleBarHeight
    }

    /**
     * Full screen uses the whole screen height, half screen the screen height minus the gap, and
     * any other state 0.
     */
    private fun getContainerHeight(containerState: ZmMultitaskingContainerStateEnum): Int {
        val screenHeight = getScreenHeight()
        val gapHeight = MultitaskingServices.getInstance().getGapHeight()
        return when (containerState) {
            ZmMultitaskingContainerStateEnum.FULL_SCREEN -> screenHeight
            ZmMultitaskingContainerStateEnum.HALF_SCREEN -> screenHeight - gapHeight
            else -> 0
        }
    }

    /**
     * Sets a flag so the next settled state recomputes the meeting layout. The skip-collapsed mode
     * and peek height are refreshed, and the container goes back to full screen height.
     */
    fun handleConfigurationChange(config: Configuration) {
        pendingConfigChange = true
        setLoadingHintVisibility(false)
        updateSkipCollapsed()
        updatePeekHeight()
        resetContainerHeight()
    }

    /**
     * Expanded maps to this view's own height, collapsed to the peek height, and any other state
     * to 0.
     */
    private fun getBottomSheetTop(): Int {
        return when {
            isExpanded() -> getHeight()
            isCollapsed() -> collapsedPeekHeight
            else -> 0
        }
    }

    private fun resetContainerHeight() {
        val screenHeight = getScreenHeight()
        layoutParams = layoutParams.apply {
            height = screenHeight
        }

        loadingHintPending = true
    }

    /**
     * Portrait reads the screen height from MultitaskingServices, landscape from the display.
     */
    private fun getScreenHeight(): Int {
        return if (DensityUtils.isPortraitMode(context)) {
            MultitaskingServices.getInstance().getScreenHeight()
        } else {
            DensityUtils.getDisplayHeight(context)
        }
    }

    /**
     * The base release runs first. The loading hint is re-armed so the next session shows it
     * again.
     */
    override fun release() {
        super.release()
        clearTopBar()
        containerCallback = null
        bottomSheetCallback2 = null
        containerStateListener = null
        loadingHintPending = true
    }

    private var pendingConfigChange: Boolean = false

    /**
     * Initializes the container callback to manage container interactions and state.
     * The callback implements [MultitaskingContainerCallback] and defines how the container
     * and multitasking content interact, including state transitions, layout changes, and actions.
     */
    private fun initializeContainerCallback() {
        containerCallback = object : MultitaskingContainerCallback {

            override fun getMultitaskingContainerState(): ZmMultitaskingContainerStateEnum {
                return this@ZmMultitaskingViewContainer.getMultitaskingContainerState()
            }

            // Returns the content container's current layout height whatever state is passed in.
            override fun getContainerHeight(containerState: ZmMultitaskingContainerStateEnum): Int =
                bottomSheetContentContainer.layoutParams.height

            // The content is resized for half screen and the loading hint is hidden.
            override fun showHalfScreen() {
                changeContentContainerSize(ZmMultitaskingContainerStateEnum.HALF_SCREEN)
                setLoadingHintVisibility(false)
            }

            // NONE has no bottom sheet state, so the request is logged and false is returned
            // without changing the sheet.
            override fun applyContainerState(newState: ZmMultitaskingContainerStateEnum): Boolean {
                // Convert container state to bottom sheet state
                val result = newState.toBottomSheetState()
                return result.fold(
                    onSuccess = { bottomSheetState ->
                        setBottomSheetState(bottomSheetState)
                        true
                    },
                    onFailure = { error ->
                        // Log error and return false
                        Logger2.info(
                            TAG,
                            "Failed to convert state: ${error.message}"
                        )
                        // Return false for failure case
                        false
                    }
                )
            }

            override fun closeBottomSheet() {
                this@ZmMultitaskingViewContainer.closeBottomSheet()
            }

            override fun getGapHeight(): Int {
                return MultitaskingServices.getInstance().getGapHeight()
            }
        }
    }

    /**
     * Sets up accessibility actions for the container to support accessibility features.
     */
    private fun setupAccessibilityActions() {
        // The action ids are stored so later calls can relabel the same actions through
        // replaceAccessibilityAction. Initial labels use the participants string because no top
        // bar title exists yet.
        val participants: String = context.getString(R.string.zm_lbl_participants)
        fullscreenActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer,
            context.getString(
                R.string.zm_ax_multitasking_container_make_fullscreen_553564,
                participants
            ),
            createAccessibilityCommand(BottomSheetBehavior.STATE_EXPANDED)
        )
        hideActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer,
            context.getString(R.string.zm_ax_multitasking_container_hide_553564, participants),
            createAccessibilityCommand(BottomSheetBehavior.STATE_HIDDEN)
        )
    }

    private fun setContainerSize(
        containerState: ZmMultitaskingContainerStateEnum
    ) {
        changeContainerSize(containerState)
    }

    /**
     * Returns the current state of the multitasking container.
     */
    fun getMultitaskingContainerState(): ZmMultitaskingContainerStateEnum {
        val state = getBottomSheetState()
        Logger2.info(TAG, "getMultitaskingContainerState() called, bottomSheetState = $state")
        return state.toContainerState()
    }

    /**
     * Sets the listener for multitasking container state events.
     */
    fun setIContainerState(iContainerState: IContainerState) {
        containerStateListener = iContainerState
    }

    /**
     * clearTopBar runs first because releaseCallbacks nulls multitaskingBottomSheetContent and
     * detaches the old top bar callback. Assigning the new content earlier would lose it. The
     * title is read only after the top bar is rebuilt, and accessibility labels are then set for
     * the collapsed state.
     */
    fun setIMultitaskingBottomSheet(iMultitaskingBottomSheetContentContainer: IMultitaskingBottomSheetContentContainer?) {
        clearTopBar()
        multitaskingBottomSheetContent = iMultitaskingBottomSheetContentContainer
        if (multitaskingBottomSheetContent != null) {
            multitaskingBottomSheetContent?.setCallback(containerCallback)
        } else {
            Logger2.error(
                TAG,
                "setIMultitaskingBottomSheet() called, mIMultitaskingBottomSheetContentContainer is null"
            )
        }
        initBottomSheetTopBar()
        topBarTitle = topBarView?.topBarTitle
        setAccessibilityState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    private fun initBottomSheetTopBar() {
        if (context != null) {
            topBarView = multitaskingBottomSheetContent?.onGetTopbarView(context)
        } else {
            Logger2.error(
                TAG,
                "initBottomSheetTopBar() called, context is null"
            )
        }

        // Remove all views from the multitasking title container
        multitaskingTitleContainer.removeAllViews()
        // Add the new view to the multitasking title container
        if (topBarView is View) {
            var topBarViewImpl: View = topBarView as View
            multitaskingTitleContainer.addView(topBarViewImpl)

        } else {
            Logger2.info(
                TAG,
                "initBottomSheetTopBar() called, mIMultitaskingBottomSheetTopBar is not View"
            )
        }

        // When the top bar title matches the AI companion string, the title container stays hidden
        // and no hide callback is attached to that top bar.
        if (topBarView != null) {
            if (StringUtils2.isSameString(
                    topBarView?.topBarTitle,
                    context.resources.getString(R.string.zm_ai_companion_576027)
                )
            ) {
                multitaskingTitleContainer.visibility = View.GONE
                Logger2.info(
                    TAG,
                    "initBottomSheetTopBar() called, mIMultitaskingBottomSheetTopBar is AicPlusMultiTaskFragment"
                )
            } else {
                multitaskingTitleContainer.visibility = View.VISIBLE
                topBarView?.addCallback(bottomSheetCallback2)
                // Show the bottom sheet title container and refresh the top bar view
                topBarView?.refreshTopBar()
            }

        } else {
            multitaskingTitleContainer.visibility = View.GONE
            Logger2.info(
                TAG,
                "initBottomSheetTopBar() called, mIMultitaskingBottomSheetTopBar is null"
            )
        }
    }

    private fun clearTopBar() {
        multitaskingTitleContainer.removeAllViews()
        multitaskingTitleContainer.visibility = View.GONE
        cohostTipContainer.visibility = View.GONE
        // Also drops the content callback and the top bar callback. Any later content must be
        // attached again through setIMultitaskingBottomSheet.
        releaseCallbacks()
    }

    private fun updateTopBar() {
        topBarView?.onContainerStateChanged()
    }

    private fun notifyContainerStateChanged(containerState: ZmMultitaskingContainerStateEnum) {
        multitaskingBottomSheetContent?.notifyContainerStateChanged(containerState)
        containerStateListener?.notifyContainerStateChanged(containerState)
    }

    private fun releaseCallbacks() {
        multitaskingBottomSheetContent?.setCallback(null)
        multitaskingBottomSheetContent = null
        topBarView?.removeCallback(bottomSheetCallback2)
        topBarView = null
    }

    /**
     * Sets the visibility of the CoHost Tip view.
     *
     * @param isVisibility Whether the CoHost Tip view should be visible.
     */
    fun setCohostTipVisibility(isVisibility: Boolean) {
        cohostTipContainer.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * The container is sized to full screen before the state change is requested.
     */
    override fun expandBottomSheetToFullScreen() {
        // Set the container size to full screen
        setContainerSize(ZmMultitaskingContainerStateEnum.FULL_SCREEN)
        super.expandBottomSheetToFullScreen()
    }

    /**
     * The container is sized to the screen height minus the gap before the sheet opens.
     */
    override fun openBottomSheet() {
        // Set the container size to half screen
        setContainerSize(ZmMultitaskingContainerStateEnum.HALF_SCREEN)
        super.openBottomSheet()
    }

    /**
     * True for every state except hidden, including collapsed.
     */
    fun isSheetNotCollapsed(): Boolean {
        return isBottomSheetHidden().not()
    }

    fun onSoftInputChanged(height: Int) {
        changeContentContainerSizeWhenSoftInput(height)
    }

    /**
     * Keyboard heights under SOFT_INPUT_THRESHOLD px count as hidden and restore the base height.
     * Example: base 1140, keyboard 800, gap 100 gives 440 when collapsed and 340 otherwise.
     */
    private fun changeContentContainerSizeWhenSoftInput(softInputHeight: Int) {
        Logger2.info(
            "TAG",
            "changeContentContainerSizeWhenSoftInput() called, height = $softInputHeight"
        )
        val gapHeight = MultitaskingServices.getInstance().getGapHeight()
        bottomSheetContentContainer.apply {
            layoutParams = layoutParams.apply {
                //Keyboard is hidden,reset the height of the content container
                if (softInputHeight < SOFT_INPUT_THRESHOLD) {
                    this.height = getContentContainerHeight()
                    return@apply
                }

                // When the container is collapsed, the gap height is added back.
                if (this@ZmMultitaskingViewContainer.isCollapsed()) {
                    this.height = getContentContainerHeight() - softInputHeight + gapHeight
                } else {
                    // Otherwise the whole soft input height is subtracted.
                    this.height = getContentContainerHeight() - softInputHeight
                }
            }
        }
    }

    /**
     * Focusable in touch mode so requestFocus can succeed. The accessibility focus event is sent
     * after FOCUS_DELAY ms.
     */
    private fun requestContainerAccessibilityFocus() {
        // Do nothing when talkback is not enabled
        if (ZmDeviceUtils2.isTalkbackEnabled(context).not()) {
            return
        }

        rootLayout.apply {
            isFocusableInTouchMode = true
            requestFocus()
            ZmDeviceUtils2.sendAccessibilityFocusEvent(rootLayout, FOCUS_DELAY)
        }
    }

    /**
     * Check if the slide offset is out of bounds.
     *
     * @param slideOffset The slide offset to check.
     * @return The clipped slide offset.
     */
    private fun getClippedSlideOffset(slideOffset: Float): Float {
        var result = slideOffset
        if (result < -1f) {
            result = -1f
        } else if (result > 1f) {
            result = 1f
        }
        return result
    }

    /**
     * Only expanded, collapsed and hidden have container equivalents; every other state becomes
     * NONE.
     */
    private fun Int.toContainerState(): ZmMultitaskingContainerStateEnum =
        when (this) {
            BottomSheetBehavior.STATE_EXPANDED -> ZmMultitaskingContainerStateEnum.FULL_SCREEN
            BottomSheetBehavior.STATE_COLLAPSED -> ZmMultitaskingContainerStateEnum.HALF_SCREEN
            BottomSheetBehavior.STATE_HIDDEN -> ZmMultitaskingContainerStateEnum.HIDDEN
            else -> ZmMultitaskingContainerStateEnum.NONE
        }

    private fun ZmMultitaskingContainerStateEnum.toBottomSheetState(): Result<Int> =
        when (this) {
            ZmMultitaskingContainerStateEnum.FULL_SCREEN -> Result.success(BottomSheetBehavior.STATE_EXPANDED)
            ZmMultitaskingContainerStateEnum.HALF_SCREEN -> Result.success(BottomSheetBehavior.STATE_COLLAPSED)
            ZmMultitaskingContainerStateEnum.HIDDEN -> Result.success(BottomSheetBehavior.STATE_HIDDEN)
            ZmMultitaskingContainerStateEnum.NONE -> Result.failure(IllegalArgumentException("state: $this"))
        }
}
