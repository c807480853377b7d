/*
 * Avatar subclasses ZmLipsyncAvatarView and replaces its render hooks. Start attempts are counted
 * and accepted or rejected through the accept flag, and stops are counted. This lets the tests
 * observe when the view tries to start or stop its unit. One test calls startRunning directly, and
 * the other drives the start and stop through layout and the activity lifecycle.
 */
package us.zoom.feature.video.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.common.render.error.ErrorRenderUnit
import us.zoom.common.render.units.ZmBaseRenderUnit

@RunWith(RobolectricTestRunner::class)
class ZmLipsyncAvatarViewTest {

    /** An avatar whose renderer accepts a start only when told to. */
    class Avatar(context: Context) : ZmLipsyncAvatarView(context) {
        /**
         * The value startUnit returns: false makes the view see a failed start.
         */
        var accept = true
        var starts = 0
        var stops = 0
        /**
         * Counts every attempt, including rejected ones.
         */
        override fun startUnit(unit: ZmBaseRenderUnit): Boolean { starts++; return accept }
        override fun stopUnit(unit: ZmBaseRenderUnit): Boolean { stops++; return true }
        override fun onGetDrawingUnit(groupIndex: Int, width: Int, height: Int) = ZmBaseRenderUnit()
        override fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int) = ErrorRenderUnit()
    }

    /**
     * The AppCompat theme is set on the unstarted activity, so it applies before each test calls
     * setup.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    @Test
    fun aFailedStartIsTriedAgainAndARunningAvatarIsNotStartedTwice() {
        val avatar = Avatar(activity().setup().get())
        avatar.layout(0, 0, 120, 160)

        avatar.accept = false
        avatar.startRunning()
        avatar.accept = true
        avatar.startRunning()
        // The trace is: a rejected attempt (1 start), an accepted one (2), then a third call that
        // is skipped because the avatar already runs, leaving 2.
        avatar.startRunning()

        assertEquals(2, avatar.starts)
    }

    @Test
    fun theAvatarRunsOnceTheRendererIsReadyAndStopsWithItsScreen() {
        val controller = activity().setup()
        val avatar = Avatar(controller.get())
        controller.get().setContentView(avatar)
        // Attached but not yet laid out, the avatar does not try to start.
        assertEquals(0, avatar.starts)

        avatar.layout(0, 0, 120, 160)
        // A layout with a real size, 120x160, triggers the first start.
        assertEquals(1, avatar.starts)

        controller.pause().stop()
        // Pausing and stopping the activity stops the unit once, and a later start starts it
        // again, so starts reaches 2.
        assertEquals(1, avatar.stops)
        controller.start()
        assertEquals(2, avatar.starts)
    }
}
