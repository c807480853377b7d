package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.api.MeetingStatusApi
import us.zoom.feature.shareout.api.ShareBitmapConverter
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.api.ShareOutConfigApi
import us.zoom.feature.shareout.api.ShareOutDocsSession
import us.zoom.feature.shareout.api.ShareOutRenderProvider
import us.zoom.feature.shareout.api.ShareOutTracker
import us.zoom.feature.shareout.api.ShareStatusApi
import us.zoom.feature.shareout.api.UserInfoApi
import us.zoom.feature.shareout.data.ShareOutEvent
import us.zoom.videomeetings.R

/**
 * The camera share's preview: started with a camera, it runs that camera through the meeting's
 * renderer and tells the screen it runs; a new camera replaces the running one; stop ends it and a
 * later start does nothing until a camera is set again; a tap on the preview asks the meeting to
 * share the camera's preview.
 */
@RunWith(RobolectricTestRunner::class)
class CameraShareOutViewTest {

    private val told = mutableListOf<String>()

    private val renderer = object : ShareOutRenderProvider {
        override fun onCameraRenderUnit(unit: ZmBaseRenderUnit, cameraId: String): Boolean {
            told += "run $cameraId"
            return true
        }

        override fun onRenderUnit(unit: ZmBaseRenderUnit): Boolean {
            told += "stop"
            return true
        }

        override fun onActionUnit(unit: ZmBaseRenderUnit, action: Int) = true
        override fun drawingUnit(groupIndex: Int, width: Int, height: Int) = ZmBaseRenderUnit()
        override fun keyUnit(groupIndex: Int, width: Int, height: Int) = ZmBaseRenderUnit()
    }

    private val session = object : ShareOutDocsSession {
        override fun setDefaultDeviceForCameraPreview(cameraId: String) {
            told += "camera $cameraId"
        }

        override fun startShare(context: Context, event: ShareOutEvent) {
            told += "share $event"
        }
    }

    private inline fun <reified T> meetingPart(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    private val meetingApi = object : ShareOutApi {
        override val tracker: ShareOutTracker? = null
        override val bitmapConverter: ShareBitmapConverter? = null
        override val renderProvider = renderer
        override val docsSession = session
        private val share = meetingPart<ShareStatusApi>()
        private val conf = meetingPart<ShareOutConfigApi>()
        private val role = meetingPart<UserInfoApi>()
        private val status = meetingPart<MeetingStatusApi>()
        override fun getShareApi() = share
        override fun getConfApi() = conf
        override fun getUserRoleApi() = role
        override fun getMeetingStatusApi() = status
    }

    private var runningTold = 0
    private lateinit var view: CameraShareOutView

    @Before
    fun setUp() {
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        view = CameraShareOutView({ runningTold++ }, activity)
        activity.setContentView(view)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 300)
    }

    @After
    fun tearDown() {
        ShareOutHolder.release()
    }

    @Test
    fun startedWithACameraThePreviewRunsItThroughTheRenderer() {
        view.setCameraId("1")
        view.start()

        assertEquals(listOf("camera 1", "run 1"), told)
        assertEquals(1, runningTold)

        view.updateCameraId("2")
        assertEquals(listOf("camera 1", "run 1", "camera 2", "stop", "run 2"), told)
        assertEquals(2, runningTold)
    }

    @Test
    fun stopEndsThePreviewAndAStartWithoutACameraDoesNothing() {
        view.setCameraId("1")
        view.start()
        told.clear()

        view.stop()
        view.start()

        assertEquals(listOf("stop"), told)
        assertFalse(view.findViewById<View>(R.id.controlView).visibility == View.VISIBLE)
    }

    @Test
    fun aTapOnThePreviewAsksToShareTheCameraPreview() {
        view.findViewById<View>(R.id.cameraRenderView).performClick()

        assertTrue(told.single().startsWith("share "))
        assertEquals(listOf("share " + ShareOutEvent.Camera.Preview), told)
    }
}
