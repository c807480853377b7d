/*
 * Hosts the meeting UI in Compose and switches between a connecting panel, a plain error backdrop
 * and the phone or tablet main layout, based on the meeting state read for a single conference
 * handle. The four pages built in onCreate get fold-mode, window-size, activity-result and
 * permission callbacks forwarded from the activity, and they are cleared before it finishes.
 * Closing either minimizes the meeting, by showing a PiP window and broadcasting a message, or
 * opens a leaving screen. The finishRequested flag decides whether onDestroy also terminates the
 * meeting. A static instance reference lets other code reach the live activity.
 */
package us.zoom.component.businessline.meeting

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator
import com.galsalin.pip.PipManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.api.terminateMeeting
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingAlertPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingPopupPage
import us.zoom.component.businessline.meeting.layout.phone.page.ZmPhoneLayout
import us.zoom.component.businessline.meeting.layout.tablet.page.ZmTabletLayout
import us.zoom.component.businessline.meeting.utils.MeetingConfigurationUtils
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.component.clientbase.uicore.activity.ZmBaseActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.utils.PermissionChecker
import us.zoom.component.sdk.loader.SdkLoader
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.core.helper.Logger2
import us.zoom.core.model.RequestCodes
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.uinova.compose.FullScreenWaitingPanel
import us.zoom.videomeetings.R

class ZmMainMeetingActivity : ZmBaseActivity(), ComposeHost {

    /**
     * Stays null until listenToFoldableEvents seeds it with Flat; after that only non-null modes
     * are written.
     */
    private val foldModeState = mutableStateOf<ScreenFoldMode?>(null)

    /**
     * Holds the last computed size class, so the configuration listener can skip notifying pages
     * when the class has not changed.
     */
    private val windowSizeState = mutableStateOf<WindowSizeClass?>(null)

    /**
     * The three display flags are driven together: each show* method sets exactly one of them to
     * true and the other two to false.
     */
    private val mainContentState = mutableStateOf(false)

    private val startingState = mutableStateOf(false)

    private val errorState = mutableStateOf(false)

    /**
     * Filled in creation order (phone, tablet, popup, alert) and used by every callback-forwarding
     * loop, so it must be populated before those loops run.
     */
    private val pages = mutableListOf<ZmAbsComposePage>()

    private var phoneLayout: ZmPhoneLayout? = null

    private var tabletLayout: ZmTabletLayout? = null

    private var popupPage: ZmMeetingPopupPage? = null

    private var alertPage: ZmMeetingAlertPage? = null

    /**
     * When this is true at onDestroy, the meeting is terminated and the flag is reset. It is set
     * by closeMyselfAndTermMeeting and by onCreate when back is blocked.
     */
    private var finishRequested = false

    /**
     * Resolved in a property initializer, so it is read when the activity object is constructed,
     * before onCreate; all later state queries use this handle.
     */
    private val meetingHandle: ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    @SuppressLint("StaticFieldLeak")
    companion object {
        private const val TAG = "ZmMainMeetingActivity"

        // Assigned in onCreate and cleared in onDestroy only if it still points to the destroyed
        // activity, so an older duplicate's destroy does not erase a newer instance.
        private var instance: ZmMainMeetingActivity? = null

        // Obtained once, when the companion is initialized, and matched in onActivityResult to
        // recognize the PiP permission request.
        private val pipRequestCode = RequestCodes.next()

        // Returns null not only when no instance exists but also while the stored activity is
        // finishing or already destroyed.
        fun getActiveActivity(): ZmMainMeetingActivity? {
            val activity = instance
            return if (activity == null || activity.isFinishing
                || activity.isDestroyed
            ) {
                null
            } else {
                activity
            }
        }
    }

    /**
     * Read from MeetingComponent on every access rather than cached, so each back press sees the
     * current value.
     */
    private val isBackBlocked: Boolean
        private get() = MeetingComponent.isBackBlocked


    /**
     * Must run before listenToFoldableEvents and listenToScreenSizeEvents, because both
     * immediately push their initial values to every entry in pages.
     */
    private fun createPages() {
        Logger2.info(TAG, "createPages called")
        phoneLayout = ZmPhoneLayout(MeetingComponent.container.layoutContainer.phoneLayoutController,
            this, null)
        pages.add(phoneLayout!!)

        tabletLayout = ZmTabletLayout(MeetingComponent.container.layoutContainer.tabletLayoutController,
            this, null)
        pages.add(tabletLayout!!)

        popupPage = ZmMeetingPopupPage(MeetingComponent.container.layoutContainer.popupPageController,
            this, null)
        pages.add(popupPage!!)

        alertPage = ZmMeetingAlertPage(MeetingComponent.container.layoutContainer.alertPageController,
            this, null)
        pages.add(alertPage!!)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun computeWindowSize(): WindowSizeClass {
        // Converts pixel bounds to dp before classifying; for example, 1080x2340 px at density 3.0
        // gives 360x780 dp, which gives Compact width and Medium height.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        val density = resources.displayMetrics.density
        val width = metrics.bounds.width()
        val height = metrics.bounds.height()
        val size = DpSize((width / density).dp, (height / density).dp)
        return WindowSizeClass.calculateFromSize(size)
    }

    /**
     * Seeds Flat synchronously so pages have a fold mode before the first window layout info
     * arrives. The tracker flow is then collected only while the activity is at least STARTED and
     * restarts on each start.
     */
    private fun listenToFoldableEvents() {
        Logger2.info(TAG, "listenToFoldableEvents called")
        foldModeState.value = ScreenFoldMode.Flat
        pages.forEach {
            it?.onScreenFoldModeChanged(ScreenFoldMode.Flat)
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@ZmMainMeetingActivity)
                    .windowLayoutInfo(this@ZmMainMeetingActivity)
                    .map { windowLayoutInfo ->
                        var result: ScreenFoldMode? = null
                        // The FoldingFeature is what we're interested in, so we discard
                        // all irrelevant display features.
                        val foldingFeature: FoldingFeature? = windowLayoutInfo
                            .displayFeatures
                            .filterIsInstance<FoldingFeature>()
                            .getOrNull(0)
                        // Maps the first folding feature: half-opened with a horizontal hinge
                        // gives Tabletop, half-opened with a vertical hinge gives Book, and flat
                        // gives Flat. No feature, or any other combination, yields null.
                        if (foldingFeature != null) {
                            if (foldingFeature.state == FoldingFeature.State.HALF_OPENED &&
                                foldingFeature.orientation == FoldingFeature.Orientation.HORIZONTAL) {
                                result = ScreenFoldMode.Tabletop
                            } else if (foldingFeature.state == FoldingFeature.State.HALF_OPENED &&
                                foldingFeature.orientation == FoldingFeature.Orientation.VERTICAL) {
                                result = ScreenFoldMode.Book
                            } else if (foldingFeature.state == FoldingFeature.State.FLAT) {
                                result = ScreenFoldMode.Flat
                            }
                        }
                        result
                    }
                    .distinctUntilChanged()
                    .collect {
                        // Null is dropped here rather than before distinctUntilChanged, so a
                        // sequence Flat, null, Flat passes all three values and pages are notified
                        // of Flat a second time.
                        if (it != null) {
                            foldModeState.value = it
                            pages.forEach { page ->
                                page?.onScreenFoldModeChanged(it)
                            }
                        }
                    }
            }
        }
    }

    /**
     * The flag is set before finish so onDestroy terminates the meeting. If the activity is
     * already finishing, finish returns early, but the flag and the leaving screen still take
     * effect.
     */
    fun closeMyselfAndTermMeeting() {
        Logger2.info(TAG, "closeMyselfAndTermMeeting called")
        finishRequested = true
        finish()

        showLeavingBar()
    }

    @Composable
    private fun MainContent() {
        // Remembered without keys, so the UI mode is read once while MainContent stays in the
        // composition; a later mode change does not switch layouts here.
        val layoutType = remember {
            MeetingComponent.getUIMode()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Tap offsets are in this Box's local pixel coordinates and are forwarded
                    // unchanged as a position event.
                    detectTapGestures(
                        onTap = { offset ->
                           onClickBlankArea(offset.x, offset.y)
                        }
                    )
                },
        ) {

            // Any UI mode other than PHONE or TABLET renders an empty Box.
            when (layoutType) {
                ZmMeetingUIMode.PHONE -> {
                    phoneLayout?.MainPage()
                }

                ZmMeetingUIMode.TABLET -> {
                    tabletLayout?.MainPage()
                }

                else -> {

                }
            }
        }
    }

    private fun onClickBlankArea(x: Float, y: Float) {
        Logger2.info(TAG, "onClickBlankArea called, x=$x, y=$y")
        with(MeetingComponent) {
            // The event is emitted in the component's mainScope rather than the activity's scope,
            // so it is not tied to this activity's lifecycle.
            this.eventBus.emitCustomEventInScope(
                this.mainScope,
                CustomEvent.Position(x, y)
            )
        }
    }

    private fun listenToScreenSizeEvents() {
        Logger2.info(TAG, "listenToScreenSizeEvents called")
        // Pushes the initial size class to pages right away, since the configuration listener
        // below only reacts to later changes.
        computeWindowSize().also {
            windowSizeState.value = it
            pages.forEach { page ->
                page?.onWindowSizeChanged(it)
            }
        }

        val view = window?.decorView

        if (view is ViewGroup) {
            // An empty child view that recomputes the window size class on configuration changes.
            view.addView(object : View(this@ZmMainMeetingActivity) {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    super.onConfigurationChanged(newConfig)
                    val windowSizeNew = computeWindowSize()
                    val windowSizeOld = windowSizeState.value
                    // Pages are notified only on a class change. For example, rotating a 360x780
                    // dp window to 780x360 dp moves the width from Compact to Medium and the
                    // height from Medium to Compact.
                    if (windowSizeOld != windowSizeNew) {
                        windowSizeState.value = windowSizeNew
                        pages.forEach {
                            it?.onWindowSizeChanged(windowSizeNew)
                        }
                    }
                }
            })
        }
    }

    /**
     * Relies on the ordering of meeting states: anything before Ready shows the connecting panel,
     * Ready shows the main layout, and Failed or Blocked show the error backdrop. Any other state
     * leaves the current display flags unchanged.
     */
    fun checkShowContent() {
        Logger2.info(TAG, "checkShowContent called")
        val state = MeetingComponent.container.lifecycleMgrOrDefault.getMeetingState(meetingHandle)
        if (state < IZmMeetingState.Ready) {
            showStarting()
        } else if (state == IZmMeetingState.Ready) {
            showMainContent()
        } else if (state == IZmMeetingState.Failed || state == IZmMeetingState.Blocked) {
            showError()
        }
    }

    /**
     * Called from finish before super.finish, so each page can clear itself while the activity
     * still exists.
     */
    private fun clearMainUI() {
        Logger2.info(TAG, "clearMainUI called")
        phoneLayout?.requestClear()
        tabletLayout?.requestClear()
        popupPage?.requestClear()
        alertPage?.requestClear()
    }

    /**
     * Tablet mode never shows PiP. Without permission, a request is sent, and onActivityResult
     * calls this method again once permission is granted.
     */
    private fun checkShowPip() {
        Logger2.info(TAG, "checkShowPip() called")
        if (MeetingComponent.getUIMode() === ZmMeetingUIMode.TABLET) {
            return
        }
        if (PermissionChecker.hasPipPermission(this)) {
            if (!PipManager.getPipWindow().isShowing()) {
                PipManager.getPipWindow().show()
            }
        } else {
            PermissionChecker.requestPipPermission(pipRequestCode, this)
        }
    }

    private fun showProperPtActivity() {
        // If no messenger is available, the safe call skips the broadcast and nothing is sent.
        val messenger = BusinessLineManager.getMessengerManager().getMessenger()
        messenger?.sendMessage(
            IZmBusinessLine.Meeting.ordinal,
            "Meeting_Broadcast_ACTION_SHOW_PROPER_PT_ACTIVITY",
            IZmPTAwareMessage.ACTION_SHOW_PROPER_PT_ACTIVITY.ordinal,
            null,
            IZmBusinessLineIPCMode.Broadcast.ordinal,
            IZmBusinessLineThreadMode.Unspecified.ordinal
        )
    }

    override fun getAttachedActivity(): FragmentActivity {
        return this
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MeetingComponent.container.sysPermAgent.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        pages.forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == pipRequestCode && PermissionChecker.hasPipPermission(this)) {
            checkShowPip()
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Logger2.info(TAG, "onBackPressed called")

        if (isBackBlocked) {
            Logger2.info(
                TAG,
                "onBackPressed called, can't close UI by pressing back"
            )
        } else {
            val state = MeetingComponent.container.lifecycleMgrOrDefault
                .getMeetingState(meetingHandle)

            // A ready meeting is minimized: the activity finishes, PiP is shown and the broadcast
            // is sent. Before Ready, the leave handler runs and the leaving screen opens instead.
            if (state == IZmMeetingState.Ready) {
                finish()

                checkShowPip()
                showProperPtActivity()
            } else {
                MeetingUtils.onLeaveBeforeReady()
                finish()
                showLeavingBar()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MeetingConfigurationUtils.onConfigurationChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.info(TAG, "onCreate called")
        super.onCreate(savedInstanceState)

        if (getActiveActivity() != null) {
            Logger2.warn(TAG, "warning, duplicate ZmMainMeetingActivity instance!")
        }
        // Overwritten even when a duplicate was detected, so getActiveActivity then returns the
        // newest activity.
        instance = this

        // set the background view
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // When back is blocked at creation, destroying this activity terminates the meeting, even
        // if it is not closed through closeMyselfAndTermMeeting.
        if (isBackBlocked) {
            finishRequested = true
        }
        createPages()
        this.listenToFoldableEvents()

        this.listenToScreenSizeEvents()

        // set the main content view
        setContent {
            // The main content uses the dark theme. The connecting panel, error backdrop, popup
            // page and alert page are emitted afterwards under the light theme; popup and alert
            // are composed whatever the display state.
            ZMPrismTheme(ThemeFlavor.Dark) {
                if (mainContentState.value) {
                    MainContent()

                }
            }

            ZMPrismTheme(ThemeFlavor.Light) {
                if (startingState.value) {
                    val message = stringResource(id = R.string.zm_msg_connecting_786528)
                    FullScreenWaitingPanel(message)
                }

                if (errorState.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalZMPrismColors.current.background)
                    )
                }

                popupPage?.MainPage()

                alertPage?.MainPage()
            }
        }

    }

    override fun onDestroy() {
        Logger2.info(TAG, "onDestroy called")
        super.onDestroy()
        // Termination happens here, after super.onDestroy, and the flag is reset so it runs at
        // most once per activity.
        if (finishRequested) {
            MeetingComponent.container.meetingCtrlOrDefault.terminateMeeting(true)
            finishRequested = false
        }
        if (instance === this) {
            instance = null
        }
    }

    override fun onPause() {
        Logger2.info(TAG, "onPause called")
        super.onPause()
    }

    /**
     * super is not called; results go only to the permission agent and the pages.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        MeetingComponent.container.sysPermAgent.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        pages.forEach {
            it?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        Logger2.info(TAG, "onResume called")
        super.onResume()
    }

    override fun onStart() {
        Logger2.info(TAG, "onStart called")
        super.onStart()

        // The app is reported active on start and inactive on stop, pairing with onStop.
        SdkLoader.getLifecycleNotifier().notifyAppActive()

        // Any PiP window is hidden while the full activity is visible, before the display state is
        // recomputed for the current meeting state.
        PipManager.getPipWindow().hide()
        this.checkShowContent()

        MeetingComponent.getRepositories().getActivityRepository().getMainActivityTracker().onStarted(this)
    }

    override fun onStop() {
        Logger2.info(TAG, "onStop called")
        super.onStop()

        SdkLoader.getLifecycleNotifier().notifyAppInactive()
    }

    override fun finish() {
        // Makes repeated calls no-ops, so clearMainUI and the transition override run only once
        // even when several close paths call finish.
        if (isFinishing || isDestroyed) {
            return
        }

        clearMainUI()

        super.finish()

        // Passing zero for both animations removes the activity's closing transition.
        overridePendingTransition(0, 0)
    }

    private fun showMainContent() {
        Logger2.info(TAG, "showMainContent called")
        // Only the main content switches the window to a black background and status bar; the
        // starting and error states keep a transparent background.
        window?.decorView?.setBackgroundColor(Color.BLACK)
        StatusBarUtil.setStatusBarColor(
            this,
            false,
            R.color.zm_v1_black,
            false
        )
        startingState.value = false
        errorState.value = false
        mainContentState.value = true
    }

    private fun showError() {
        Logger2.info(TAG, "showError called")
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setStatusBarColor(
            this,
            false,
            R.color.zm_v2_head,
            false
        )
        errorState.value = true
        mainContentState.value = false
        startingState.value = false
    }

    private fun showStarting() {
        Logger2.info(TAG, "showStarting called")
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setStatusBarColor(
            this,
            false,
            R.color.zm_v2_head,
            false
        )
        mainContentState.value = false
        errorState.value = false
        startingState.value = true
    }

    private fun showLeavingBar() {
        Logger2.info(TAG, "showLeavingBar called")
        ZmBLLeavingActivity.startAction(this, "action_show_leaving")
    }

    /**
     * Anything that is not a PageCloseRequest is ignored, as is a request that asks neither to
     * leave nor to minimize. The leave path here does not set finishRequested, so onDestroy
     * terminates the meeting only if the flag was already set.
     */
    override fun requestClosePage(param: Any?) {
        (param as? PageCloseRequest)?.let {
            if (it.shouldLeave()) {
                finish()
                showLeavingBar()
            } else if (it.shouldMinimize()) {
                finish()
                checkShowPip()
                showProperPtActivity()
            }
        }
    }
}
