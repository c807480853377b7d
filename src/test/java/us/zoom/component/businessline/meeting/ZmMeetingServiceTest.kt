/*
 * Runs ZmMeetingService under Robolectric and drives it through the intents, timers and binder
 * calls it receives. startLegally writes the "meeting_legal" shared-state marker before creating
 * the service; a service created without the marker stops itself after about a second. command()
 * builds each request as an intent whose "ARGS_EXTRA" bundle holds "commandType". Init takes
 * initArgs and binds the main side's service named there, and release undoes that. tearDown
 * destroys any service that has not already exited and resets MeetingComponent, whose UI mode and
 * event bus outlive a single test.
 */
package us.zoom.component.businessline.meeting

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.component.blbase.blcore.messenger.aidl.IBLService
import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage
import us.zoom.component.blbase.blcore.utils.SharedStateUtils
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity

@RunWith(RobolectricTestRunner::class)
class ZmMeetingServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The service as the system runs it, except that its destruction does not end the test's process. */
    class ServiceUnderTest : ZmMeetingService() {
        // Set by exitProcess, which destruction calls. tearDown reads it so that a service already
        // destroyed by its test is not destroyed a second time.
        var exited = false

        override fun exitProcess() {
            exited = true
        }
    }

    /**
     * Null until a test builds a service.
     */
    private var controller: ServiceController<ServiceUnderTest>? = null

    /**
     * Copies args into a new Bundle before adding the command type, so the caller's bundle is left
     * unchanged.
     */
    private fun command(type: Int, args: Bundle = Bundle()): Intent =
        Intent(app, ServiceUnderTest::class.java)
            .putExtra("ARGS_EXTRA", Bundle(args).apply { putInt("commandType", type) })

    private fun startLegally(): ServiceController<ServiceUnderTest> {
        // The key and the value are the same string; creation consumes the marker, which the first
        // test checks.
        SharedStateUtils.putString(app, "meeting_legal", "meeting_legal")
        return Robolectric.buildService(ServiceUnderTest::class.java).create().also { controller = it }
    }

    /**
     * The UI mode travels as an ordinal; init is expected to switch MeetingComponent to TABLET.
     */
    private fun initArgs() = Bundle().apply {
        putString("ARG_COMMAND_LINE", "-a x")
        putString("ARG_PT_SERVICE_NAME", PT_SERVICE)
        putInt("ARG_MEETING_UI_MODE", ZmMeetingUIMode.TABLET.ordinal)
    }

    @After
    fun tearDown() {
        // Only a service that has not exited still needs destroying.
        controller?.let { if (!it.get().exited) it.destroy() }
        MeetingComponent.reset()
    }

    @Test
    fun initTakesTheUiModeAndBindsTheMainSidesServiceAndReleaseUndoesIt() {
        val service = startLegally().get()
        // The start is legal: the marker is used up and the service stays in the foreground.
        assertNull(SharedStateUtils.getString(app, "meeting_legal"))
        // A foreground notification shows that creation called startForeground.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        service.onStartCommand(command(ZmMeetingCtrl.commandInitMeeting(), initArgs()), 0, 1)

        assertEquals(ZmMeetingUIMode.TABLET, MeetingComponent.getUIMode())
        // Copied to a list so the later unbind check compares against this exact connection; init
        // binds exactly one.
        val bound = shadowOf(app).boundServiceConnections.toList()
        assertEquals(1, bound.size)

        service.onStartCommand(command(ZmMeetingCtrl.commandReleaseMeeting()), 0, 2)

        // Release returns the UI mode to PHONE.
        assertEquals(ZmMeetingUIMode.PHONE, MeetingComponent.getUIMode())
        assertTrue(shadowOf(app).unboundServiceConnections.contains(bound[0]))
        // In the app's process the meeting's screens close: the leaving screen finishes.
        val leaving = shadowOf(app).nextStartedActivity
        assertEquals(ZmBLLeavingActivity::class.java.name, leaving.component!!.className)
        assertEquals(ZmBLLeavingActivity.ACTION_FINISH, leaving.action)
        // isStoppedBySelf records that the service called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf)

        // Its destruction releases nothing twice and then ends the process.
        controller!!.destroy()
        // Null here means destruction started no second finish of the leaving screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(service.exited)
    }

    @Test
    fun losingTheMainSidesServiceStopsTheService() {
        val service = startLegally().get()
        service.onStartCommand(command(ZmMeetingCtrl.commandInitMeeting(), initArgs()), 0, 1)

        // Stands in for the system dropping the main side's service, by calling the recorded
        // connection directly.
        shadowOf(app).boundServiceConnections[0].onServiceDisconnected(ComponentName(app, PT_SERVICE))

        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aServiceStartedOutsideTheLaunchFlowStopsItselfAfterASecond() {
        // Built without startLegally, so no marker exists.
        val service = Robolectric.buildService(ServiceUnderTest::class.java).create().also { controller = it }.get()

        // idleFor moves the main looper's clock forward and runs what falls due. Nothing has run
        // at 900 ms, and the stop has happened by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertFalse(shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theMediaProjectionCommandTellsTheMeetingTheServiceStarted() {
        val service = startLegally().get()
        val scope = MainScope()
        val started = mutableListOf<Int>()
        // Keeps only the request codes of ServiceStarted events on MeetingComponent's bus.
        MeetingComponent.eventBus.collectCustomEvents(scope) { if (it is CustomEvent.ServiceStarted) started += it.requestCode }
        // Lets the collector start before the command is sent; the bus does not replay events
        // emitted before collection begins.
        ShadowLooper.idleMainLooper()

        // The request id 7 under "commandRequestId" should come back as the event's requestCode.
        service.onStartCommand(
            command(ZmMeetingCtrl.commandStartMediaProjection(), Bundle().apply { putInt("commandRequestId", 7) }), 0, 1
        )
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(7), started)
        scope.cancel()
    }

    @Test
    fun theMainSideReachesTheMeetingThroughTheServicesBinder() {
        // onBind hands out the IBLService stub the main side calls.
        val binder = startLegally().get().onBind(Intent())
        val line = IZmBusinessLine.Meeting.ordinal
        val inline = IZmBusinessLineThreadMode.Unspecified.ordinal

        // Whether the meeting shares its screen: it does not.
        val query = Parcel.obtain()
        val reply = Parcel.obtain()
        // Query argument order: token, business line ordinal, thread mode, request id, query
        // ordinal, fallback as an int, param.
        query.writeInterfaceToken(IBLService.BLServiceStub.DESCRIPTOR)
        query.writeInt(line)
        query.writeInt(inline)
        query.writeString("q1")
        query.writeInt(IZmMeetingAwareMessage.QUERY_IS_SHARING.ordinal)
        query.writeInt(1) // the fallback, true
        query.writeByteArray(null)
        assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION + 2, query, reply, 0)) // queryBooleanResultInBL
        reply.readException()
        // 0 means false. The meeting answered, so the fallback of true was not used.
        assertEquals(0, reply.readInt())

        // Leave the current meeting: the leaving screen shows.
        val action = Parcel.obtain()
        val done = Parcel.obtain()
        action.writeInterfaceToken(IBLService.BLServiceStub.DESCRIPTOR)
        action.writeInt(line)
        action.writeInt(inline)
        action.writeString("a1")
        action.writeInt(IZmMeetingAwareMessage.ACTION_LEAVE_CURRENT_MEETING.ordinal)
        action.writeByteArray(null)
        assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, action, done, 0)) // doActionInBL
        done.readException()
        // 1 means the action was handled.
        assertEquals(1, done.readInt())
        val leaving = shadowOf(app).nextStartedActivity
        assertEquals(ZmBLLeavingActivity.ACTION_SHOW_LEAVING, leaving.action)
        listOf(query, reply, action, done).forEach { it.recycle() }
    }

    companion object {
        /** The main (PT) side's service that the sender names. */
        private const val PT_SERVICE = "us.zoom.component.businessline.meeting.PTService"
    }
}
