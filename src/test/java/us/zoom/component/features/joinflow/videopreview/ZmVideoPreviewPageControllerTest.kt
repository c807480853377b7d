/*
 * Tests the video preview page controller against the Meeting class, which answers for the meeting
 * side and records what the page asks, plus a real ZmVideoPreviewInterface relay. The relay and
 * the controller share one ObserverDispatcher on Dispatchers.Unconfined. A relay call such as
 * onPresetVideoStatusChanged therefore reaches the controller on the calling thread before the
 * test's next line runs. Tests change Meeting's mutable fields, fire the relay, then check
 * uiStateFlow, vbDownloadFlow and the ordered asked list. Meeting is internal because
 * ZmVideoPreviewPageTest reuses it.
 */
package us.zoom.component.features.joinflow.videopreview

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.CmmUserNameTag
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewApi
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.features.joinflow.videopreview.business.ZmVideoPreviewInterface
import us.zoom.component.features.joinflow.videopreview.controller.ZmVideoPreviewPageController
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmVideoPreviewPageControllerTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The meeting side of the video preview, as the engine would answer it; it writes down what the page asks. */
    internal class Meeting : VideoPreviewApi {
        // getAVPreviewStatus reads videoOn on each call, and showVBDownloadPanel reads vbPanel on
        // each call. Changing them alters what the controller reads next.
        var videoOn = false
        var vbPanel = false
        val asked = mutableListOf<String>()
        // Every user action is ignored and every call returns false, so no audio or video preset
        // reaches asked.
        override val avPreviewDataSource = object : AvPreviewDataSource {
            override fun userConfirmAudioType(audioChoice: Int) {}
            override fun getShowInThumbnail() = false
            override fun userJoinVoip() = false
            override fun userPresetAudioStatus(audioOn: Boolean) = false
            override fun userPresetVideoStatus(videoOn: Boolean) = false
            override fun getCanJoinVoIP() = false
        }
        override val meetingItemProtoData: MeetingInfoProtos.MeetingInfoProto? = null
        override val launchReason = 1
        override val needDownloadVBItemStatus = 1
        override val isLoginUser = false
        override fun checkAudioType() {}
        override fun getAVPreviewStatus(): ConfAppProtos.AVPreviewStatus = ConfAppProtos.AVPreviewStatus.newBuilder()
            .setAudioEnable(true).setAudioOn(false).setVideoEnable(true).setVideoOn(videoOn).build()
        override fun getDisplayedName(): String? = ""
        // The displayed name is empty and this returns true, so the first join click must open the
        // name input instead of joining.
        override fun needPromptInputScreenName() = true
        override fun isAlwaysShowPreview() = false
        override fun getUserNameTag() = CmmUserNameTag()
        override fun showVBDownloadPanel() = vbPanel
        override fun getDownloadVBDesc() = "downloading"
        override fun setInterceptVB(intercept: Boolean) { asked += "intercept $intercept" }
        override fun getTermsofServiceUrl(): String? = null
        override fun getPrivacyPolicyUrl(): String? = null
        override fun notifyPTStartLogin(reason: String?) {}
        override fun requestLeaveMeeting(activity: FragmentActivity?) {}
        override fun dismiss(host: ComposeHost) {}
        // Records the name and AV flags the page passes, so a test can check that a join carries
        // the current preview state.
        override fun joinMeetingClick(isAlwaysShow: Boolean, screenName: String?, isVideoOn: Boolean, isAudioOn: Boolean) {
            asked += "join $screenName video $isVideoOn audio $isAudioOn"
        }
    }

    private val meeting = Meeting()
    /**
     * Unconfined runs each dispatch inline on the caller, which keeps every relay call synchronous
     * in these tests.
     */
    private val dispatcher = ObserverDispatcher<VideoPreviewObserver>("test", CoroutineScope(Dispatchers.Unconfined))

    /** The meeting side tells the page through the join flow's relay. */
    private val relay: VideoPreviewObserver = ZmVideoPreviewInterface(dispatcher)

    /**
     * Builds the controller and calls start() before the test does anything to it.
     */
    private fun shownPage() = ZmVideoPreviewPageController(meeting, dispatcher, app).also { it.start() }

    @Test
    fun aJoinWaitsForTheNameAndThenCarriesThePreviewsVideoAndAudio() {
        val page = shownPage()
        // With no meeting item data, the join button must read zm_btn_start.
        assertEquals(app.getString(R.string.zm_btn_start), page.uiStateFlow.value.joinButtonText)

        page.onJoinMeetingClick()
        assertTrue(page.uiStateFlow.value.isScreenNameInputVisible)
        assertEquals(emptyList<String>(), meeting.asked)

        // The name has surrounding spaces and must arrive trimmed, both in the join call and under
        // the "screen_name" preference. Video is switched on only on the meeting side and
        // announced through the relay, so the join must carry video true.
        page.onScreenNameChanged("  Ann ")
        meeting.videoOn = true
        relay.onPresetVideoStatusChanged()
        page.onJoinMeetingClick()

        assertEquals(listOf("join Ann video true audio false"), meeting.asked)
        assertEquals("Ann", PreferenceUtil.readStringValue("screen_name", ""))
    }

    @Test
    fun theBackgroundDownloadPanelInterceptsOnlyWhileItsDownloadRuns() {
        // The panel is shown and the relay reports download status 2. The controller must call
        // setInterceptVB(true) and then setInterceptVB(false), in that order. It must keep the
        // panel visible with that status and the meeting's description.
        meeting.vbPanel = true
        val page = shownPage()
        relay.onDownLoadTempVBStatus(2)

        assertEquals(listOf("intercept true", "intercept false"), meeting.asked)
        assertEquals(2, page.vbDownloadFlow.value.downloadStatus)
        assertEquals("downloading", page.vbDownloadFlow.value.downloadDesc)
        assertTrue(page.vbDownloadFlow.value.isPanelVisible)
    }
}
