/*
 * Tests the join flow's video preview panel, composed straight into a FragmentActivity.
 * registerMeetingSide builds a join flow dependency manager and has it create a call-out page
 * under a throwaway parent, and the tests then read the join flow APIs from JoinFlowRegistry.
 * cameraView searches the window's view tree for the camera render view. The camera tests add a
 * camera through the CameraManager shadow, or leave it out, and check the render status, the
 * chosen id and the reported render handles. The mic test clicks the node with the audio-off
 * description and reads its Disabled semantics.
 */
package us.zoom.component.features.joinflow.avpreview

import android.content.Context
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import us.zoom.common.render.RenderStatus
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.joinflow.ZmJoinFlowDependencyMgr
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.avpreview.ui.VideoPreviewPanel
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.feature.video.view.ZmCameraRenderView
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class VideoPreviewPanelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    /** The meeting side registers its join flow APIs, as it does when it opens a join flow page. */
    private fun registerMeetingSide() {
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        // An anonymous page over a controller whose context is the application; it only serves as
        // the parent of the created join flow page.
        val meetingPage = object : ZmAbsComposePage(object : ZmAbsComposePageController() {
            override val context: Context get() = app
        }, host, null) {}
        // The created page is not kept; the call is made for what creating it registers.
        ZmJoinFlowDependencyMgr(app, MainScope(), MeetingComponent.eventBus, MeetingSdkHolder)
            .createComposePage(JOIN_FLOW_TYPE.CALL_OUT, host, meetingPage)
    }

    /**
     * Returns the first camera view in depth-first child order, or null when the tree holds none.
     */
    private fun cameraView(view: View): ZmCameraRenderView? = when (view) {
        is ZmCameraRenderView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cameraView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun withVideoOnThePanelRunsTheChosenCameraThroughTheMeetingSide() {
        // Adds camera id 1 to the shadow CameraManager, so the id the panel is given exists on the
        // device.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics())
        registerMeetingSide()
        // Collects each render handle the panel reports through onRenderHandleChanged.
        val handles = mutableListOf<Long>()

        activity.setContent {
            VideoPreviewPanel(
                avPreviewUIState = AVPreviewUIState(isVideoOn = true, hasCameraPermission = true, cameraId = "1",
                    onRenderHandleChanged = { handles.add(it) }),
                onAudioValueChange = {},
                onVideoValueChange = {},
            )
        }
        ShadowLooper.idleMainLooper()

        val camera = cameraView(activity.window.decorView)!!
        // Running with current id 1 means the view started that camera.
        assertEquals(RenderStatus.Running, camera.renderStatus)
        assertEquals("1", camera.currentCameraId)
        // The meeting side's preview API is expected to hold the same chosen camera.
        assertEquals("1", JoinFlowRegistry.getJoinFlowApi()!!.avPreviewApi!!.getUserSelectedCamera())
        assertEquals(listOf(0L), handles)
    }

    @Test
    fun aCameraTheDeviceLacksDoesNotRunAndVideoOffShowsNoCamera() {
        registerMeetingSide()
        // No camera is added in this test, so id 9 is one the device lacks.
        var state = AVPreviewUIState(isVideoOn = true, hasCameraPermission = true, cameraId = "9")
        activity.setContent { VideoPreviewPanel(avPreviewUIState = state, onAudioValueChange = {}, onVideoValueChange = {}) }
        ShadowLooper.idleMainLooper()
        // The view exists but stays Ready rather than Running when its camera is missing.
        assertEquals(RenderStatus.Ready, cameraView(activity.window.decorView)!!.renderStatus)

        state = state.copy(isVideoOn = false)
        // state is a plain var, so changing it alone would not recompose; setContent is called
        // again with the new value.
        activity.setContent { VideoPreviewPanel(avPreviewUIState = state, onAudioValueChange = {}, onVideoValueChange = {}) }
        ShadowLooper.idleMainLooper()
        // With video off, the panel holds no camera view at all.
        assertNull(cameraView(activity.window.decorView))
    }

    @Test
    fun theMicToggleReportsTheNewValueAndIsDisabledWhileAudioIs() {
        val audio = mutableListOf<Boolean>()
        fun show(state: AVPreviewUIState) {
            activity.setContent { VideoPreviewPanel(avPreviewUIState = state, onAudioValueChange = { audio.add(it) }, onVideoValueChange = {}) }
            ShadowLooper.idleMainLooper()
        }
        // single fails the lookup if no node, or more than one, carries this description.
        val micOff = activity.getString(R.string.zm_description_plist_status_audio_off)
        fun mic() = ComposeSandbox.semanticsNodes(activity).single {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(micOff) == true
        }

        show(AVPreviewUIState())
        // The callback receives the new value, true, while the state passed in stays as it was.
        mic().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(true), audio)

        // Checks that Disabled is absent in the default state before the audioEnable = false case.
        assertFalse(SemanticsProperties.Disabled in mic().config)

        show(AVPreviewUIState(audioEnable = false))
        assertTrue(SemanticsProperties.Disabled in mic().config)
    }
}
