package us.zoom.component.businessline.meeting.lifecycle

import android.app.Application
import android.content.Intent
import java.io.File
import kotlinx.coroutines.Job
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
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.clientbase.uicore.activity.ZmBLLaunchingActivity
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.core.helper.Logger2

@RunWith(RobolectricTestRunner::class)
class ZmMeetingLifecycleMgrTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each test makes its own manager, but all of them share the meeting component's scope, the
     * SDK holder and the event bus.
     */
    private fun newMgr() =
        ZmMeetingLifecycleMgr(app, MeetingComponent.mainScope, MeetingSdkHolder, MeetingComponent.eventBus)

    /**
     * Reads the SDK's current instance anew on each call, so each state check uses whichever
     * instance is current at that moment.
     */
    private fun currentInst() = MeetingSdkHolder.getConfInstController().getCurConfInst()

    /** initMeeting hands Logger2 the engine's logger (debuggable app); later tests get the default back. */
    @After
    fun restoreTheLogger() {
        Logger2.setLogger(null)
    }

    @Test
    fun initMeetingInstallsTheSoundsAndOpensTheMeetingScreenThroughTheLaunchingScreen() {
        val mgr = newMgr()

        mgr.initMeeting("-a x", emptyList())

        assertEquals(IZmMeetingState.Prepared, mgr.getMeetingState(currentInst()))
        // Init is expected to write this sound file into the app's files directory.
        assertTrue(File(app.filesDir, "dingdong.pcm").exists())
        // nextStartedActivity pops the oldest recorded start, so each read returns a different
        // intent, or null once none are left.
        val launching = shadowOf(app).nextStartedActivity
        assertEquals(ZmBLLaunchingActivity::class.java.name, launching.component!!.className)
        assertEquals(ZmBLLaunchingActivity.ACTION_LAUNCH_BL_ACTIVITY, launching.action)

        // Setting up the launching activity from the recorded intent runs its creation, which is
        // expected to start the main meeting activity in turn.
        val launcher = Robolectric.buildActivity(ZmBLLaunchingActivity::class.java, launching).setup().get()
        val meeting = shadowOf(launcher).nextStartedActivity
        assertEquals(ZmMainMeetingActivity::class.java.name, meeting.component!!.className)

        mgr.releaseMeeting()
        assertEquals(IZmMeetingState.Released, mgr.getMeetingState(currentInst()))
    }

    @Test
    fun releaseBeforeInitAndASecondInitDoNothing() {
        val mgr = newMgr()

        mgr.releaseMeeting()
        // Release on a fresh manager leaves the state Idle and starts no activity.
        assertEquals(IZmMeetingState.Idle, mgr.getMeetingState(currentInst()))
        assertNull(shadowOf(app).nextStartedActivity)

        mgr.initMeeting("", emptyList())
        // The first init starts an activity; after the second, none is recorded, so a repeated
        // init does not launch again.
        assertNotNull(shadowOf(app).nextStartedActivity)
        mgr.initMeeting("", emptyList())
        assertNull(shadowOf(app).nextStartedActivity)

        mgr.releaseMeeting()
        val leaving: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ZmBLLeavingActivity::class.java.name, leaving.component!!.className)
        assertEquals(ZmBLLeavingActivity.ACTION_FINISH, leaving.action)
    }

    @Test
    fun releaseStopsTheIdleLoopBeforeTheConfInstanceIsReleased() {
        // Taken before init so the children checked later belong to the same work scope job; the
        // !! fails if the work scope has no Job.
        val workJob = MeetingComponent.getWorkScope().coroutineContext[Job]!!
        // Starts as true, so the assertion fails if releaseConfInst is never reached.
        var loopRunningAtRelease = true
        val api = MeetingSdkHolder.getMeetingApi()
        val module = api.getMeetingModule()
        // Each layer delegates to the real SDK with by and overrides one getter, down to the
        // meeting service. There, releaseConfInst only records whether the work scope still has an
        // active child, and the real release is not called.
        val sdk = object : MeetingSdk by MeetingSdkHolder {
            override fun getMeetingApi() = object : MeetingApi by api {
                override fun getMeetingModule() = object : MeetingApi.MeetingModule by module {
                    override fun getMeetingService() = object : MeetingService by module.getMeetingService() {
                        override fun releaseConfInst(confInstInfo: ConfInstInfo) {
                            // Runs inside the manager's release, so this captures the work scope
                            // at that exact moment.
                            loopRunningAtRelease = workJob.children.any { it.isActive }
                        }
                    }
                }
            }
        }
        val mgr = ZmMeetingLifecycleMgr(app, MeetingComponent.mainScope, sdk, MeetingComponent.eventBus)

        mgr.initMeeting("", emptyList())
        mgr.releaseMeeting()

        // False means every child of the work scope had stopped before the instance was released.
        assertFalse(loopRunningAtRelease)
    }
}
