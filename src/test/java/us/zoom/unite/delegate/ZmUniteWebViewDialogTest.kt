/*
 * Opens ZmUniteWebViewDialog with showDialog for a registered web view id, with parameters that
 * ask for a title bar and a loading indicator. The test then finds the dialog by the tag
 * "ZmUniteWebViewDialog". It checks that the web view sits in the sheet's content frame and that
 * the line progress bar follows page start and finish through the web view's client. Finally, a
 * close event for the id removes the dialog. The channel and the web view are cleaned up at the
 * end.
 */
package us.zoom.unite.delegate

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.UnifyWebViewData.UnifyWebViewDialogParam
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmUniteWebViewDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Binding registers the view under the controller's id, which showDialog is given.
     */
    private fun registeredWebView(): Pair<String, UnifyWebView> {
        val controller = UnifyWebViewController()
        controller.setupApp(1, "docs")
        val webView = UnifyWebView(activity)
        webView.bindController(controller)
        return controller.getCurrentUrl() to webView
    }

    @Test
    fun thePageWebViewShowsInTheSheetWithItsLoadingAndACloseEventDismissesIt() {
        val (id, webView) = registeredWebView()
        ZmUniteWebViewDialog.showDialog(activity.supportFragmentManager, id,
            UnifyWebViewDialogParam(title = "Share", isShowTitleBar = true, isNeedShowLoading = true))
        // Lets the dialog's fragment transaction commit, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ZmUniteWebViewDialog") as ZmUniteWebViewDialog
        val sheetView = dialog.requireView()
        assertSame(sheetView.findViewById<View>(R.id.zm_unite_content_fl), webView.parent)

        val progress = sheetView.findViewById<View>(R.id.zm_unite_line_progress_bar)
        val inner = webView.requireWebView()
        // Starting a page shows the progress bar, and finishing it hides it (GONE).
        shadowOf(inner).webViewClient.onPageStarted(inner, "https://docs.example/share", null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(inner).webViewClient.onPageFinished(inner, "https://docs.example/share")
        assertEquals(View.GONE, progress.visibility)

        ZmUniteEventChannels.sendCloseEvent(id)
        ShadowLooper.idleMainLooper()
        // After the close event and an idle, the fragment is no longer registered under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ZmUniteWebViewDialog"))
        // Removes the channel and destroys the view, so later tests start without this id's state.
        ZmUniteEventChannels.removeChannel(id)
        webView.destroy()
    }
}
