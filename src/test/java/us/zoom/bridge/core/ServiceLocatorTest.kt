/*
 * Looks up services and builds navigation requests through the service locator. A service
 * interface resolves to its routed implementation, which is the same instance the service bridge
 * returns, while an interface that no module offers gives null. Navigating to a path with no route
 * reports only lost and names the path in the request's error. A service route reports found and
 * then arrival with its arguments, and returns the instance.
 */
package us.zoom.bridge.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.interfaces.SimpleNavigationCallback
import us.zoom.module.api.IMainService
import us.zoom.module.api.navigation.IUiRouterPageReplaceService

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {

    @Test
    fun findsTheRoutedImplementationOfAServiceOnceAndKeepsIt() {
        // The !! asserts the lookup succeeded; a null here fails the test with a
        // NullPointerException.
        val service = ServiceLocator.getService(IUiRouterPageReplaceService::class.java)!!
        assertEquals("com.belrozo.videobox.provider.UiRouterPageReplaceService", service.javaClass.name)
        // The bridge returns the same instance, so the first lookup's result is kept and shared.
        assertSame(service, ServiceBridge.getInstance().getService(IUiRouterPageReplaceService::class.java))
        assertEquals("meetings", service.replacePage("home"))
    }

    @Test
    fun aServiceNoModuleOffersIsNull() {
        assertNull(ServiceLocator.getService(IMainService::class.java))
    }

    @Test
    fun navigatingToAPathWithoutRouteIsLost() {
        val events = mutableListOf<String>()
        val fiche = ServiceLocator.build("/nowhere/page")
        // The callback records every event, so the list shows that found and arrival never fire
        // for a path without a route.
        val result = fiche.navigation(RuntimeEnvironment.getApplication(), -1, object : SimpleNavigationCallback() {
            override fun onFound(fiche: Fiche) { events.add("found") }
            override fun onLost(fiche: Fiche) { events.add("lost") }
            override fun onArrival(fiche: Fiche) { events.add("arrival") }
        })
        assertNull(result)
        assertEquals(listOf("lost"), events)
        assertTrue(fiche.error.message!!.contains("/nowhere/page"))
    }

    @Test
    fun navigatingToAServiceRouteFindsItAndArrivesWithAnInstance() {
        val events = mutableListOf<String>()
        val result = ServiceLocator.build("/videobox/service/uiRouterPageReplace")
            .withString("from", "test")
            .navigation(RuntimeEnvironment.getApplication(), -1, object : SimpleNavigationCallback() {
                override fun onFound(fiche: Fiche) { events.add("found") }
                // Arrival sees the argument added by withString, showing that arguments travel
                // with the request.
                override fun onArrival(fiche: Fiche) { events.add("arrival:" + fiche.getArguments().getString("from")) }
            })
        assertTrue(result is IUiRouterPageReplaceService)
        assertEquals(listOf("found", "arrival:test"), events)
    }
}
