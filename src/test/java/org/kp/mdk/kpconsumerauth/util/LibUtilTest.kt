/*
 * Initializes SessionController, registers a capturing AnalyticsProvider in KPAnalytics's global
 * provider list, and calls LibUtil.createAnalyticsEntry twice. It checks the attributes each event
 * name reaches the provider with. The provider is removed in finally so that later tests do not
 * record into this test's map.
 */
package org.kp.mdk.kpconsumerauth.util

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.providers.AnalyticsProvider
import org.kp.analytics.util.AnalyticsEvent
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in library's analytics entries. */
@RunWith(RobolectricTestRunner::class)
class LibUtilTest {

    @Test
    fun anEntryIsRecordedWithTheAttributesItIsGiven() {
        val app = RuntimeEnvironment.getApplication()
        val base = "https://example.com"
        // SessionController is set up before any analytics entry is created.
        SessionController.initialize(app, EnvironmentConfig(URL("$base/mycare/v3.0"), URL("$base/consumer-auth/en"),
            URL("$base/consumer-auth/es"), URL("$base/oauth"), URL("$base/access-status"), "LOCAL", ""),
            ClientInfo("PreventiveCare", "1.0", "api-key"), OAuthClientInfo("preventivecare", "kpapp://signin", listOf("openid")), null)
        // The map is keyed by event name, so a repeated event would keep only its last attributes.
        val recorded = mutableMapOf<String?, Map<String, String>?>()
        val provider = object : AnalyticsProvider {
            override fun recordEvent(event: String?, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {
                recorded[event] = attributes
            }
            override fun recordError(event: AnalyticsEvent, attributes: Map<String, String>?, type: KPAnalytics.EventType, path: String?, group: String?) {}
        }
        KPAnalytics.providers.add(provider)
        try {
            // The forgot-user-ID screen's network time, as its view model records it.
            LibUtil.createAnalyticsEntry(app, "network-time", null, KPAnalytics.EventType.OTHERS, mapOf("Duration" to "1200"))
            // Given only an info string, the entry's attributes become the single pair
            // additionalInfo to "_ADA". The call above, with null info and its own map, passes
            // exactly that map.
            LibUtil.createAnalyticsEntry(app, "deactivate", "_ADA")
            assertEquals(mapOf("Duration" to "1200"), recorded["network-time"])
            assertEquals(mapOf("additionalInfo" to "_ADA"), recorded["deactivate"])
        } finally {
            KPAnalytics.providers.remove(provider)
        }
    }
}
