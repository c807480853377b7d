package us.zoom.component.businessline.meeting

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.service.ZmMeetingServiceManager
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

    private val session = MeetingSession()

    /** The running meeting's session: the services its bars read. */
    fun getSession(): MeetingSession = session

    /** Turns the meeting service's foreground parts on and off (the screen capture's). */
    val serviceManager: ZmMeetingServiceManager by lazy { ZmMeetingServiceManager() }

    /** The meeting screen's UI mode; phone until the meeting service is started with another. */
    private var uiMode: ZmMeetingUIMode = ZmMeetingUIMode.PHONE

    /** Takes the meeting service's start argument, a mode's ordinal; any other value is phone. */
    fun setUIMode(mode: Int) {
        uiMode = ZmMeetingUIMode.entries.getOrNull(mode) ?: ZmMeetingUIMode.PHONE
    }

    fun getUIMode(): ZmMeetingUIMode = uiMode

    /** Whether the meeting screen ignores back (its top bar then has no back button); nothing blocks it yet. */
    var isBackBlocked: Boolean = false
}
