/*
 * Hosts ZoomDocsPtUI inside a test fragment whose view is the one the UI inflates, then checks
 * visibility and button behavior. At start only the close arrow is visible among the checked
 * views, and clicking it finishes the activity. showErrorPage shows the error page and its title,
 * and the refresh button calls the reload callback once and hides both.
 */
package us.zoom.docs.ui.pt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZoomDocsPtUITest {

    /** A page whose view is the docs page's client view. */
    class DocsPage : Fragment() {
        /**
         * Set only in onCreateView, so reading it before the view exists throws.
         */
        lateinit var ui: ZoomDocsPtUI

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            ui = ZoomDocsPtUI(this)
            return ui.onCreateView(inflater, container, savedInstanceState)
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(): DocsPage {
        val page = DocsPage()
        // commitNow creates the view before returning, so ui is ready when open() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun visibilityOf(page: Fragment, id: Int) = page.requireView().findViewById<View>(id).visibility

    @Test
    fun thePageStartsWithOnlyItsCloseArrowWhichClosesTheScreen() {
        val page = open()
        assertEquals(View.VISIBLE, visibilityOf(page, R.id.zm_docs_btn_close_arrow))
        assertEquals(View.GONE, visibilityOf(page, R.id.zm_docs_title_bar))
        assertEquals(View.GONE, visibilityOf(page, R.id.zm_docs_error_title))

        page.requireView().findViewById<View>(R.id.zm_docs_btn_close_arrow).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anErrorShowsTheErrorPageWithItsTitleAndRetryingHidesBoth() {
        val page = open()
        var reloads = 0
        // The error code is passed as given; the callback counts reload requests.
        page.ui.showErrorPage(ZmHybridProtos.ShowErrorPageParam.newBuilder().setErrorCode(-2).build()) { reloads++ }
        assertEquals(View.VISIBLE, visibilityOf(page, R.id.zoomdocs_web_error))
        assertEquals(View.VISIBLE, visibilityOf(page, R.id.zm_docs_error_title))

        page.requireView().findViewById<Button>(R.id.zm_unite_btn_refresh).performClick()
        assertEquals(1, reloads)
        assertEquals(View.GONE, visibilityOf(page, R.id.zoomdocs_web_error))
        assertEquals(View.GONE, visibilityOf(page, R.id.zm_docs_error_title))
    }
}
