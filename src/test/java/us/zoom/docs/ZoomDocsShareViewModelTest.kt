/*
 * Feeds docs-share events through the shared ConfZoomDocsSink instance and records what a
 * ZoomDocsShareViewModel's LiveData emit. A first start goes to startUrlLiveData, a start while a
 * page is already known goes to shareUrlLiveData, a stop goes to stopUrlLiveData, and
 * sharingLiveData follows sharing on and off. The main looper is idled after each event so posted
 * values land in order, and store.clear() ends the view model, after which it takes no further
 * events.
 */
package us.zoom.docs

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.docs.bridge.tojava.ConfZoomDocsSink
import us.zoom.docs.viewmodel.share.ZoomDocsShareViewModel

@RunWith(RobolectricTestRunner::class)
class ZoomDocsShareViewModelTest {

    private val store = ViewModelStore()
    /**
     * The view model is owned by a local store, so the test can end it with clear().
     */
    private val viewModel =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ZoomDocsShareViewModel::class.java]
    private val sink = ConfZoomDocsSink.Instance.get()

    private fun <T> record(data: LiveData<T>): MutableList<T> {
        val seen = mutableListOf<T>()
        data.observeForever { seen.add(it) }
        return seen
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theMeetingsDocsShareReachesTheScreenAsStartPageChangeAndStop() {
        val started = record(viewModel.startUrlLiveData)
        val shared = record(viewModel.shareUrlLiveData)
        val stopped = record(viewModel.stopUrlLiveData)
        val sharing = record(viewModel.sharingLiveData)
        // Idling before any event settles work queued at creation, and the recorded lists show no
        // initial values.
        idle()

        sink.startShare("https://docs/a")
        idle()
        sink.startShare("https://docs/b")
        idle()
        sink.stopCurrentShare()
        idle()
        store.clear()

        assertEquals(listOf("https://docs/a"), started)
        assertEquals(listOf("https://docs/b"), shared)
        assertEquals(listOf<String?>("https://docs/b"), stopped)
        // Start, page change and stop give true, true, then false.
        assertEquals(listOf(true, true, false), sharing)
    }

    @Test
    fun aStopKeepsThePageSoTheNextStartIsAPageChangeAndAClearedScreenHearsNoMore() {
        val started = record(viewModel.startUrlLiveData)
        val shared = record(viewModel.shareUrlLiveData)
        idle()

        sink.updateUrl("https://docs/a")
        // An update then a stop with no start emits no start, yet keeps the page, so the next
        // start counts as a page change.
        sink.stopShare("https://docs/a")
        idle()
        sink.startShare("https://docs/b")
        idle()
        store.clear()
        // Sent after clear, so it is not recorded and currentUrl stays at the last page seen.
        sink.startShare("https://docs/c")
        idle()

        assertEquals(emptyList<String>(), started)
        assertEquals(listOf("https://docs/b"), shared)
        assertEquals("https://docs/b", viewModel.currentUrl)
    }
}
