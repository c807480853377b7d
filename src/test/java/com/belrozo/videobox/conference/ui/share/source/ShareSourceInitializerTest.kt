/*
 * Tests ShareSourceInitializer against the SDK's conf context and ShareSourceProvider's states.
 * Setup marks a share session as started and registers one user share under instance type 8.
 * Calling initialize() and then binding a resumed activity fills the source list and the displayed
 * info, and a conf-status event makes the initializer read the shares again. The second test shows
 * that the order matters: an activity bound before initialize() is not picked up. Teardown
 * releases both singletons and clears every value that setup or a test changed.
 */
package com.belrozo.videobox.conference.ui.share.source

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfContextNative
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.ShareMeetingInfo.UserShareInfo
import us.zoom.share.base.ShareMeetingInfo.UserShareInfos

/** The conference's share source start: a resumed conference activity shows the meeting's share, conf status 193 reads the shares again. */
@RunWith(RobolectricTestRunner::class)
class ShareSourceInitializerTest {

    private val meeting = ShareBaseContext.di
    /**
     * Cast to the concrete native class so the test can set shareSessionStarted directly.
     */
    private val engine = MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative() as ZmConfContextNative
    /**
     * The provider's observed states; the tests read displayedInfo and sourceList from them.
     */
    private val states = ShareSourceProvider.instance.getStates()

    // The current conference instance: type 8, room 0xFFFF.
    private val conf = ByteBuffer.allocate(8).putInt(8).putInt(0xFFFF).array()
    /**
     * Expected entry for the share registered in setup: type 8 with 12L and 9L, the same values as
     * UserShareInfo(1, 12L, 9).
     */
    private val first = ShareSourceInfo(ShareInfo.NormalShare(8, 12L, 9L))
    /**
     * Entry for the second user share added mid-test, matching UserShareInfo(1, 14L, 5).
     */
    private val second = ShareSourceInfo(ShareInfo.NormalShare(8, 14L, 5L))

    @Before
    fun shareInTheMeeting() {
        engine.shareSessionStarted = true
        meeting.shareMainInfo.setCurrMainShareInstType(8)
        meeting.shareShowContent.setUserShareInfos(8, UserShareInfos(listOf(UserShareInfo(1, 12L, 9))))
    }

    @After
    fun leave() {
        ShareSourceInitializer.release()
        ShareSourceProvider.instance.release()
        // Idles after releasing so any posted work finishes before the values below are cleared.
        shadowOf(Looper.getMainLooper()).idle()
        engine.shareSessionStarted = false
        meeting.shareShowContent.setUserShareInfos(8, null)
        meeting.shareMainInfo.setCurrMainShareInstType(null)
        // Clearing the states leaves both null for the next test, which the second test asserts.
        states.setSourceList(null)
        states.setDisplayedInfo(null)
    }

    @Test
    fun aResumedConferenceActivityShowsTheMeetingsShareAndConfStatusReadsTheSharesAgain() {
        ShareSourceInitializer.initialize()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Binding happens after initialize(); once the looper is idled, the states hold the
        // registered share.
        ShareSourceInitializer.bindAttachedActivity(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, states.displayedInfo)
        assertEquals(listOf(first), states.sourceList?.list)

        // Another user starts sharing; the engine's conf status 193 makes the part read the shares again.
        meeting.shareShowContent.setUserShareInfos(
            8, UserShareInfos(listOf(UserShareInfo(1, 12L, 9), UserShareInfo(1, 14L, 5)))
        )
        // The conf buffer, status 193 and 0L go straight into the UI sink. Idling afterwards lets
        // the resulting re-read finish.
        ZmMeetingUISink.OnConfStatusChanged(conf, 193, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(first, second), states.sourceList?.list)
        // Adding a second share extends the list but leaves the displayed info on the first.
        assertEquals(first, states.displayedInfo)
    }

    @Test
    fun anActivityBoundBeforeTheStartStaysUnbound() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Bound before initialize(); even after the later pause and resume, no state is written.
        ShareSourceInitializer.bindAttachedActivity(controller.get())
        ShareSourceInitializer.initialize()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(states.displayedInfo)
        assertNull(states.sourceList)
    }
}
