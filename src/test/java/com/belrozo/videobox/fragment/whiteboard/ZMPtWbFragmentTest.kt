/*
 * Each test creates ZMPtWbFragment with lazy loading on and checks that no WebView exists once the
 * view is created. It then releases the deferred load and finds the WebView under
 * real_container_webview. The loaded URL is read from Robolectric's shadow of that web view.
 */
package com.belrozo.videobox.fragment.whiteboard

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

/** The whiteboard page opens its root URL in its web view when it loads. */
@RunWith(RobolectricTestRunner::class)
class ZMPtWbFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView among its descendants, or null.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    private fun load(page: ZMPtWbFragment): WebView {
        // Set before adding, so creating the view does not load the content yet.
        page.lazyLoadHelper.setLazyLoad(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNull(webViewIn(page.requireView()))
        // Releasing the deferral starts the load; idling runs any posted part of it.
        page.lazyLoadHelper.setLoadDeferred(false)
        shadowOf(Looper.getMainLooper()).idle()
        return webViewIn(page.requireView().findViewById(R.id.real_container_webview))!!
    }

    @Test
    fun loadingOpensTheRootUrlAndTheMoreMenuStaysHidden() {
        val page = ZMPtWbFragment().apply {
            arguments = Bundle().apply { putString(ZMPtWbFragment.ROOT_URL_KEY, "https://wb.example.test/board") }
        }
        val webView = load(page)
        assertEquals("https://wb.example.test/board", shadowOf(webView).lastLoadedUrl)

        // the page hosts its menus itself, and the more menu stays hidden
        assertSame(page, page.asMenuHost())
        assertFalse(page.shouldShowMoreMenu())
    }

    @Test
    fun aCreatedInstanceWithoutRootUrlLoadsNothing() {
        // createInstance fills the from-type argument but no root URL, so the web view ends with
        // nothing loaded.
        val page = ZMPtWbFragment.createInstance()
        assertEquals(3, page.requireArguments().getInt(ZMPtWbFragment.FROM_TYPE_KEY))
        val webView = load(page)
        assertNull(shadowOf(webView).lastLoadedUrl)
    }
}
