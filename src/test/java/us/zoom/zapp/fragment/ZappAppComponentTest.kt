/*
 * Robolectric component tests for ZappAppFragment, run against the PT_INST instance's engine,
 * external view model and shared action sheet. Each test hosts a new fragment in a fresh
 * ZMActivity, with start arguments that carry an app id and a home URL. It then drives the
 * fragment through its view models (title bar actions, callback flows, context answers) or through
 * its web view's client. The checks cover the engine's last open request, the web views in the
 * container, the sheet's items, and whether the fragment was removed. The engine, external model
 * and sheet are per-instance objects that outlive a test, so tearDown resets the pending context
 * and the sheet items, and destroys every activity opened.
 */
package us.zoom.zapp.fragment

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.customview.actionsheet.action.ZappAppMenuAction
import us.zoom.zapp.customview.actionsheet.action.ZappCommonAction
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel
import us.zoom.zapp.customview.titlebar.action.ZappTitleBarAction
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappOpenAppResult
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageInfo
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.viewmodel.ZappCallBackViewModel
import us.zoom.zapp.viewmodel.ZappExternalViewModel
import us.zoom.zapp.viewmodel.ZappTitleBarViewModel
import us.zoom.zapp.viewmodel.ZappViewModel

@RunWith(RobolectricTestRunner::class)
class ZappAppComponentTest {

    /**
     * These getters look the objects up again on each access; !! makes a test fail at once if the
     * instance has no commonZapp.
     */
    private val engine get() = ZappImplProvider.forInstance(ZappAppInst.PT_INST).commonZapp!!
    private val external get() = ZappExternalViewModel.getInstance(ZappAppInst.PT_INST)
    private val sheet get() = ZappActionSheetViewModel.getActionSheetInstance(ZappAppInst.PT_INST)

    /**
     * Every controller from open() is kept here, so tearDown can destroy all of them, even when a
     * test opens more than one page.
     */
    private val activities = mutableListOf<ActivityController<ZMActivity>>()

    @After
    fun tearDown() {
        activities.forEach { it.destroy() }
        // A leftover pending context would replace the app of the next test's fragment, as
        // aPendingContextIsShownOnceInPlaceOfTheApp shows.
        external.pendingZappContext = null
        sheet.setItems(emptyList())
    }

    /**
     * Runs the tasks posted to the main looper, such as flow collection and fragment transactions,
     * before the test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(appId: String?, homeUrl: String? = null): ZappAppFragment {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).also {
            // The theme is set before setup() creates and inflates the views, so Material widgets
            // in the layout find the attributes they need.
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            activities += it
        }.setup().get()
        val fragment = ZappAppFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ZappStartArguments.ARGS_KEY, ZappStartArguments(startPageInfo = ZappStartPageInfo(appId = appId, homeUrl = homeUrl)))
            }
        }
        // commitNow adds the fragment synchronously under tag "zapp"; the idle that follows lets
        // work started in its lifecycle finish.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "zapp").commitNow()
        idle()
        return fragment
    }

    private fun pages(fragment: ZappAppFragment): List<ZmSafeWebView> {
        val container = fragment.requireView().findViewById<ViewGroup>(R.id.container_webview)
        // Each child of the container is cast to ZmSafeWebView; the tests expect one child per app
        // page opened.
        return (0 until container.childCount).map { container.getChildAt(it) as ZmSafeWebView }
    }

    private fun tap(fragment: ZappAppFragment, action: ZappTitleBarAction) {
        // ViewModelProvider(fragment) returns the same fragment-scoped instance the fragment uses,
        // so the action reaches its handling code.
        ViewModelProvider(fragment)[ZappTitleBarViewModel::class.java].onAction(action)
        idle()
    }

    private fun closed(fragment: ZappAppFragment) = !fragment.isAdded

    @Test
    fun openingAnAppAsksTheEngineAndLoadsItsHomePage() {
        val fragment = open("app-1", "apps.example.com/home")

        assertEquals("app-1", engine.lastOpenAppParam!!.appId)
        assertEquals("https://apps.example.com/home", engine.lastOpenAppParam!!.targetUrl)
        val webView = pages(fragment).single()
        assertEquals("https://apps.example.com/home", shadowOf(webView).lastLoadedUrl)
        // the loading bar shows while the page loads and hides when it finishes
        val loading = fragment.requireView().findViewById<View>(R.id.zm_zapp_progress_bar)
        // The client callbacks are called directly, since no real page load happens under
        // Robolectric.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://apps.example.com/home", null)
        assertEquals(View.VISIBLE, loading.visibility)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://apps.example.com/home")
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun withoutAnAppIdNothingIsOpened() {
        // The engine is shared across tests, so the last request is captured first and compared
        // unchanged afterwards.
        val before = engine.lastOpenAppParam
        val fragment = open(null)

        assertEquals(before, engine.lastOpenAppParam)
        assertTrue(pages(fragment).isEmpty())
    }

    @Test
    fun aPendingContextIsShownOnceInPlaceOfTheApp() {
        // A pending context wins over the fragment's own arguments and is cleared once used, so it
        // is shown only once.
        external.pendingZappContext = ZappProtos.ZappContext.newBuilder()
            .setAppId("app-p").setHomeUrl("https://apps.example.com/pending").build()
        val fragment = open("app-1", "https://apps.example.com/home")

        assertEquals("https://apps.example.com/pending", shadowOf(pages(fragment).single()).lastLoadedUrl)
        assertNull(external.pendingZappContext)
    }

    @Test
    fun aContextWithoutHomePageLoadsNothing() {
        // app-2 is opened without a home URL, and no web view is added.
        assertTrue(pages(open("app-2")).isEmpty())
    }

    @Test
    fun onlyWebAddressesMayLoadInAPage() {
        val webView = pages(open("app-1", "https://apps.example.com/home")).single()
        val client = shadowOf(webView).webViewClient

        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://apps.example.com/next")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://scan#Intent;end")))
    }

    @Test
    fun theEnginesRequestsOpenAndExitApps() {
        val fragment = open("app-1", "https://apps.example.com/home")
        val callBack = ViewModelProvider(fragment)[ZappCallBackViewModel::class.java]

        // an unknown request does nothing; an open request asks the engine for the app and shows it
        callBack.openRequestFlow.tryEmit(ZappOpenAppResult("app-2", 7))
        idle()
        assertEquals("app-1", engine.lastOpenAppParam!!.appId)
        callBack.openRequestFlow.tryEmit(ZappOpenAppResult("app-2", 2))
        idle()
        assertEquals("app-2", engine.lastOpenAppParam!!.appId)
        assertEquals("app-2", shownApp(fragment))

        // exit closes the app shown, and the one opened before is shown again
        callBack.openRequestFlow.tryEmit(ZappOpenAppResult("app-2", 3))
        idle()
        assertEquals("app-1", shownApp(fragment))
    }

    /**
     * Opens the More menu as a side effect, and reads which app is shown from the Refresh action,
     * which is the sheet's first item.
     */
    private fun shownApp(fragment: ZappAppFragment): String {
        tap(fragment, ZappTitleBarAction.More)
        return (sheet.items().first().action as ZappCommonAction.Refresh).appInfo.appId
    }

    @Test
    fun theMoreMenuListsTheAppsActionsAndRefreshReloadsIt() {
        val fragment = open("app-1", "https://apps.example.com/home")
        tap(fragment, ZappTitleBarAction.More)

        assertNotNull(fragment.childFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet"))
        val context = fragment.requireContext()
        assertEquals(
            listOf("Refresh", "Copy link", "Share", "Start a meeting", "Close"),
            sheet.items().map { it.text(context) },
        )
        sheet.onAction(sheet.items().first().action)
        idle()
        // reloadInvocations counts reload() calls on the single page, so Refresh reloads the page
        // rather than loading a new URL.
        assertEquals(1, shadowOf(pages(fragment).single()).reloadInvocations)
    }

    @Test
    fun theOpenedAppsListNamesThePagesAppsAndAPickBringsOneToTheFront() {
        val fragment = open("app-1", "https://apps.example.com/home")
        // The app-info flow pairs an app id with a display name; app-2 never gets one, so its
        // label below is empty.
        ViewModelProvider(fragment)[ZappCallBackViewModel::class.java].appInfoFlow.tryEmit("app-1" to "Whiteboard")
        // A second context adds a second web view, which becomes the container's last child, the
        // one on top.
        ViewModelProvider(fragment)[ZappViewModel::class.java].onGetZappContext(
            ZappProtos.ZappContext.newBuilder().setAppId("app-2").setHomeUrl("https://apps.example.com/two").build(),
        )
        idle()
        val (first, second) = pages(fragment)
        assertEquals(second, pages(fragment).last())
        tap(fragment, ZappTitleBarAction.OpenedApps)

        // The opened-apps list follows page order: app-1 with its name first, then app-2 with an
        // empty label.
        assertEquals(listOf("Whiteboard", ""), sheet.items().map { it.text(fragment.requireContext()) })
        sheet.onAction(sheet.items().first().action)
        idle()
        // Picking app-1 moves its existing web view to the end, without reloading it.
        assertEquals(first, pages(fragment).last())
        assertEquals(0, shadowOf(first).reloadInvocations)
    }

    @Test
    fun copyLinkPutsTheHomePageOnTheClipboardWithAToast() {
        val fragment = open("app-1", "https://apps.example.com/home")
        tap(fragment, ZappTitleBarAction.More)

        // Copy link is picked by its action type, not by its position in the sheet.
        sheet.onAction(sheet.items().first { it.action is ZappAppMenuAction.CopyLink }.action)
        idle()
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://apps.example.com/home", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closeAndBackCloseThePage() {
        val first = open("app-1", "https://apps.example.com/home")
        tap(first, ZappTitleBarAction.Close)
        assertTrue(closed(first))

        val second = open("app-1", "https://apps.example.com/home")
        // Back with only one page closes the fragment, just as Close does.
        tap(second, ZappTitleBarAction.Back)
        assertTrue(closed(second))
    }

    @Test
    fun theMenusCloseClosesTheAppAndOnlyThePageThatAsked() {
        val other = open("app-2", "https://apps.example.com/two")
        val fragment = open("app-1", "https://apps.example.com/home")
        tap(fragment, ZappTitleBarAction.More)

        // The sheet view model is shared by both fragments, yet the sheet appears only under the
        // fragment that asked for it.
        assertNull(other.childFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet"))
        // The last item is Close, so only the fragment that opened the menu is removed.
        sheet.onAction(sheet.items().last().action)
        idle()
        assertTrue(closed(fragment))
        assertFalse(closed(other))
    }

    /**
     * A stub main-frame GET request with a user gesture; only the URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = true
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
