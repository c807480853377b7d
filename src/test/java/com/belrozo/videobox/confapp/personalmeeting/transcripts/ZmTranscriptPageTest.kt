package com.belrozo.videobox.confapp.personalmeeting.transcripts

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmTranscriptPageTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(rawUrl: String?): ZmTranscriptPage {
        val page = ZmTranscriptPage().apply { arguments = bundleOf("rawUrl" to rawUrl) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "transcripts").commitNow()
        ShadowLooper.idleMainLooper()
        return page
    }

    private fun webViewIn(view: View): ZmSafeWebView? = view as? ZmSafeWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun thePageLoadsItsTranscriptsUrlWithTheSignInTokenAndShowsTheLoad() {
        val page = open("https://transcripts.example/list?from=meeting")
        val webView = webViewIn(page.requireView())!!
        // no account is signed in, so the zak parameter is empty
        assertEquals("https://transcripts.example/list?from=meeting&zak=", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        val progress = page.requireView().findViewById<View>(R.id.zm_unite_line_progress_bar)
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://transcripts.example/list", null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://transcripts.example/list")
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun withoutAUrlTheWebViewStaysEmptyAndClosingThePageDestroysIt() {
        val page = open(null)
        val webView = webViewIn(page.requireView())!!
        assertNull(shadowOf(webView).lastLoadedUrl)

        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertNull(webView.parent)
    }
}
