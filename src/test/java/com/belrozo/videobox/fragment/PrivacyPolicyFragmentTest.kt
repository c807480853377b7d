/*
 * Checks that the privacy statement page is launched from a fragment as a SimpleActivity naming
 * the page's class, and that the back action on its top bar finishes that activity. The single
 * test walks the whole path: host activity, opener fragment, recorded intent, the page built from
 * it, then the back callback.
 */
package com.belrozo.videobox.fragment

import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The privacy statement page: opened from a page, back on its top bar closes it. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {

    @Test
    fun thePageOpensAndBackOnItsTopBarClosesIt() {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val from = Fragment()
        // commitNow attaches the opener at once, so show() gets a fragment that is already inside
        // its host activity.
        host.supportFragmentManager.beginTransaction().add(from, "from").commitNow()

        PrivacyPolicyFragment.show(from)
        // Robolectric records the started intent instead of launching it, so the test builds the
        // page from that intent itself.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(PrivacyPolicyFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        val page = Robolectric.buildActivity(SimpleActivity::class.java, next).setup().get()

        // The back callback is read off the top bar and called directly, which tests the bar's
        // wiring rather than a tap. The !! fails the test if no listener was set.
        page.findViewById<ZMPrismDefaultTopBar>(R.id.topBar).getActionListener()!!.onBack()

        assertTrue(page.isFinishing)
    }
}
