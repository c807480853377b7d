/*
 * PoolSafeWebViewPanel is composed into a FragmentActivity and shows its page inside a dialog.
 * Before each test, Compose is bound to the test's choreographer through ComposeSandbox. runFrames
 * then advances the main looper by 200 ms so composition and frames run. The tests find the
 * SafeWebViewHolder in the dialog's decor view, drive its WebView clients by hand and read the
 * progress bar through Compose semantics.
 */
package us.zoom.hybrid.compose

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.hybrid.compose.safeweb.core.SafeWebViewHolder

@RunWith(RobolectricTestRunner::class)
class PoolSafeWebViewPanelTest {

    /**
     * Created per test instance, so each test composes into a new activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs before each test and so before any setContent, letting Compose frames run on this
     * test's looper.
     */
    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    /**
     * Advances the main looper by 200 ms of shadow time, running the frames and tasks scheduled in
     * that span.
     */
    private fun runFrames() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /**
     * A depth-first search through the view tree for the first SafeWebViewHolder.
     */
    private fun holderIn(view: View): SafeWebViewHolder? = view as? SafeWebViewHolder
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { holderIn(group.getChildAt(it)) } }

    @Test
    fun thePanelLoadsThePageInASafeWebViewAndBackClosesIt() {
        var closed = false
        activity.setContent {
            PoolSafeWebViewPanel(tag = "video_preview", title = "Terms", url = "https://terms.example/") { closed = true }
        }
        runFrames()

        // The panel is shown in a dialog, so the web view is found under the latest dialog's decor
        // view.
        val dialog = ShadowDialog.getLatestDialog()
        val webView = holderIn(dialog.window!!.decorView)!!.safeWebview!!
        assertEquals("https://terms.example/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        // A back press on the dialog must call the panel's close lambda.
        dialog.onBackPressed()
        assertTrue(closed)
    }

    @Test
    fun theProgressBarShowsOnlyWhileThePageLoads() {
        activity.setContent { PoolSafeWebViewPanel(tag = "video_preview", url = "https://terms.example/") {} }
        runFrames()
        val dialog = ShadowDialog.getLatestDialog()
        val webView = holderIn(dialog.window!!.decorView)!!.safeWebview!!
        // A local function, so each call reads the semantics tree again after the latest
        // runFrames.
        fun progressBars() = ComposeSandbox.semanticsNodes(dialog.window!!.decorView)
            .filter { SemanticsProperties.ProgressBarRangeInfo in it.config }

        // A progress of 40 is expected to show as 0.4 on the bar's range.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        runFrames()
        assertEquals(0.4f, progressBars().single().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)

        // Once the page finishes loading, no progress bar remains in the tree.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://terms.example/")
        runFrames()
        assertTrue(progressBars().isEmpty())
    }
}
