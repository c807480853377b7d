/*
 * The view is built per test against a meeting API made by fakeMeetingApi from two local objects,
 * which ShareOutHolder is given before the view exists. The renderer and session objects both
 * append short strings to one list. That list therefore shows the combined order of camera
 * selection, render start, render stop and share requests. The view is measured and laid out at
 * 400x300, so it has a size before start is called. ShareOutHolder is released after each test.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import us.zoom.feature.shareout.fakeMeetingApi
import us.zoom.feature.shareout.api.ShareOutDocsSession
import us.zoom.feature.shareout.api.ShareOutRenderProvider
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

    /**
     * Shared log: the session writes "camera X" and "share E", the renderer writes "run X" and
     * "stop".
     */
    private val told = mutableListOf<String>()

    private val renderer = object : ShareOutRenderProvider {
        // Returning true reports the camera unit as accepted, so the view can treat the preview as
        // running.
        override fun onCameraRenderUnit(unit: ZmBaseRenderUnit, cameraId: String): Boolean {
            told += "run $cameraId"
            return true
        }

        // Logged as "stop": the tests expect this call when a running camera is replaced or
        // stopped.
        override fun onRenderUnit(unit: ZmBaseRenderUnit): Boolean {
            told += "stop"
            return true
        }

        // The remaining members accept every action and hand back fresh units without logging, so
        // only camera starts and stops reach the log.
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

    /**
     * Built per test instance, so each test starts with an empty log.
     */
    private val meetingApi = fakeMeetingApi(renderer, session)

    /**
     * Counts calls of the callback passed to the view's constructor; each camera that starts
     * running adds one.
     */
    private var runningTold = 0
    private lateinit var view: CameraShareOutView

    @Before
    fun setUp() {
        // Initialised before the view is constructed, so calls the view makes through
        // ShareOutHolder reach meetingApi.
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        view = CameraShareOutView({ runningTold++ }, activity)
        activity.setContentView(view)
        // Exact specs give the view a fixed 400x300 size before any test starts the preview.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 300)
    }

    @After
    fun tearDown() {
        // Releasing here lets the next test's initialize start from a clean holder.
        ShareOutHolder.release()
    }

    @Test
    fun startedWithACameraThePreviewRunsItThroughTheRenderer() {
        view.setCameraId("1")
        view.start()

        // The default device is set before the unit is run, so "camera 1" precedes "run 1".
        assertEquals(listOf("camera 1", "run 1"), told)
        assertEquals(1, runningTold)

        view.updateCameraId("2")
        // A camera switch sets the new device, stops the old unit and runs a new one, and the
        // running callback fires again (1 to 2).
        assertEquals(listOf("camera 1", "run 1", "camera 2", "stop", "run 2"), told)
        assertEquals(2, runningTold)
    }

    @Test
    fun stopEndsThePreviewAndAStartWithoutACameraDoesNothing() {
        view.setCameraId("1")
        view.start()
        // Cleared so that only what stop and the later start do is logged.
        told.clear()

        view.stop()
        view.start()

        // Only "stop" is logged; the second start adds nothing because stop dropped the camera id.
        assertEquals(listOf("stop"), told)
        // After stop the control view must not be left visible.
        assertFalse(view.findViewById<View>(R.id.controlView).visibility == View.VISIBLE)
    }

    @Test
    fun aTapOnThePreviewAsksToShareTheCameraPreview() {
        // No camera is set here; the click alone is expected to ask for a share.
        view.findViewById<View>(R.id.cameraRenderView).performClick()

        assertTrue(told.single().startsWith("share "))
        // The event is logged through its toString, so the entry is compared with the same
        // concatenation.
        assertEquals(listOf("share " + ShareOutEvent.Camera.Preview), told)
    }
}
