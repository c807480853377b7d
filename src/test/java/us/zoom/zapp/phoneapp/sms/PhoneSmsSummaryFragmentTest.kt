/*
 * Robolectric tests for PhoneSmsSummaryFragment, shown with showSummary and a bundle holding a
 * title, a group flag and a ZmPhoneAppModel.Data context. Each test finds the fragment under the
 * tag that ZappInternalHelper gives for OPEN_PHONE_APP_SMS_SUMMARY. It reaches the app's web page
 * through the fragment's private ui and viewManager fields. It then checks the engine's open
 * request, the title, the progress view, and which events remove the fragment: the closeModal app
 * event, a window close, or a main-frame load error. A second show while one summary is up is also
 * covered.
 */
package us.zoom.zapp.phoneapp.sms

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.module.data.model.ZmPhoneAppModel
import us.zoom.module.data.types.ZmZappMsgType
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.internal.ZappInternalHelper
import us.zoom.zapp.internal.jni.phoneapp.ZappPhoneAppNativeCall
import us.zoom.zapp.view.ZappViewManager

@RunWith(RobolectricTestRunner::class)
class PhoneSmsSummaryFragmentTest {

    /**
     * open() finds the fragment under this tag, and the cast there fails if showSummary adds it
     * under a different one.
     */
    private val tag = ZappInternalHelper.getMainZappFragmentClass(ZmZappMsgType.OPEN_PHONE_APP_SMS_SUMMARY)
    private val engine get() = ZappImplProvider.forInstance(ZappAppInst.PT_INST).commonZapp!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity(): FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup().get()

    private fun args(sessionId: String) = Bundle().apply {
        putString("title", "SMS summary")
        putBoolean("isGroup", true)
        // Stored with putSerializable, so ZmPhoneAppModel.Data must be Serializable.
        putSerializable(
            "context_data",
            ZmPhoneAppModel.Data(
                appId = "app-1",
                actionId = "summarize",
                sessionId = sessionId,
                smsExtensionJson = "{\"numbers\":[\"+15550100\",\"+15550101\"]}",
                url = " apps.example.com/sms-summary ",
                isGroup = true,
                appFeature = 2,
                iconPath = null,
            ),
        )
    }

    private fun open(activity: FragmentActivity, sessionId: String): PhoneSmsSummaryFragment {
        PhoneSmsSummaryFragment.showSummary(activity.supportFragmentManager, args(sessionId))
        idle()
        // showSummary is followed by an idle, so the transaction and the fragment's start work
        // have run before the lookup.
        return activity.supportFragmentManager.findFragmentByTag(tag) as PhoneSmsSummaryFragment
    }

    private fun webPage(fragment: PhoneSmsSummaryFragment): ZappViewManager.WebPage {
        // Reflection reads the private ui field, then the viewManager field declared on
        // ZappBaseUI.
        val field = PhoneSmsSummaryFragment::class.java.getDeclaredField("ui").apply { isAccessible = true }
        val ui = field.get(fragment)
        val manager = us.zoom.zapp.view.ZappBaseUI::class.java.getDeclaredField("viewManager")
            .apply { isAccessible = true }.get(ui) as ZappViewManager
        // !! fails the test if no page for app-1 exists, as for a session that opens nothing.
        return manager.findWebPage("app-1")!!
    }

    @Test
    fun theSummaryOpensTheAppPageForTheSessionAndHidesItsProgressWhenLoaded() {
        val activity = activity()
        val fragment = open(activity, "sms-session-7")

        // the engine was asked to open the app for the session's numbers, as a group summary
        val param = engine.lastOpenAppParam!!
        assertEquals("app-1", param.appId)
        // runningEnv and the extra-parameter map are pinned to exact values; appFeature = 2
        // appears as the string "2".
        assertEquals(33, param.runningEnv)
        assertEquals("https://apps.example.com/sms-summary", param.targetUrl)
        assertEquals(
            mapOf(
                5 to "summarize",
                1 to "shortcutInCompose",
                2 to "sms-session-7",
                13 to "{\"numbers\":[\"+15550100\",\"+15550101\"]}",
                11 to "2",
            ),
            param.exTraParasMap,
        )
        // the app's page loads in the sheet, under its title, with the progress shown until it finishes
        val root = fragment.requireView()
        assertEquals("SMS summary", root.findViewById<AppCompatTextView>(R.id.tvSummaryTitle).text.toString())
        val webView = webPage(fragment).webView
        assertEquals("https://apps.example.com/sms-summary", shadowOf(webView).lastLoadedUrl)
        val progress = root.findViewById<View>(R.id.zm_zapp_store_progress)
        // The progress view stays visible after the load starts, until onPageFinished hides it.
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://apps.example.com/sms-summary")
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun theAppsCloseModalEventClosesTheSummaryAndOtherEventsDoNot() {
        val activity = activity()
        open(activity, "sms-session-8")

        // Events reach the fragment through the native-call singleton; an event other than
        // closeModal leaves the summary in place.
        ZappPhoneAppNativeCall.getInstance().onAppEvent("refresh")
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))

        ZappPhoneAppNativeCall.getInstance().onAppEvent("closeModal")
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun thePageClosingItsWindowClosesTheSummary() {
        val activity = activity()
        val fragment = open(activity, "sms-session-9")
        val webView = webPage(fragment).webView

        // webChromeClient!! requires the fragment to have set a chrome client; onCloseWindow
        // removes the summary.
        shadowOf(webView).webChromeClient!!.onCloseWindow(webView)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun aFailedSubresourceKeepsTheSummaryAndAFailedPageClosesIt() {
        val activity = activity()
        val fragment = open(activity, "sms-session-12")
        val webView = webPage(fragment).webView
        val error = object : WebResourceError() {
            override fun getErrorCode(): Int = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }

        // An error on a sub-resource keeps the summary, while the same error on the main frame
        // removes it.
        shadowOf(webView).webViewClient.onReceivedError(webView, request(mainFrame = false), error)
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))

        shadowOf(webView).webViewClient.onReceivedError(webView, request(mainFrame = true), error)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }

    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://apps.example.com/sms-summary")
        override fun isForMainFrame(): Boolean = mainFrame
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aSessionWithoutItsIdAsksTheEngineForNothingAndKeepsTheProgressShown() {
        val activity = activity()
        val before = engine.lastOpenAppParam
        // An empty session id: the engine's last request stays the same object, and the progress
        // view stays visible.
        val fragment = open(activity, "")

        assertSame(before, engine.lastOpenAppParam)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.zm_zapp_store_progress).visibility)
    }

    @Test
    fun aSecondShowWhileTheSummaryIsUpAddsNoSecondSheet() {
        val activity = activity()
        val first = open(activity, "sms-session-10")
        // A second show with another session leaves the first instance in place, and only one
        // summary fragment exists.
        PhoneSmsSummaryFragment.showSummary(activity.supportFragmentManager, args("sms-session-11"))
        idle()
        assertSame(first, activity.supportFragmentManager.findFragmentByTag(tag))
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is PhoneSmsSummaryFragment })
    }
}
