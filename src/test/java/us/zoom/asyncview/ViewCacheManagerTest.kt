/*
 * Checks that the view cache hands out a view inflated ahead of time exactly once, and that the
 * next request for the layout gives a fresh inflate. initialize starts a background inflate, and
 * awaitPrefill waits for its result. The cached view reports the attached activity as its context,
 * while the later inflate carries the application's context.
 */
package us.zoom.asyncview

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ViewCacheManagerTest {

    private val manager = ViewCacheManager.instance

    @After
    fun clearPools() {
        // reset empties the shared singleton's pools, so no cached view leaks into another test.
        manager.reset()
    }

    /** Waits for the background inflate to post its view, then hands it to the pool. */
    private fun awaitPrefill() {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5000
        // Spins while the main looper has nothing queued, for up to 5 s, because the view is
        // posted from another thread.
        while (main.isIdle && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        main.idle()
    }

    @Test
    fun aPrefilledViewIsHandedOutOnceRatherThanInflatedAndRebound() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.initialize(app, listOf(ViewCacheManager.InflateConfig(R.layout.chart_marker_view)))
        awaitPrefill()
        manager.attachMainActivity(activity, replaceContext = true)

        val inflater = LayoutInflater.from(app)
        assertSame(activity, manager.inflateView(inflater, null, R.layout.chart_marker_view).context)
        assertSame(app, manager.inflateView(inflater, null, R.layout.chart_marker_view).context)
    }
}
