/*
 * Tests the call-out page controller under Robolectric by driving its AV preview handler against
 * objects that answer for the meeting and camera sides. Those objects append each request the page
 * sends into the shared `asked` list. Each test therefore checks two things: the preview UI state
 * flow, and the ordered list of calls that reached the meeting. `page()` registers a JoinFlowApi
 * built on the same objects before it constructs the controller, so a registry lookup and the
 * controller's arguments agree. `canJoinVoip` is read live, so a test sets it before building the
 * page.
 */
package us.zoom.component.features.joinflow.callout

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.component.features.joinflow.JoinFlowApi
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewApi
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewAudioType
import us.zoom.component.features.joinflow.avpreview.ui.AvPreviewUiEvent
import us.zoom.component.features.joinflow.callin.api.CallInApi
import us.zoom.component.features.joinflow.callout.api.CallOutApi
import us.zoom.component.features.joinflow.callout.business.CallOutBusiness
import us.zoom.component.features.joinflow.callout.controller.ZmCallOutPageController

@RunWith(RobolectricTestRunner::class)
class ZmCallOutPageControllerTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The meeting side as the call-out page reaches it; it writes down what the page asks. */
    private val asked = mutableListOf<String>()
    /**
     * getCanJoinVoIP reads this on every call, so a test that needs VoIP to be joinable must set
     * it before it builds and drives the page.
     */
    private var canJoinVoip = false

    /**
     * Every user action that should reach the meeting appends a fixed text to asked. For example,
     * userConfirmAudioType(2) appends "audio 2". The getters return constants, so only the status
     * passed to initAVPreview varies the state.
     */
    private val presets = object : AvPreviewDataSource {
        override fun userConfirmAudioType(audioChoice: Int) { asked += "audio $audioChoice" }
        override fun getShowInThumbnail() = true
        override fun userJoinVoip(): Boolean { asked += "join voip"; return true }
        override fun userPresetAudioStatus(audioOn: Boolean): Boolean { asked += "audio on $audioOn"; return true }
        override fun userPresetVideoStatus(videoOn: Boolean): Boolean { asked += "video on $videoOn"; return true }
        override fun getCanJoinVoIP() = canJoinVoip
        override fun isJoinEnabled() = true
    }

    /**
     * Reports two cameras with "front" selected and switching supported. Only switchToNextCam
     * records into asked. Every render-unit method returns null or false, so nothing is drawn or
     * subscribed.
     */
    private val cameras = object : AvPreviewApi {
        override fun isShow3DAvatarInNewJoinFlow() = false
        override fun getUserPic() = PrismVariation()
        override fun getUserSelectedCamera() = "front"
        override fun getCameraBtnAxTextId(cameraId: String): Int? = null
        override fun isSupportSwitchCamera() = true
        override fun getNumberOfCameras() = 2
        override fun switchToNextCam(byUser: Boolean): Boolean { asked += "next camera"; return true }
        override fun launchVEPage(activity: FragmentActivity) {}
        override fun getVideoDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
        override fun getVideoKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
        override fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String) = false
        override fun unsubscribeCamera(unit: ZmBaseRenderUnit) = false
        override fun rotateCamera(unit: ZmBaseRenderUnit, action: Int) = false
        override fun getLipsyncAvatarDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
        override fun getLipsyncAvatarKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
        override fun subscribeAvatar(unit: ZmBaseRenderUnit) = false
        override fun unsubscribeAvatar(unit: ZmBaseRenderUnit) = false
    }

    private val callOutApi = object : CallOutApi {
        override val avPreviewDataSource: AvPreviewDataSource = presets
    }

    /**
     * Registers a new JoinFlowApi in JoinFlowRegistry on each call, pointing at the same cameras
     * and callOutApi the controller receives. It then builds the controller with a CallOutBusiness
     * tagged "test".
     */
    private fun page(): ZmCallOutPageController {
        JoinFlowRegistry.register(object : JoinFlowApi {
            override val avPreviewApi: AvPreviewApi = cameras
            override val videoPreviewApi = null
            override val waitingRoomApi = null
            override val callInApi: CallInApi? = null
            override val callOutApi: CallOutApi = this@ZmCallOutPageControllerTest.callOutApi
        })
        return ZmCallOutPageController(callOutApi, cameras, CallOutBusiness("test"), app)
    }

    /**
     * Voip, phone and audio selection are always available, with audio on and video off. Only the
     * audio choice, the enable flag and the disable reason differ between tests.
     */
    private fun status(audioChoice: Int, audioEnable: Boolean = true, audioDisableReason: Long = 0) =
        ConfAppProtos.AVPreviewStatus.newBuilder()
            .setVoipAvailable(true).setPhoneAvailable(true).setAudioSelectionAvailable(true)
            .setAudioChoiceType(audioChoice).setAudioEnable(audioEnable).setAudioOn(true)
            .setAudioDisableReason(audioDisableReason).setVideoEnable(true).setVideoOn(false).build()

    @Test
    fun theMeetingsPreviewShowsAndTheChosenAudioAndCameraGoBackToIt() {
        // An initial status with audio choice 3 must show AUDIO_PHONE selected. It must also offer
        // the select items in the order VOIP, PHONE, NONE.
        val preview = page().avPreviewBizHandler
        preview.initAVPreview(status(audioChoice = 3))
        val state = preview.avPreviewUIState.value

        assertEquals(AVPreviewAudioType.AUDIO_PHONE, state.audioChoiceType)
        assertEquals(listOf(AVPreviewAudioType.AUDIO_VOIP, AVPreviewAudioType.AUDIO_PHONE, AVPreviewAudioType.AUDIO_NONE),
            state.audioSelectItems.map { it.first })
        assertTrue(state.isAudioOn && state.showJoinAudioBtn && state.showInThumbnail && state.supportSwitchCamera)
        assertEquals("front", state.cameraId)

        // The click is taken from the first snapshot. The dialog flag and its selection callback
        // are then read fresh from avPreviewUIState, because the click replaces the state value.
        state.onClickMenuJoinAudio()
        assertTrue(preview.avPreviewUIState.value.showAudioSelectDialog)
        // Picking item 0, AUDIO_VOIP, must reach the meeting as userConfirmAudioType(2) and close
        // the dialog. The camera switch then records "next camera", so asked holds both in click
        // order.
        preview.avPreviewUIState.value.onAudioSelectItems!!(0)
        state.onClickMenuCameraSwitch()

        assertEquals(listOf("audio 2", "next camera"), asked)
        assertFalse(preview.avPreviewUIState.value.showAudioSelectDialog)
    }

    @Test
    fun videoWithoutCameraPermissionAsksForItAndPresetsNothing() {
        val controller = page()
        val preview = controller.avPreviewBizHandler
        val events = mutableListOf<AvPreviewUiEvent>()
        // The collector runs in the controller's clearedScope. Idling the main looper starts it
        // before onVideoValueChange emits anything.
        controller.clearedScope.launch { preview.events.collect { events += it } }
        ShadowLooper.idleMainLooper()

        // Without CAMERA permission, asking for video returns false. It emits exactly one
        // RequestCameraPermission event and presets nothing on the meeting side.
        assertFalse(preview.onVideoValueChange(true))
        ShadowLooper.idleMainLooper()
        assertTrue(events.single() is AvPreviewUiEvent.RequestCameraPermission)
        assertEquals(emptyList<String>(), asked)

        // Once Robolectric grants CAMERA, the same call returns true and reaches the meeting as
        // userPresetVideoStatus(true).
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(preview.onVideoValueChange(true))
        assertEquals(listOf("video on true"), asked)
    }

    @Test
    fun aTapOnAudioWaitingForVoipJoinsItAndHintsOnlyOnce() {
        // With VoIP joinable and audio disabled with a reason, the state must carry an
        // onAudioDisableClick callback; the !! fails the test if it is null.
        canJoinVoip = true
        val preview = page().avPreviewBizHandler
        preview.initAVPreview(status(audioChoice = 2, audioEnable = false, audioDisableReason = 1))
        val tap = preview.avPreviewUIState.value.onAudioDisableClick!!

        // Both taps call userJoinVoip, but only the first shows the connecting hint.
        // ShadowToast.reset clears the count between taps, so zero shown toasts afterwards proves
        // the second tap stayed silent.
        tap()
        val hint = ShadowToast.getTextOfLatestToast()
        ShadowToast.reset()
        tap()

        assertEquals(app.getString(us.zoom.videomeetings.R.string.zm_av_preview_audio_voip_to_connect_874220), hint)
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals(listOf("join voip", "join voip"), asked)
    }
}
