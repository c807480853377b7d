/*
 * Robolectric tests for ZappLauncherFragment. It asks the engine for the launcher context, shows
 * launcher and app pages, and reacts to engine callbacks and navigation. Tests open the fragment
 * with a LAUNCHER_PAGE start info by default. They feed it answers through
 * ZappWebViewModel.onOpenLauncherPage, ZappViewModel.onGetZappContext or the ZappCallBackViewModel
 * flows. Results are read back from the ZappViewManager held by the fragment's private component,
 * and from any ZappAppFragment added to the parent fragment manager. The engine's counters persist
 * across tests, so they are compared as deltas. ZappPageHelper's opened-pages list and the
 * external model's current context also persist, so tearDown clears them.
 */
package us.zoom.zapp.fragment

import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.customview.dialog.view.ZappDialog
import us.zoom.zapp.customview.titlebar.action.ZappTitleBarAction
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageInfo
import us.zoom.zapp.data.ZappStartPageType
import us.zoom.zapp.helper.ZappPageHelper
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappViewManager
import us.zoom.zapp.viewmodel.ZappCallBackViewModel
import us.zoom.zapp.viewmodel.ZappExternalViewModel
import us.zoom.zapp.viewmodel.ZappTitleBarViewModel
import us.zoom.zapp.viewmodel.ZappViewModel
import us.zoom.zapp.viewmodel.ZappWebViewModel

@RunWith(RobolectricTestRunner::class)
class ZappLauncherComponentTest {

    private val engine get() = ZappImplProvider.forInstance(ZappAppInst.PT_INST).commonZapp!!
    /**
     * The shared launcher context; tests derive variants through toBuilder(), changing only the
     * home URL.
     */
    private val launcher = ZappProtos.ZappContext.newBuilder().setAppId("launcher-app")
        .setHomeUrl("https://apps.example.com/launcher").setDisplayName("Apps").setLaunchMode(2)
        .putAllHttpsHeaders(mapOf("x-zapp" to "1")).build()

    private val activities = mutableListOf<ActivityController<AppCompatActivity>>()

    @After
    fun tearDown() {
        activities.forEach { it.destroy() }
        (ZappPageHelper::class.java.getDeclaredField("openedPages").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        ZappExternalViewModel.getInstance(ZappAppInst.PT_INST).currentZappContext = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(
        info: ZappStartPageInfo = ZappStartPageInfo(ZappStartPageType.LAUNCHER_PAGE),
        appInst: ZappAppInst = ZappAppInst.PT_INST,
    ): ZappLauncherFragment {
        val activity: FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            activities += it
        }.setup().get()
        val fragment = ZappLauncherFragment().apply {
            // appInst travels in the start arguments; the CONF_INST test checks that opened app
            // pages inherit it.
            arguments = bundleOf(ZappStartArguments.ARGS_KEY to ZappStartArguments(appInst, startPageInfo = info))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun pages(fragment: ZappLauncherFragment): ZappViewManager {
        // Reaches the fragment's private component field, then the managerView field declared on
        // ZappBaseComponent, which holds the launcher's pages.
        val component = ZappLauncherFragment::class.java.getDeclaredField("component").apply { isAccessible = true }
            .get(fragment)
        return ZappBaseComponent::class.java.getDeclaredField("managerView").apply { isAccessible = true }
            .get(component) as ZappViewManager
    }

    private fun loadedUrl(fragment: ZappLauncherFragment, appId: String): String? =
        pages(fragment).findWebPage(appId)?.let { shadowOf(it.webView).lastLoadedUrl }

    private fun <T : androidx.lifecycle.ViewModel> model(fragment: ZappLauncherFragment, type: Class<T>): T =
        ViewModelProvider(fragment)[type]

    private fun openedAppPage(fragment: ZappLauncherFragment): ZappStartPageInfo? =
        fragment.parentFragmentManager.findFragmentByTag(ZappAppFragment::class.java.name)
            ?.arguments?.getParcelable<ZappStartArguments>(ZappStartArguments.ARGS_KEY)?.startPageInfo

    @Test
    fun theLauncherAsksTheEngineForItsAppAndLoadsTheAnsweredPage() {
        val requests = engine.launcherContextRequests
        val fragment = open()
        // Opening the launcher raises the engine's request count by exactly one.
        assertEquals(requests + 1, engine.launcherContextRequests)

        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()

        val page = pages(fragment).findWebPage("launcher-app")!!
        assertEquals("https://apps.example.com/launcher", shadowOf(page.webView).lastLoadedUrl)
        // The context's https headers are sent as extra headers on the load.
        assertEquals(mapOf("x-zapp" to "1"), shadowOf(page.webView).lastAdditionalHttpHeaders)
        // The launcher context becomes the external model's current context.
        assertEquals(launcher, ZappExternalViewModel.getInstance(ZappAppInst.PT_INST).currentZappContext)
        // the engine records the opened launcher with its page, in the main app's container (0)
        assertEquals(
            listOf("launcher-app", "Apps", page.instanceId, 0, "https://apps.example.com/launcher", 2, 0),
            engine.lastOpenedRecord,
        )
    }

    @Test
    fun aLauncherWithoutAHomePageShowsAnEmptyPageAndAnInvitationShowsTheInvitedApp() {
        val fragment = open(ZappStartPageInfo(ZappStartPageType.LAUNCHER_PAGE, invitedAppId = "invited-app"))
        // An empty home URL still creates the launcher page, which then loads about:blank.
        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher.toBuilder().setHomeUrl("").build())
        idle()
        assertEquals("about:blank", loadedUrl(fragment, "launcher-app"))

        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()
        assertEquals("https://apps.example.com/launcher", loadedUrl(fragment, "launcher-app"))
        // The invited app's page is checked only after an answer that has a real home URL.
        assertEquals("invited-app", openedAppPage(fragment)?.appId)

        // a later answer brings the invited app's page up instead of opening another
        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()
        // A repeated answer leaves exactly one ZappAppFragment in the parent manager.
        assertEquals(1, fragment.parentFragmentManager.fragments.count { it is ZappAppFragment })
    }

    @Test
    fun aLauncherOfTheMeetingsInstanceOpensAppsInThatInstance() {
        val fragment = open(appInst = ZappAppInst.CONF_INST)
        // Context answers from a CONF_INST launcher open the app page with CONF_INST in its
        // arguments.
        model(fragment, ZappViewModel::class.java).onGetZappContext(
            ZappProtos.ZappContext.newBuilder().setAppId("poll-app").setHomeUrl("https://poll.example.com").build(),
        )
        idle()
        assertEquals(
            ZappAppInst.CONF_INST,
            fragment.parentFragmentManager.findFragmentByTag(ZappAppFragment::class.java.name)
                ?.arguments?.getParcelable<ZappStartArguments>(ZappStartArguments.ARGS_KEY)?.appInst,
        )
    }

    @Test
    fun aGoneRenderProcessDestroysTheLaunchersPagesAndAsksForTheLauncherAgain() {
        val fragment = open()
        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()
        val requests = engine.launcherContextRequests
        // webPage is the manager's current page; after the crash it becomes null.
        val webView = pages(fragment).webPage!!.webView
        val detail = object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        }

        // onRenderProcessGone returns true, which tells the WebView the crash was handled.
        assertTrue(shadowOf(webView).webViewClient.onRenderProcessGone(webView, detail))
        assertNull(pages(fragment).webPage)
        assertEquals(requests + 1, engine.launcherContextRequests)
    }

    @Test
    fun aDetailPageLoadsOnceInTheLauncherAfterItsHomePage() {
        // A detailUrl in the start info replaces the home page for the first answer only; the
        // second answer loads the home URL.
        val fragment = open(
            ZappStartPageInfo(ZappStartPageType.LAUNCHER_PAGE, detailUrl = "https://apps.example.com/detail/7"),
        )
        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()
        assertEquals("https://apps.example.com/detail/7", loadedUrl(fragment, "launcher-app"))

        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()
        assertEquals("https://apps.example.com/launcher", loadedUrl(fragment, "launcher-app"))
    }

    @Test
    fun theEnginesHomePageOpensAnAppsPageAndItsDetailPageLoadsInTheLauncher() {
        val fragment = open()
        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()
        val callBacks = model(fragment, ZappCallBackViewModel::class.java)

        // A context on the home-page flow opens a separate app page; one on the detail-page flow
        // loads its URL in the launcher's own page.
        callBacks.homePageFlow.tryEmit(ZappProtos.ZappContext.newBuilder().setAppId("home-app").setHomeUrl("https://home.example.com").build())
        idle()
        assertEquals("home-app", openedAppPage(fragment)?.appId)
        callBacks.detailPageFlow.tryEmit(launcher.toBuilder().setHomeUrl("https://apps.example.com/detail/9").build())
        idle()
        assertEquals("https://apps.example.com/detail/9", loadedUrl(fragment, "launcher-app"))
    }

    @Test
    fun aRefusedNavigationReopensTheLauncherSilently() {
        val fragment = open()
        val web = model(fragment, ZappWebViewModel::class.java)
        web.onOpenLauncherPage(launcher)
        idle()
        val requests = engine.launcherContextRequests

        assertTrue(web.shouldOverrideUrlLoading(pages(fragment).webPage!!.webView, "intent://scan#Intent;end"))
        assertEquals(requests + 1, engine.launcherContextRequests)
        web.onOpenLauncherPage(launcher)
        idle()
        assertEquals("https://apps.example.com/launcher?isSilent=true", loadedUrl(fragment, "launcher-app"))
    }

    @Test
    fun aPickedAppOpensItsPageAndAnAppWithOnlyAnInstallPageAsksFirst() {
        val fragment = open()
        model(fragment, ZappWebViewModel::class.java).onOpenLauncherPage(launcher)
        idle()

        model(fragment, ZappViewModel::class.java).onGetZappContext(
            ZappProtos.ZappContext.newBuilder().setAppId("poll-app").setHomeUrl("https://poll.example.com").build(),
        )
        idle()
        // Data class equality: the app page's start info carries only appId and homeUrl, with
        // every other field at its default.
        assertEquals(ZappStartPageInfo(appId = "poll-app", homeUrl = "https://poll.example.com"), openedAppPage(fragment))

        // A context with only an install URL opens no app page; it shows the dialog tagged
        // ZappInstallDialog instead.
        model(fragment, ZappViewModel::class.java).onGetZappContext(
            ZappProtos.ZappContext.newBuilder().setAppId("new-app").setInstallUrl("https://apps.example.com/install").build(),
        )
        idle()
        val dialog = fragment.parentFragmentManager.findFragmentByTag("ZappInstallDialog") as ZappDialog
        dialog.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        idle()
        // the install page opens in the launcher app's page; the engine's auth info asks the same way
        assertEquals("https://apps.example.com/install", loadedUrl(fragment, "launcher-app"))
        // Auth info that carries an install URL raises the same dialog, and its positive button
        // loads that URL.
        model(fragment, ZappWebViewModel::class.java).onAuthInfo(
            ZappProtos.ZappAuthInfo.newBuilder().setInstallUrl("https://apps.example.com/install/2").build(),
        )
        idle()
        (fragment.parentFragmentManager.findFragmentByTag("ZappInstallDialog") as ZappDialog)
            .requireView().findViewById<Button>(R.id.positiveButton).performClick()
        idle()
        assertEquals("https://apps.example.com/install/2", loadedUrl(fragment, "launcher-app"))
    }

    @Test
    fun aPassedAuthorizationOpensTheAppAndAFailedOneReopensTheLauncher() {
        val fragment = open()
        val callBacks = model(fragment, ZappCallBackViewModel::class.java)

        // A successful authorization opens the app's page; a failed one sends one new launcher
        // request to the engine.
        callBacks.authResultFlow.tryEmit(ZappProtos.ZappAuthorizeResult.newBuilder().setResult(true).setAppId("auth-app").build())
        idle()
        assertEquals("auth-app", openedAppPage(fragment)?.appId)

        val requests = engine.launcherContextRequests
        callBacks.authResultFlow.tryEmit(ZappProtos.ZappAuthorizeResult.newBuilder().setResult(false).setReason("denied").build())
        idle()
        assertEquals(requests + 1, engine.launcherContextRequests)
    }

    @Test
    fun aDisabledOrFailedContextOpensNothing() {
        val fragment = open()
        val contexts = model(fragment, ZappViewModel::class.java)
        // A context with disabled set and one with an error code both lead to no app page.
        contexts.onGetZappContext(ZappProtos.ZappContext.newBuilder().setAppId("a").setHomeUrl("https://a.example.com").setDisabled(true).build())
        contexts.onGetZappContext(ZappProtos.ZappContext.newBuilder().setAppId("b").setHomeUrl("https://b.example.com").setErrorCode(3).build())
        idle()
        assertNull(openedAppPage(fragment))
    }

    @Test
    fun theTitleBarsBackOrTheSystemBackWithNoPageToGoBackToClosesTheLauncher() {
        val fragment = open()
        // With no page to go back to, title bar Back removes the launcher fragment.
        model(fragment, ZappTitleBarViewModel::class.java).onAction(ZappTitleBarAction.Back)
        idle()
        assertFalse(fragment.isAdded)

        val other = open()
        // The system back dispatcher does the same as the title bar's Back.
        other.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(other.isAdded)

        // with an app page over the launcher, back closes that page
        val third = open()
        model(third, ZappViewModel::class.java).onGetZappContext(
            ZappProtos.ZappContext.newBuilder().setAppId("poll-app").setHomeUrl("https://poll.example.com").build(),
        )
        idle()
        // With an app page over the launcher, back removes that page, and the launcher stays
        // added.
        third.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertNull(openedAppPage(third))
        assertTrue(third.isAdded)
    }
}
