/*
 * Drives IMSmartSummaryUI inside a bottom sheet fragment. The tests check how the summary launches
 * the chat app, loads and reloads its page, reacts to app events and page errors, and moves in
 * answer to pulls and accessibility actions. Each test opens a fresh activity, shows a
 * SummarySheet under one tag, and idles the main looper so posted work has finished before any
 * check. Results are read from the engine's lastOpenAppParam, the web view in container_webview
 * and the fragment manager. The smart summary service registration is removed after each test so
 * one test's service does not reach the next.
 */
package us.zoom.zapp.chatapp.smartsummary

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.bridge.ServiceBridge
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.module.api.chat.ISmartSummaryService
import us.zoom.module.data.model.ZmChatAppModel
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.richtext.spans.CenteredImageSpan
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappActionData
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall

@RunWith(RobolectricTestRunner::class)
class IMSmartSummaryUITest {

    /** A chat summary sheet handing its view to the UI, as PhoneSmsSummaryFragment does for its UI. */
    class SummarySheet : ZMBaseBottomSheetFragment() {
        private val ui = IMSmartSummaryUI(this, ZappAppInst.PT_INST)

        override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View =
            ui.onCreateView(inflater, container, null)

        /**
         * The UI gets its view from onGetContentView first, then the sheet's behavior here once
         * the view exists, and onDestroyView when the view goes.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            ui.setBottomSheetBehavior(behavior)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            ui.onDestroyView()
        }
    }

    private val tag = "chat-summary"
    private val pageUrl = "https://apps.example.com/chat-summary"
    /**
     * Looked up on each use; the !! fails the test at once if the instance has no common engine.
     */
    private val engine get() = ZappImplProvider.forInstance(ZappAppInst.PT_INST).commonZapp!!

    @After
    fun tearDown() {
        ServiceBridge.getInstance().unregister(ISmartSummaryService::class.java)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Defaults to a title, draft input text, no target url, and launch data with app id app-7,
     * session chat-session-3 and a url padded with spaces. A null targetUrl is stored as null.
     */
    private fun args(targetUrl: String? = null, data: ZmChatAppModel.Data? = null) = Bundle().apply {
        putString("title", "Chat summary")
        putString("inputText", "draft reply")
        putString("targetUrl", targetUrl)
        putSerializable("data", data ?: ZmChatAppModel.Data("app-7", "chat-session-3", " apps.example.com/chat-summary "))
    }

    private fun open(args: Bundle = args()): Pair<FragmentActivity, SummarySheet> {
        // The theme is set before setup, so the activity and the sheet's layouts inflate in a
        // Material theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        val sheet = SummarySheet().apply { arguments = args }
        // showNow commits at once under tag, so findFragmentByTag(tag) finds the sheet until it is
        // dismissed.
        sheet.showNow(activity.supportFragmentManager, tag)
        idle()
        return activity to sheet
    }

    /**
     * The UI places its web view as the first child of container_webview; the cast fails the test
     * if anything else is there.
     */
    private fun webView(sheet: SummarySheet): ZmSafeWebView =
        sheet.requireView().findViewById<ViewGroup>(R.id.container_webview).getChildAt(0) as ZmSafeWebView

    @Test
    fun theSummaryLaunchesTheChatsAppAndShowsItsPageUnderItsTitleWithProgressWhileItLoads() {
        val (_, sheet) = open()

        val param = engine.lastOpenAppParam!!
        assertEquals("app-7", param.appId)
        assertEquals(pageUrl, param.targetUrl)
        // The chat session id travels in the extra parameters map under key 2.
        assertEquals(mapOf(2 to "chat-session-3"), param.exTraParasMap)
        val root = sheet.requireView()
        assertEquals("Chat summary", root.findViewById<AppCompatTextView>(R.id.tvSummaryTitle).text.toString())
        val webView = webView(sheet)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)

        val progress = root.findViewById<View>(R.id.zm_zapp_progress_bar)
        // Finishing a load hides the progress bar, and a new start shows it again.
        shadowOf(webView).webViewClient.onPageFinished(webView, pageUrl)
        assertEquals(View.GONE, progress.visibility)
        shadowOf(webView).webViewClient.onPageStarted(webView, pageUrl, null)
        assertEquals(View.VISIBLE, progress.visibility)
    }

    @Test
    fun aFreeTrialAppsTitleEndsInTheTrialBadge() {
        val (activity, sheet) = open(args().apply { putInt("webViewTitleIconType", 1) })
        val title = sheet.requireView().findViewById<AppCompatTextView>(R.id.tvSummaryTitle)
        val text = title.text as Spanned
        // A title icon type of 1 adds exactly one image span, the trial badge.
        val badge = text.getSpans(0, text.length, CenteredImageSpan::class.java).single()
        // The badge covers the last of two spaces appended after the title, index 13 for Chat
        // summary, since that text with both spaces is 14 characters long.
        assertEquals("Chat summary  ".length - 1, text.getSpanStart(badge))
        // The content description reads the title followed by the free trial label, in place of
        // the badge image.
        assertEquals("Chat summary ${activity.getString(R.string.zm_free_trial_560850)}", title.contentDescription)
    }

    @Test
    fun aTargetUrlOpensTheAppThereAndWithoutLaunchDataNothingIsAsked() {
        val (_, sheet) = open(args(targetUrl = "https://apps.example.com/chat-summary/recap"))
        // targetUrl takes precedence over the url from the launch data.
        assertEquals("https://apps.example.com/chat-summary/recap", shadowOf(webView(sheet)).lastLoadedUrl)

        val before = engine.lastOpenAppParam
        // Without data the app is not launched again: the last param stays the very same object
        // and no web view is added.
        val (_, bare) = open(args().apply { remove("data") })
        assertSame(before, engine.lastOpenAppParam)
        assertEquals(0, bare.requireView().findViewById<ViewGroup>(R.id.container_webview).childCount)
    }

    @Test
    fun theAppsCloseModalEventClosesTheSummaryAndOtherEventsDoNot() {
        val (activity, _) = open()

        // refresh is not a closing event, so the sheet stays.
        ZappChatAppNativeCall.getInstance().onAppEvent("refresh")
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(tag) is SummarySheet)

        // closeModal dismisses the sheet; idling lets the dismissal run.
        ZappChatAppNativeCall.getInstance().onAppEvent("closeModal")
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun anAppActionReloadsThatAppsPageAndActionNoneOrAnotherAppDoNothing() {
        val (_, sheet) = open()
        val webView = webView(sheet)
        val started = mutableListOf<String>()
        webView.builderParams.addListener(object : WebPageListener {
            override fun onPageStart(view: WebView, pageUrl: String, favicon: Bitmap?) {
                started += pageUrl
            }
        })
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()

        // Action 0 for this app and action 1 for another app both leave the page alone.
        ZappChatAppNativeCall.getInstance().onAppAction(ZappActionData("app-7", 0))
        ZappChatAppNativeCall.getInstance().onAppAction(ZappActionData("other-app", 1))
        idle()
        assertEquals(emptyList<String>(), started)

        // Action 1 for the summary's own app reloads pageUrl exactly once.
        ZappChatAppNativeCall.getInstance().onAppAction(ZappActionData("app-7", 1))
        idle()
        assertEquals(listOf(pageUrl), started)
    }

    @Test
    fun thePageClosingItsWindowOrFailingToLoadClosesTheSummary() {
        val (activity, sheet) = open()
        val webView = webView(sheet)
        // The page closing its window dismisses the sheet.
        shadowOf(webView).webChromeClient!!.onCloseWindow(webView)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))

        val (failed, failedSheet) = open()
        val failedView = webView(failedSheet)
        // A main frame load error dismisses the sheet and shows the generic unknown error toast.
        shadowOf(failedView).webViewClient.onReceivedError(failedView, mainFrameRequest, object : WebResourceError() {
            override fun getErrorCode(): Int = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        })
        idle()
        assertNull(failed.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(failed.getString(R.string.zm_alert_unknown_error), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A main frame GET for pageUrl with no gesture, redirect or headers. It is declared below its
     * use but is initialised with the instance, before any test method runs.
     */
    private val mainFrameRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(pageUrl)
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun pullingThePageMovesTheSheetOneStepAtATime() {
        val (_, sheet) = open()
        val webView = webView(sheet)
        val behavior = sheet.behavior!!

        // Starts expanded so the first downward pull has a step to move.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        idle()
        // A 100 pixel downward pull collapses the expanded sheet by one step, and the same pull
        // upward expands it again.
        pull(webView, 100f)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        pull(webView, -100f)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // a pull shorter than the threshold moves nothing
        pull(webView, 5f)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
    }

    /**
     * Sends down, move and up at x 10 straight to the web view's onTouchEvent, 10 ms apart, moving
     * from y 300 by dy. It then idles so any state change the sheet posts has landed before the
     * check.
     */
    private fun pull(webView: ZmSafeWebView, dy: Float) {
        val t = SystemClock.uptimeMillis()
        webView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        webView.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, 300f + dy, 0))
        webView.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10f, 300f + dy, 0))
        idle()
    }

    @Test
    fun thePullBarsFullScreenActionExpandsTheSheetAndItsHideActionClosesIt() {
        val (activity, sheet) = open()
        val pullBar = sheet.requireView().findViewById<View>(R.id.pull_bar_container)
        fun perform(label: String) {
            val info = AccessibilityNodeInfoCompat.obtain()
            ViewCompat.onInitializeAccessibilityNodeInfo(pullBar, info)
            // Picks the custom action whose label equals the formatted string, and throws if none
            // matches.
            ViewCompat.performAccessibilityAction(pullBar, info.actionList.first { it.label == label }.id, null)
            idle()
        }

        perform(activity.getString(R.string.zm_ax_smart_summary_make_fullscreen_580495, "Chat summary"))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.behavior!!.state)
        // The labels are formatted with the sheet title; make fullscreen expands the sheet, and
        // hide dismisses it.
        perform(activity.getString(R.string.zm_ax_smart_summary_hide_580495, "Chat summary"))
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun theSmartSummaryServiceHasTheSheetWhileItIsShown() {
        val service = object : ISmartSummaryService {
            var fragment: Fragment? = null
            // Keeps the fragment the UI binds and clears it on unbind, so the test can see both
            // moments.
            override fun bindAppFragment(fragment: Fragment) {
                this.fragment = fragment
            }

            override fun unBindAppFragment() {
                fragment = null
            }
        }
        ServiceBridge.getInstance().register(ISmartSummaryService::class.java, service)

        val (_, sheet) = open()
        assertSame(sheet, service.fragment)
        // dismissNow destroys the view at once, and with it calls ui.onDestroyView; by then the
        // service is expected to be unbound.
        sheet.dismissNow()
        assertNull(service.fragment)
    }
}
