/*
 * Checks the terms screen, launched from an opener fragment as a SimpleActivity. Its pooled web
 * view loads UrlHelper.getTermsUrl() with JavaScript on and file access off, and the screen's back
 * button finishes the activity.
 */
package com.belrozo.videobox.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.util.UrlHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.hybrid.safeweb.core.PooledWebviewParent
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The terms screen opens full screen on the service's terms page, and its back button closes it. */
@RunWith(RobolectricTestRunner::class)
class TermsOfServiceFragmentTest {

    @Test
    fun showsTheTermsPageAndBackCloses() {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()

        TermsOfServiceFragment.show(opener)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        // The web view is taken from its PooledWebviewParent holder with getSafeWebview. The URL
        // and settings read below are therefore those of the view that did the loading.
        val webView = screen.findViewById<PooledWebviewParent>(R.id.webviewPage).getSafeWebview()
        assertEquals(UrlHelper.getTermsUrl(), shadowOf(webView).lastLoadedUrl)
        // JavaScript is expected on and file access off for the terms page.
        assertTrue(webView.settings.javaScriptEnabled)
        assertFalse(webView.settings.allowFileAccess)

        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }
}
