/*
 * Checks that both diagnostics fragments wait to create their ZmSafeWebView until lazy loading is
 * released, and that removing the fragment takes the web view out of its former root view. One
 * generic helper runs the same three-step check on each page.
 */
package com.belrozo.videobox.zdiagnostics

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.zdiagnostics.data.ZmDiagnosticsFragment
import com.belrozo.videobox.zdiagnostics.network.ZoomDiagnosticNetworkFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.uicommon.fragment.LazyLoadHelper

/** The diagnostics pages make their web view only when their lazy load runs. */
@RunWith(RobolectricTestRunner::class)
class ZmDiagnosticsPagesTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * A view that is itself a ZmSafeWebView is returned. A group's children are searched in order,
     * and anything else gives null.
     */
    private fun webViewIn(view: View): ZmSafeWebView? = view as? ZmSafeWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /**
     * The type bound accepts any Fragment that also exposes a lazy-load helper, so both page
     * classes fit this one helper.
     */
    private fun <T> opensItsWebViewOnLazyLoad(page: T) where T : Fragment, T : LazyLoadHelper.LazyLoadable {
        // Set before the add transaction, so the page starts out with its load deferred.
        page.lazyLoadHelper.setLazyLoad(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNull(webViewIn(page.requireView()))

        // Clearing the deferral triggers the load. The web view is expected right after, without
        // idling.
        page.lazyLoadHelper.setLoadDeferred(false)
        assertNotNull(webViewIn(page.requireView()))

        // leaving the page takes its web view with it
        val root = page.requireView() as ViewGroup
        // The root is captured first because requireView throws once the removed fragment has no
        // view. The search then runs on that detached root.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertNull(webViewIn(root))
    }

    @Test
    fun theDataPageMakesItsWebViewOnLazyLoad() {
        opensItsWebViewOnLazyLoad(ZmDiagnosticsFragment())
    }

    @Test
    fun theNetworkPageMakesItsWebViewOnLazyLoad() {
        opensItsWebViewOnLazyLoad(ZoomDiagnosticNetworkFragment())
    }
}
