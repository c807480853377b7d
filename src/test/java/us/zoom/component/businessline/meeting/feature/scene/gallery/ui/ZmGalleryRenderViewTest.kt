/*
 * Composes renderGalleryView and StripeVideo at fixed dp sizes and records their page-count and
 * page-size callbacks in lists. Each test gets a fresh activity. showGallery sets the content,
 * then idles the looper 3 seconds before the lists are checked. Each list records one value per
 * callback call, in order.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ComposeSandbox
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.feature.common.video.StripeVideo
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec

@RunWith(RobolectricTestRunner::class)
class ZmGalleryRenderViewTest {

    private lateinit var activity: ComponentActivity
    private val pageCounts = mutableListOf<Int>()
    private val pageSizes = mutableListOf<Int>()

    private fun streams(count: Int): List<GalleryItem> {
        // The !! fails the test if the eight bytes do not decode to a conference instance.
        val conf = ConfInstCodec.decode(ByteBuffer.allocate(8).putInt(1).putInt(0).array())!!
        // Stream ids run from 1 to count, all in the same conference.
        return (1..count).map { GalleryItem(conf, it.toLong()) }
    }

    @Before
    fun start() {
        ComposeSandbox.bindToThisTestsChoreographer()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun showGallery(width: Int, height: Int, count: Int) {
        activity.setContent {
            Box(Modifier.requiredSize(width.dp, height.dp)) {
                // The fourth argument records page counts and the fifth records page sizes.
                renderGalleryView(Modifier, 0, streams(count), { pageCounts.add(it) }, { pageSizes.add(it) })
            }
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    }

    @Test
    fun theGalleryFitsAtMostTwentyFiveCellsAPageAndPagesItsStreams() {
        // 1920x1080 fits 6x6 cells of 288x162; the grid is trimmed to 5x5.
        showGallery(1920, 1080, 30)
        // Each list holds one entry: 1920/288 is 6 columns and 1080/162 is 6 rows, trimmed to 5x5
        // = 25 cells. 30 streams make ceil(30/25) = 2 pages.
        assertEquals(listOf(25), pageSizes)
        assertEquals(listOf(2), pageCounts)
    }

    @Test
    fun aGalleryTooSmallForOneCellLaysOutNothing() {
        showGallery(1920, 160, 30)
        // Both lists stay empty: neither callback fires, not even with 0.
        assertEquals(emptyList<Int>(), pageSizes)
        assertEquals(emptyList<Int>(), pageCounts)
    }

    @Test
    fun theStripeFitsSixteenByNineCellsInItsHeight() {
        // The stripe's render view gets 1200x200 of 1456: 100 of padding and a 24 wide button,
        // with a spacer of 4, on each side. Its cells are 334x188, three to a page.
        activity.setContent {
            Box(Modifier.requiredSize(1456.dp, 200.dp)) {
                // Seven streams, with page counts recorded by the last callback. A 188 high cell
                // at 16:9 is 334 wide, and 1200/334 fits 3 in one row. That gives ceil(7/3) = 3
                // pages, the value asserted.
                StripeVideo(Modifier, streams(7), 0, 0, {}, {}, { pageCounts.add(it) })
            }
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(listOf(3), pageCounts)
    }
}
