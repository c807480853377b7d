package us.zoom.component.businessline.meeting

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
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

    /**
     * The meeting UI's mode, as the meeting service sets it when it starts a meeting (its ordinal:
     * 0 phone, 1 tablet); phone until then.
     */
    @Volatile
    private var uiMode: ZmMeetingUIMode = ZmMeetingUIMode.PHONE

    fun setUIMode(mode: Int) {
        uiMode = ZmMeetingUIMode.entries.getOrElse(mode) { ZmMeetingUIMode.PHONE }
    }

    fun getUiMode(): ZmMeetingUIMode = uiMode
}
