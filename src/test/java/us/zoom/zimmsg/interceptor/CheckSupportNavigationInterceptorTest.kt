/*
 * These tests cover the interceptor that stops thread-page navigations. The first test goes
 * through the router with `navigate`: it builds a `Fiche` for a route and records which navigation
 * callbacks fire. A stopped navigation returns null, reports only "found", and shows a toast. A
 * thread page that carries a session id is stopped, whether the id is a plain string extra or sits
 * inside a "navigateArgument" bundle. The second test calls the interceptor's `proceed` directly
 * and expects the same fiche to be passed on when no session id is present.
 */
package us.zoom.zimmsg.interceptor

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import us.zoom.bridge.core.Fiche
import us.zoom.bridge.core.ServiceLocator
import us.zoom.bridge.core.interfaces.InterceptorCallback
import us.zoom.bridge.core.interfaces.SimpleNavigationCallback

@RunWith(RobolectricTestRunner::class)
class CheckSupportNavigationInterceptorTest {

    /**
     * Every test navigates this route and names the page it is aimed at in the "originalPath"
     * extra.
     */
    private val route = "/videobox/service/uiRouterPageReplace"

    private fun navigate(fiche: Fiche): Pair<Any?, List<String>> {
        val events = mutableListOf<String>()
        // Each test navigates with the application as its context.
        val result = fiche.navigation(RuntimeEnvironment.getApplication(), -1, object : SimpleNavigationCallback() {
            // "found" is recorded when the route resolves and "arrival" when navigation completes.
            // An interrupted navigation records only "found".
            override fun onFound(fiche: Fiche) { events.add("found") }
            override fun onArrival(fiche: Fiche) { events.add("arrival") }
        })
        return result to events
    }

    @Test
    fun withChatOffAThreadPageOfASessionIsStoppedWithTheReason() {
        val (result, events) = navigate(
            ServiceLocator.build(route).withString("originalPath", "imThreads").withString("sessionID", "s1"))
        // A navigation stopped by an interceptor returns null.
        assertNull(result)
        assertEquals(listOf("found"), events)
        assertEquals("Chat is not available.", ShadowToast.getTextOfLatestToast())

        // The session id here sits only inside the nested "navigateArgument" bundle, and that
        // counts the same as a top-level extra.
        val inArgument = Bundle().apply { putString("sessionID", "s2") }
        val (_, events2) = navigate(
            ServiceLocator.build(route).withString("originalPath", "imThreads").withBundle("navigateArgument", inArgument))
        assertEquals(listOf("found"), events2)
    }

    @Test
    fun aThreadPageWithoutSessionGoesOnToTheNextInterceptor() {
        val continued = mutableListOf<Fiche>()
        val fiche = ServiceLocator.build(route).withString("originalPath", "imThreads")
        // Calling `proceed` directly, without the router, shows the interceptor's own decision
        // through the callback.
        CheckSupportNavigationInterceptor().proceed(fiche, object : InterceptorCallback {
            override fun onContinued(fiche: Fiche) { continued.add(fiche) }
            override fun onInterrupt(fiche: Fiche, throwable: Throwable) {}
        })
        // The exact fiche that was handed in is passed on, once.
        assertEquals(listOf(fiche), continued)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
