/*
 * Robolectric tests of ShareOutUiFragment. Each test attaches the fragment to a fresh
 * FragmentActivity whose view model already holds a recording listener. It then publishes content
 * through the shared ShareOutHolder.uiState and idles the main looper, so the fragment reacts
 * before anything is checked. The listener counts container setups and keeps every content info
 * with the view it was paired with, and the assertions compare these against the views found in
 * the fragment's container. Because the content state lives in ShareOutHolder and not in the
 * fragment, it is cleared after every test.
 */
package us.zoom.feature.shareout.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belrozo.cmmlib.AppUtil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.view.ImageShareOutView
import us.zoom.feature.shareout.ui.view.NormalWebViewShareOutView
import us.zoom.feature.shareout.ui.view.ShareOutBaseView
import us.zoom.feature.shareout.ui.viewmodel.ShareOutUiListenerAndHostViewModel.Companion.getInstance
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ShareOutUiFragmentTest {

    /**
     * Each onContentInitialized call appends one pair, so the size of this list counts the content
     * views created; the web test expects it to stay at 1 across two pages.
     */
    private val contents = mutableListOf<Pair<ShareOutContentInfo, ShareOutBaseView>>()
    /**
     * Incremented once per onContainerInitialized call; the image test expects exactly one
     * container setup.
     */
    private var containers = 0

    private val listener = object : ShareOutUiListener {
        override fun onContainerInitialized(container: FrameLayout, context: Context) { containers++ }
        override fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView) { contents += info to baseShareOutView }
        override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) {}
        override fun onDrawingBitmap(canvas: Canvas?) {}
        override fun onCapturingFrameStateChanged(state: CaptureFrameState) {}
        override fun onFlashLightButtonNeedRefresh() {}
        override fun onFlashLightButtonHeightChanged(height: Int) {}
        override fun disableAnnotation() {}
    }

    @After
    fun clearContent() {
        // ShareOutHolder.uiState outlives the test instance, so clearing it with null keeps one
        // test's content from reaching the next test's fragment.
        ShareOutHolder.uiState.updateContentInfo(null)
    }

    /**
     * The listener is registered before the fragment is added, so a callback made while the
     * fragment sets itself up is recorded; commitNow attaches the fragment synchronously and the
     * idle then drains tasks it posted to the main looper.
     */
    private fun open(): Pair<FragmentActivity, ShareOutUiFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.getInstance().registerListener(listener)
        val fragment = ShareOutUiFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /**
     * The update is followed by an idle, so main-looper work queued by the new content runs before
     * the caller asserts on the container.
     */
    private fun post(info: ShareOutContentInfo) {
        ShareOutHolder.uiState.updateContentInfo(info)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSharedImageIsShownInTheContainerAndItsTemporaryCopyDeleted() {
        val (_, fragment) = open()
        // The copy sits in the share temp path, and the test expects it to be gone once the image
        // is shown.
        val copy = File(AppUtil.getShareTmpPath(), "picked.png")
        // A real 4x4 PNG is written, so the file decodes as an image rather than failing to load.
        copy.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val info = ShareOutContentInfo.ImageContentInfo(Uri.fromFile(copy))

        post(info)

        val container = fragment.requireView().findViewById<FrameLayout>(R.id.shareOutUiContainer)
        val shown = container.getChildAt(0)
        assertTrue(shown is ImageShareOutView)
        assertEquals(1, container.childCount)
        // Pairs compare by equals, so this checks that the listener got the same info and the very
        // view now in the container.
        assertEquals(listOf(info to shown), contents)
        assertEquals(1, containers)
        assertFalse(copy.exists())
    }

    @Test
    fun aWebPageIsLoadedInItsViewAndTheNextPageReusesIt() {
        val (activity, fragment) = open()
        post(ShareOutContentInfo.WebViewContentInfo("https://example.org/a"))
        val container = fragment.requireView().findViewById<FrameLayout>(R.id.shareOutUiContainer)
        // The page's WebView is the first child of the NormalWebViewShareOutView placed in the
        // container.
        val shown = container.getChildAt(0) as NormalWebViewShareOutView
        val webView = shown.getChildAt(0) as WebView
        assertEquals("https://example.org/a", shadowOf(webView).lastLoadedUrl)

        post(ShareOutContentInfo.WebViewContentInfo("https://example.org/b"))
        // The second page must reuse both the share view and its WebView; the contents size of 1
        // shows that no second onContentInitialized was made.
        assertSame(shown, container.getChildAt(0))
        assertEquals("https://example.org/b", shadowOf(webView).lastLoadedUrl)
        assertEquals(1, contents.size)

        // Closing the screen releases the shown page.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // A child count of 0 means the WebView was taken out of its share view when the fragment
        // was removed.
        assertEquals(0, shown.childCount)
    }
}
