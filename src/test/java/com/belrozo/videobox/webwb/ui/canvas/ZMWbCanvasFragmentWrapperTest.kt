/*
 * Checks the whiteboard wrapper fragment in a Robolectric host activity. Once added and committed,
 * the wrapper hosts a canvas child fragment that holds a web view. A URL posted to the
 * activity-scoped WebWbViewModel is loaded in that web view, and removing the wrapper destroys the
 * web view. A recursive view search finds the web view without relying on layout ids.
 */
package com.belrozo.videobox.webwb.ui.canvas

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt
import us.zoom.component.features.webwhiteboard.viewmodel.WebWbViewModel
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZMWbCanvasFragmentWrapperTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Depth-first search that returns the first ZmSafeWebView in child order, or null when the
     * tree has none.
     */
    private fun find(view: View): ZmSafeWebView? = when (view) {
        is ZmSafeWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theWhiteboardSceneHoldsTheCanvasWhichLoadsTheUrlTheMeetingPostsAndGoesWithIt() {
        val wrapper = ZMWbCanvasFragmentWrapper()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, wrapper, wrapper.getFragmentTAG()).commitNow()
        // Runs pending main-looper work so the child canvas fragment and its views exist before
        // the lookups below.
        ShadowLooper.idleMainLooper()

        // The tag looked up here is the literal that getFragmentTAG is expected to return.
        assertSame(wrapper, activity.supportFragmentManager.findFragmentByTag("cloud_document_fragment"))
        val canvas = wrapper.childFragmentManager.findFragmentById(R.id.canvasUiFragment)
        assertTrue(canvas is ZMWbCanvasFragmentKt)
        val webView = find(wrapper.requireView())!!

        // The view model comes from the activity's provider, so the test expects the canvas to
        // observe this activity-scoped instance. The URL is checked right after posting, without
        // idling the looper.
        ViewModelProvider(activity).get(WebWbViewModel::class.java).postWbUrl(1, "https://wb.example/board/9")
        assertEquals("https://wb.example/board/9", shadowOf(webView).lastLoadedUrl)

        activity.supportFragmentManager.beginTransaction().remove(wrapper).commitNow()
        // wasDestroyCalled is the Robolectric shadow's record that destroy() ran on this web view.
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }
}
