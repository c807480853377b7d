/*
 * Robolectric tests for ZmClinicalNotesFragment hosted in a ZMActivity. The page is obtained
 * either from IZClinicalNoteService as the main tab or built with the service's route bundle.
 * `openPage` commits the fragment, forces its lazy load and idles the main looper, so its
 * ZmSafeWebView and app open exist before any assertion. The tests watch ZappAppManager's open
 * count, last request and result sink, the value the web view's JS interface reports, and
 * JavaScript sent to the page. They also check the path interceptor the page's service registers.
 */
package us.zoom.clinical.notes.ui

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.apps.framework.internal.ZappAppManager
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.clinical.notes.ZmClinicalNoteServiceImpl
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.jsbridge.JsInterfaceFactory
import us.zoom.module.api.clinicalnotes.IZClinicalNoteService
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.unite.viewmodel.UniteViewModel
import us.zoom.videomeetings.R
import us.zoom.zapp.protos.ZappProtos

/** The clinical notes page, made by its service as the main tab or the route makes it. */
@RunWith(RobolectricTestRunner::class)
class ZmClinicalNotesFragmentTest {

    /**
     * Looked up on every access; `!!` fails the test if the service is not registered.
     */
    private val service: IZClinicalNoteService
        get() = ServiceBridge.getInstance().getService(IZClinicalNoteService::class.java)!!

    /**
     * JUnit makes a new test instance per test, so each test gets its own host activity.
     */
    private val host = Robolectric.buildActivity(ZMActivity::class.java).setup()

    /** Hosts the page and lets it load, as the navigation bar does when its tab is picked. */
    private fun openPage(page: ZmClinicalNotesFragment): ZmClinicalNotesFragment {
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Lazy loading is on and not deferred, so the page loads during this call rather than
        // waiting.
        page.lazyLoadHelper.setLazyLoad(true)
        page.lazyLoadHelper.setLoadDeferred(false)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Depth-first search that returns the first ZmSafeWebView in child order, or null.
     */
    private fun webViewOf(view: View): ZmSafeWebView? {
        if (view is ZmSafeWebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                webViewOf(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun fromFirstPage(webView: ZmSafeWebView): String {
        // Reads "isFromFirstPage" through the JS interface registered under JS_INTERFACE_NAME:
        // "true" for the main-tab page and "false" for the routed one.
        val jsInterface = shadowOf(webView).getJavascriptInterface(ZmSafeWebView.JS_INTERFACE_NAME)
        return (jsInterface as JsInterfaceFactory.JsInterface).getValue("isFromFirstPage")
    }

    @Test
    fun theMainTabPageOpensTheNotesAppInItsWebView() {
        val opened = ZappAppManager.getInstance().openCount
        val page = openPage(service.getClinicalNotesFragment() as ZmClinicalNotesFragment)

        val webView = webViewOf(page.requireView())
        assertNotNull(webView)
        assertEquals("true", fromFirstPage(webView!!))
        // Opening the page opens the app exactly once, with the "list" action.
        assertEquals(opened + 1, ZappAppManager.getInstance().openCount)
        assertEquals("list", ZappAppManager.getInstance().lastOpenRequest!!.action)
        // The tab keeps the screen's orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, host.get().requestedOrientation)
    }

    @Test
    fun aFailedOpenShowsTheErrorPageWhoseRetryOpensTheAppAgain() {
        val page = openPage(service.getClinicalNotesFragment() as ZmClinicalNotesFragment)
        // The result sink of that open, kept so results can be delivered to it by hand.
        val sink = ZappAppManager.getInstance().lastOpenSink!!
        val errorView = page.requireView().findViewById<View>(R.id.zm_unite_web_error)

        // A failed result makes the error view visible and puts the error code into its text as
        // shown.
        sink.onOpenAppResult(ZappProtos.OpenAppResult.newBuilder().setBSuccess(false).setErrorCode(-6).build())
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals("Unknown error (-6)", errorView.findViewById<TextView>(R.id.zm_unite_tv_error_code).text.toString())

        val opened = ZappAppManager.getInstance().openCount
        // Retry opens the app once more and hides the error view.
        errorView.findViewById<Button>(R.id.zm_unite_btn_refresh).performClick()
        assertEquals(opened + 1, ZappAppManager.getInstance().openCount)
        assertEquals(View.GONE, errorView.visibility)

        // After the retry, a failure followed by a success must end with the error view hidden.
        sink.onOpenAppResult(ZappProtos.OpenAppResult.newBuilder().setBSuccess(false).setErrorCode(-6).build())
        sink.onOpenAppResult(ZappProtos.OpenAppResult.newBuilder().setBSuccess(true).build())
        assertEquals(View.GONE, errorView.visibility)
    }

    @Test
    fun noteStatusPushesReachThePageOnlyWhileItsViewIsUp() {
        val page = openPage(service.getClinicalNotesFragment() as ZmClinicalNotesFragment)
        val webView = webViewOf(page.requireView())!!
        val viewModel = ViewModelProvider(page).get(UniteViewModel::class.java)
        // The same registered service, cast to its implementation so the test can push note events
        // into it.
        val pushes = ServiceBridge.getInstance().getService(IZClinicalNoteService::class.java) as ZmClinicalNoteServiceImpl

        pushes.onPushNotifyClinicalNoteEvent("visit-12", 2)
        val js = shadowOf(webView).lastEvaluatedJavascript
        // The push reaches the web view as JavaScript naming noteStatus, the note id and its
        // fileStatus.
        assertTrue(js, js.contains("noteStatus") && js.contains("visit-12") && js.contains("\"fileStatus\":2"))

        // Shown again, the page tells its web page it resumed.
        host.pause().resume()
        assertTrue(viewModel.getJsMessage().value!!.contains("pageResume"))

        // Once the page is removed, a later push must not reach its view model's JS message.
        host.get().supportFragmentManager.beginTransaction().remove(page).commitNow()
        pushes.onPushNotifyClinicalNoteEvent("visit-13", 3)
        assertFalse(viewModel.getJsMessage().value!!.contains("visit-13"))
    }

    @Test
    fun theRoutedPageIsStandaloneAndLockedToPortrait() {
        val page = ZmClinicalNotesFragment()
        // The route bundle marks the page as not the first page and locks the activity to
        // portrait.
        page.arguments = service.getUiRouteBundle(null, false)
        openPage(page)

        assertEquals("false", fromFirstPage(webViewOf(page.requireView())!!))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.get().requestedOrientation)
    }

    @Test
    fun onlyTheClinicalNotesPathIsRedirectedToThePage() {
        val interceptors = HashMap<String, PathReplaceInterceptor>()
        // Registration fills the map keyed by page path; only the clinical notes path gets an
        // interceptor.
        ZmClinicalNotesFragment.ZmClinicalNotesService().registerPathReplaceInterceptor(interceptors)
        val interceptor = interceptors[ExportablePageEnum.CLINICAL_NOTES.uiVal]!!

        assertTrue(interceptor.watch(ExportablePageEnum.CLINICAL_NOTES.uiVal))
        assertFalse(interceptor.watch("/clinicalnotes/other"))
        // The replacement ignores its input and always gives the page's fixed route.
        assertEquals("/clinicalnotes/fragment/clinicalNotesMain", interceptor.replace("anything"))
    }
}
