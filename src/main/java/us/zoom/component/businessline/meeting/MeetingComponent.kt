package us.zoom.component.businessline.meeting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.di.ZmMeetingDIContainer
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.feature.scene.shareout.manager.ShareOutUiState
import us.zoom.component.businessline.meeting.service.ZmMeetingServiceManager
import us.zoom.component.sdk.meetingsdk.api.device.DeviceManager
import us.zoom.libtools.ZmBaseApplication

/**
 * The meeting component: what the meeting's parts share, one of each for the process: the app's
 * context, the main coroutine scope and the meeting event bus. The meeting's DI container and the
 * join flows hand these to the objects they build.
 */
object MeetingComponent {

    /** The same object, in the form `MeetingComponent.instance.context`. */
    val instance: MeetingComponent
        get() = this

    /** The application's context; it throws if the application has not started. */
    val context: Context
        get() = ZmBaseApplication.getAppContext()!!

    val mainScope: CoroutineScope = MainScope()

    val eventBus: MeetingEventBus = ZmMeetingEventBus()

    /** The meeting's DI container, built on first use; it reads the context, scope and bus above. */
    val container: ZmMeetingDIContainer by lazy { ZmMeetingDIContainer() }

    /** A scope off the main thread, for the meeting's loops (the engine's idle messages). */
    private val workScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun getWorkScope(): CoroutineScope = workScope

    /** The options the host app hands the meeting (none here: each read gets its default). */
    private val customOptions = Bundle()

    fun getCustomOptions(): Bundle = customOptions

    private val managers = Managers()

    /** The meeting's managers of the device's parts. */
    fun getManagers(): Managers = managers

    class Managers {
        fun getDeviceManager(): DeviceManager = DeviceManager
    }

    private val repositories = Repositories()

    /** What the meeting keeps of its screens. */
    fun getRepositories(): Repositories = repositories

    class Repositories {
        private val activityRepository = ActivityRepository()

        fun getActivityRepository(): ActivityRepository = activityRepository
    }

    class ActivityRepository {
        private val mainActivityTracker = MainActivityTracker()

        fun getMainActivityTracker(): MainActivityTracker = mainActivityTracker
    }

    /** The meeting screen that was started last (the screen tells it in its onStart); nothing reads it yet. */
    class MainActivityTracker {
        private var started: WeakReference<Activity>? = null

        fun onStarted(activity: Activity) {
            started = WeakReference(activity)
        }
    }

    private val session = MeetingSession()

    /** The running meeting's session: the services its bars read. */
    fun getSession(): MeetingSession = session

    private val dependencies = MeetingDependencies()

    /** What the meeting's pages ask of the app: the navigator to the screens they open. */
    fun getDependencies(): MeetingDependencies = dependencies

    /** Turns the meeting service's foreground parts on and off (the screen capture's). */
    val serviceManager: ZmMeetingServiceManager by lazy { ZmMeetingServiceManager() }

    /** The meeting screen's UI mode; phone until the meeting service is started with another. */
    private var uiMode: ZmMeetingUIMode = ZmMeetingUIMode.PHONE

    /** Takes the meeting service's start argument, a mode's ordinal; any other value is phone. */
    fun setUIMode(mode: Int) {
        uiMode = ZmMeetingUIMode.entries.getOrNull(mode) ?: ZmMeetingUIMode.PHONE
    }

    fun getUIMode(): ZmMeetingUIMode = uiMode

    private val core = Core()

    /** The meeting process's core, as the meeting service reads it. */
    fun getCore(): Core = core

    class Core {
        private val appCore = AppCore()

        fun getAppCore(): AppCore = appCore
    }

    class AppCore {
        private val config = Config()
        private val meetingInfo = MeetingInfo()

        fun getConfig(): Config = config

        fun getMeetingInfo(): MeetingInfo = meetingInfo
    }

    class Config {
        /** Whether the meeting runs in a process of its own (the business-line gate). */
        fun isEnabled(): Boolean = container.isRunInNewProcess
    }

    /**
     * What the meeting service was started with, for this run of the meeting. Its reader (the
     * meeting engine) is not in the tree, so nothing is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    class MeetingInfo {
        fun setBusinessLineSeq(seq: Int) {
        }

        fun setProcessId(id: Int) {
        }

        fun setCommandLine(line: String) {
        }
    }

    private val shareState = ShareState()

    /** The meeting's screen share, as the meeting service reads it. */
    fun getShareState(): ShareState = shareState

    class ShareState {
        /** Whether the share-out manager shows the screen as shared out. */
        fun isSharing(): Boolean =
            container.dependencyContainer.shareOutMgr.uiState.value == ShareOutUiState.Sharing
    }

    /** After a release: what the meeting service set for the run goes back to its start (phone UI mode). */
    fun reset() {
        uiMode = ZmMeetingUIMode.PHONE
    }

    /** Whether the meeting screen ignores back (its top bar then has no back button); nothing blocks it yet. */
    var isBackBlocked: Boolean = false
}
