/*
 * Each test starts ShareOutHolder with a recording api built by fakeMeetingApi and collects its
 * actions and alerts flows into lists. It then acts through the command use case, idles the main
 * looper, and checks what was emitted or what the UI state holds. The answers map steers the
 * meeting, and every member name called is logged in asked. leaveMeeting releases the holder,
 * cancels the collectors and clears the user share infos for instance 1, so no state carries into
 * the next test.
 */
package us.zoom.feature.shareout

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.FeedDataState
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.ShareMeetingInfo
import us.zoom.share.base.data.CloudFileType
import us.zoom.videomeetings.R

/**
 * The share presenter as the meeting runs it: ShareOutHolder initialized with the meeting's api,
 * the toolbar's share button and the share sheet's choices go through its command use case, and
 * what the meeting screen must show arrives on its notifications.
 */
@RunWith(RobolectricTestRunner::class)
class ShareOutHolderTest {
    /** The meeting's answers by member name; anything not set answers no (false, 0, null). */
    private val answers = mutableMapOf<String, Any?>()
    /**
     * Names of each meeting member the holder called, in order; the camera test checks that
     * showShareOutUi is among them.
     */
    private val asked = mutableListOf<String>()
    private val actions = mutableListOf<ShareOutAlert>()
    private val alerts = mutableListOf<ShareAlert>()
    /**
     * With Unconfined dispatch, each collect starts on the calling thread, so both collectors are
     * subscribed before initialize runs.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined + Job())

    private val meetingApi = fakeMeetingApi { method, _ ->
        asked += method.name
        // String members fall back to empty text because fakeMeetingApi's own default covers only
        // Boolean and Int, and gives null for other types.
        answers[method.name] ?: if (method.returnType == String::class.java) "" else null
    }

    @Before
    fun startMeeting() {
        collectors.launch { ShareOutHolder.notifications.actions.collect { actions += it } }
        collectors.launch { ShareOutHolder.notifications.alerts.collect { alerts += it } }
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
    }

    @After
    fun leaveMeeting() {
        ShareOutHolder.release()
        collectors.cancel()
        ShareBaseContext.di.shareShowContent.setUserShareInfos(1, null)
    }

    private fun clickShare() {
        ShareOutHolder.di.commandUseCase().clickShareButtonInToolbar()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShareButtonOpensTheShareSheet() {
        clickShare()

        assertEquals(listOf<ShareOutAlert>(ShareOutAlert.ShareSheetAlert), actions)
        assertEquals(emptyList<ShareAlert>(), alerts)
    }

    @Test
    fun aLockedShareShowsTheLockAlertToAnAttendeeAndNoSheet() {
        // isHostOrCoHost stays unset and answers false, so the locked share is met as an attendee.
        answers["isShareLocked"] = true

        clickShare()

        assertEquals(emptyList<ShareOutAlert>(), actions)
        val alert = alerts.single() as ShareAlert.BlockedAlert
        assertTrue(alert.alertState is ShareOutBlockedAlertState.ShareLockedBlockedAlert)
    }

    @Test
    fun aHostAsksBeforeGrabbingAnotherShareAndGrabbingOpensTheSheet() {
        answers["isHostOrCoHost"] = true
        val instance = ShareBaseContext.di.getConfInstType()
        // One user share info with the values 1, 5L and 7 for the meeting's instance puts another
        // share in place, and a host must confirm before grabbing it.
        ShareBaseContext.di.shareShowContent.setUserShareInfos(
            instance,
            ShareMeetingInfo.UserShareInfos(listOf(ShareMeetingInfo.UserShareInfo(1, 5L, 7)))
        )

        clickShare()

        val grab = (alerts.single() as ShareAlert.BlockedAlert).alertState
        assertTrue(grab is ShareOutBlockedAlertState.GrabOtherShareBlockedAlert)
        assertEquals(emptyList<ShareOutAlert>(), actions)
        // Running the alert's positive block stands for the host agreeing, and only then does the
        // sheet open.
        grab.getPositiveBlock()!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<ShareOutAlert>(ShareOutAlert.ShareSheetAlert), actions)
    }

    @Test
    fun theCameraShareStartsOnTheSharePortAndTheStopButtonEndsIt() {
        // A granted permission, a matched camera id of "1" and a started native share port
        // together let the camera share begin.
        answers["requestShareCameraPermission"] = true
        answers["getMatchedCameraId"] = "1"
        answers["startNativeSharePort"] = true
        val useCase = ShareOutHolder.di.commandUseCase()
        val state = ShareOutHolder.uiState

        useCase.clickSpecificShareType(CloudFileType.Camera)
        // Marking sending as started is what turns sharing and the feed data active.
        useCase.onSendingContentStarted()
        shadowOf(Looper.getMainLooper()).idle()

        val camera = ShareOutContentInfo.CameraContentInfo("1")
        assertEquals(camera, state.contentInfoFlow().value)
        assertTrue(state.sharing.value)
        assertEquals(FeedDataState.FeedDataActive(camera), state.feedDataStateFlow().value)
        assertTrue("showShareOutUi" in asked)

        useCase.clickStopShareButtonInToolbar()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, state.contentInfoFlow().value)
        assertFalse(state.sharing.value)
        assertEquals(FeedDataState.FeedDataInactive, state.feedDataStateFlow().value)
    }

    @Test
    fun aSharePortThatDoesNotStartShowsTheFailureAndSharesNothing() {
        // startNativeSharePort is unset and answers false, so the camera share fails with the
        // start-failure message and no content is recorded.
        answers["requestShareCameraPermission"] = true

        ShareOutHolder.di.commandUseCase().clickSpecificShareType(CloudFileType.Camera)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<ShareAlert>(ShareAlert.Message2(R.string.zm_alert_start_share_fail)), alerts)
        assertEquals(null, ShareOutHolder.uiState.contentInfoFlow().value)
    }

    @Test
    fun theCameraCanNotBeSharedWhileVideoEffectsAreApplied() {
        answers["isVideoEffectsApplied"] = true

        ShareOutHolder.di.commandUseCase().clickSpecificShareType(CloudFileType.Camera)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<ShareAlert>(ShareAlert.Message2(R.string.zm_alert_ve_block_camera_share_846755)), alerts)
    }

    @Test
    fun aCloudFileOpensItsStoragePageOnlyWhileTheNetworkIsUp() {
        // Without the internet capability on the active network, the first click only raises the
        // disconnected alert, even though the Box url is set.
        answers["getBoxUrl"] = "https://box.example/root"

        ShareOutHolder.di.commandUseCase().clickSpecificShareType(CloudFileType.Box)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<ShareAlert>(ShareAlert.Plain(R.string.zm_alert_network_disconnected)), alerts)
        assertEquals(emptyList<ShareOutAlert>(), actions)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Giving the active network the internet capability is what the second click sees as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        ShareOutHolder.di.commandUseCase().clickSpecificShareType(CloudFileType.Box)
        shadowOf(Looper.getMainLooper()).idle()

        val page = actions.single() as ShareOutAlert.OpenUrlAlert
        assertEquals("https://box.example/root", page.url)
    }

    @Test
    fun afterTheMeetingIsReleasedTheButtonTellsNoOne() {
        // Once released, the holder emits nothing for a share click.
        ShareOutHolder.release()

        clickShare()

        assertEquals(emptyList<ShareOutAlert>(), actions)
        // The holder is started again so leaveMeeting releases a running holder, as it does in the
        // other tests.
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
    }
}
