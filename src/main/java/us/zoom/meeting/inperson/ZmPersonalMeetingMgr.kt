package us.zoom.meeting.inperson

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.meeting.inperson.api.InPersonApi
import us.zoom.meeting.inperson.di.ZmInPersonmMeetingDIContainer
import us.zoom.meeting.inperson.page.ZmPersonalMeetingPage

/**
 * The in-person (face-to-face) meeting: the meeting's dependency while one runs, and the container
 * that holds its page controller.
 */
object ZmPersonalMeetingMgr {

    lateinit var appCtx: Context
        private set

    private var dependency: InPersonApi? = null

    private var diContainer: ZmInPersonmMeetingDIContainer? = null

    /** Starts the in-person meeting's part with the meeting's dependency; a later call replaces it. */
    fun initialize(context: Context, dependency: InPersonApi) {
        appCtx = context.applicationContext
        this.dependency = dependency
    }

    /** Drops the dependency and the container, so a next meeting gets a new controller. */
    fun uninitialize() {
        dependency = null
        diContainer = null
    }

    /** Null while no in-person meeting runs. */
    fun getDependency(): InPersonApi? = dependency

    fun getDiContainer(): ZmInPersonmMeetingDIContainer =
        diContainer ?: ZmInPersonmMeetingDIContainer().also { diContainer = it }

    /** Runs the block on the main thread, in the given scope. */
    fun runOnMainThread(scope: CoroutineScope, block: () -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }

    /** Shows the in-person page in the host's composition, on the container's controller. */
    @Composable
    fun createPersonalMeetingPage(host: ComposeHost) {
        val page = remember(host) { ZmPersonalMeetingPage(getDiContainer().getController(), host, null) }
        page.MainPage()
    }
}
