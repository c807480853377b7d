/*
 * Opens the docs dialog fragment through showWithArgs on a Robolectric activity and checks its web
 * frame, title bar and close button. A navigate call on the fragment's own UniteViewModel loads
 * that URL into the web view, and the close button removes the fragment and destroys its web view.
 * Another show while the dialog is up, through showWithArgs or show, adds no second fragment.
 */
package us.zoom.docs.ui.conf

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.unite.viewmodel.UniteViewModel
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZoomDocsConfFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun showDocs(): ZoomDocsConfFragment {
        // Idling lets the dialog fragment attach, and single() fails the test unless exactly one
        // exists.
        ZoomDocsConfFragment.showWithArgs(activity, Bundle().apply { putInt("module_type", 7) })
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<ZoomDocsConfFragment>().single()
    }

    @Test
    fun theDocsDialogLoadsThePageItIsToldToOpenInItsWebFrameAndItsCloseButtonClosesIt() {
        val docs = showDocs()
        val frame = docs.requireView().findViewById<ViewGroup>(R.id.zoomdocs_container_webview)
        // Searches the container's children and their direct children only, then requires exactly
        // one web view.
        val webView = (0 until frame.childCount).map { frame.getChildAt(it) }
            .flatMap { child -> if (child is ViewGroup) (0 until child.childCount).map { child.getChildAt(it) } else listOf(child) }
            .filterIsInstance<ZmSafeWebView>().single()
        assertEquals(View.VISIBLE, docs.requireView().findViewById<View>(R.id.zm_docs_title_bar).visibility)

        // the docs engine tells the page's view model what to open
        ViewModelProvider(docs).get(UniteViewModel::class.java)
            .navigate(ZmHybridProtos.NavigateParam.newBuilder().setUrl("https://docs.example/d/42").build())
        assertEquals("https://docs.example/d/42", shadowOf(webView).lastLoadedUrl)

        docs.requireView().findViewById<View>(R.id.zm_docs_btn_close).performClick()
        // Idling lets the dismissal finish before the fragment list and web view are checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ZoomDocsConfFragment })
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    @Test
    fun aSecondShowWhileTheDialogIsUpMakesNoSecondDialog() {
        showDocs()
        ZoomDocsConfFragment.showWithArgs(activity, Bundle())
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ZoomDocsConfFragment })
        // show() makes none either
        ZoomDocsConfFragment.show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ZoomDocsConfFragment })
    }
}
