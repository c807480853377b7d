/*
 * Checks the sign-up notice page as one SimpleActivity started from an opener fragment. The web
 * view loads a URL containing data-collection-notice, and the progress bar follows the web
 * clients' callbacks. The right-hand button starts SignupActivity, carrying the birth date that
 * was passed to show().
 */
package com.belrozo.videobox.fragment

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SignupActivity
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The sign-up notice page: it loads the notice, shows the load's progress and goes on to sign-up. */
@RunWith(RobolectricTestRunner::class)
class SignUpWebpageFragmentTest {

    @Test
    fun loadsTheNoticeShowsProgressAndAgreeGoesToSignUpWithTheBirthDate() {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()

        // The birth date string is carried through to the sign-up intent unchanged; 7 is passed as
        // given.
        SignUpWebpageFragment.show(opener, "19900102", 7)
        val page = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val web = page.findViewById<WebView>(R.id.webviewPage)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("data-collection-notice"))
        val progress = page.findViewById<ProgressBar>(R.id.webLoadingProgress)
        // The web clients are called directly through the shadow, so no page actually loads; the
        // URL "x" is arbitrary.
        shadowOf(web).webViewClient.onPageStarted(web, "x", null)
        assertEquals(View.VISIBLE, progress.visibility)
        // The bar takes the reported value, so 45 shows 45, while a report of 100 resets it to 0.
        shadowOf(web).webChromeClient.onProgressChanged(web, 45)
        assertEquals(45, progress.progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(0, progress.progress)
        // Finishing the load hides the bar that onPageStarted showed.
        shadowOf(web).webViewClient.onPageFinished(web, "x")
        assertEquals(View.GONE, progress.visibility)

        page.findViewById<View>(R.id.viewRight).performClick()
        val signUp = shadowOf(page).nextStartedActivity
        assertEquals(SignupActivity::class.java.name, signUp.component!!.className)
        assertEquals("19900102", signUp.getStringExtra(SignupActivity.ARG_BIRTH))
    }
}
