/*
 * Runs the pre-sign-in onboarding from LoginActivity under Robolectric, with reflection proxies
 * standing in for the host app and the MyChartRef side. Before each test, register binds Compose
 * to the test's choreographer and installs the application proxy. It also installs a MyChartRef
 * proxy that logs each method name into calls and answers boolean questions from seen, and
 * registers a real OnboardingComponentAPI. Tests fill seen to mark steps as already viewed, start
 * LoginActivity, and follow the intent it starts into PreLoginActivity. They then read Compose
 * semantics text and the visible CoreButton views to tell which step shows. unregister overwrites
 * every entry so one test's proxies don't reach the next.
 */
package com.brivitra.patientengagement.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.ComposeSandbox
import com.brivitra.patientengagement.authentication.TestComponents
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.general.theme.BrandingTheme
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PreLoginActivityTest {

    /**
     * Names of every MyChartRef method called, in call order. The tests check it to see that a
     * step stored its answer.
     */
    private val calls = mutableListOf<String>()

    /** The MyChartRef questions that answer yes (the onboarding steps already seen). */
    private val seen = mutableSetOf<String>()

    @Before
    fun register() {
        // Runs first, before any screen in the test is built.
        ComposeSandbox.bindToThisTestsChoreographer()
        registerApplication()
        // The portal's side: the steps in [seen] viewed, no others; each call recorded.
        val myChartRef = Proxy.newProxyInstance(IMyChartRefComponentAPI::class.java.classLoader,
            arrayOf(IMyChartRefComponentAPI::class.java)) { _, method, _ ->
            calls.add(method.name)
            // A boolean method answers true only if its name is in seen. Every other method
            // returns null, which also serves void methods.
            if (method.returnType == Boolean::class.javaPrimitiveType) method.name in seen else null
        }
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.MyChartRef, myChartRef)
        // As MyChartManager.init registers it (MyChartManager is out of the build: no built code
        // registers the onboarding component yet).
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.Onboarding, OnboardingComponentAPI())
    }

    /** The host app: its context, an English locale and the app's own theme; nothing else. */
    private fun registerApplication() {
        // Only three methods get real answers. Any other boolean method answers false and the rest
        // answer null.
        val app = Proxy.newProxyInstance(ApplicationComponent::class.java.classLoader, arrayOf(ApplicationComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getAppContext" -> RuntimeEnvironment.getApplication()
                "getCommandLocale" -> PELocale.getEnglishUS()
                "getDefaultTheme" -> BrandingTheme()
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        }
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.Application, app)
    }

    @After
    fun unregister() {
        // A plain Object goes under each key this class may have filled, so no proxy or component
        // stays registered.
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.MyChartRef, Any())
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.Onboarding, Any())
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.Authentication, Any())
        TestComponents.unregisterApplication()
    }

    @Test
    fun signInOpensTheOnboardingAndContinueAcceptsTheEulaAndGoesOn() {
        // With seen empty, the sign-in screen is expected to start PreLoginActivity as its first
        // activity.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val started: Intent = shadowOf(login).nextStartedActivity
        assertEquals(PreLoginActivity::class.java.name, started.component!!.className)

        // Reuses the started intent so the onboarding gets the extras that the sign-in screen gave
        // it.
        val onboarding = Robolectric.buildActivity(PreLoginActivity::class.java, started).setup().get()
        // Idling lets Compose lay out the first step before its texts are read.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(onboarding).toString(), texts(onboarding).contains(onboarding.getString(R.string.wp_onboarding_welcome_title)))
        assertFalse(texts(onboarding).contains(onboarding.getString(R.string.wp_onboarding_notifications)))

        // single() requires exactly one visible CoreButton on the step. The click goes to the
        // first view in the button's subtree that has a click listener.
        clickable(coreButtons(onboarding.window.decorView).single())!!.performClick()
        // Moves the main looper one second ahead so that work posted or delayed after the click
        // has run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(calls.toString(), calls.contains("setEulaAccepted"))
        // The next step, the notifications, shows in its place.
        assertTrue(texts(onboarding).toString(), texts(onboarding).contains(onboarding.getString(R.string.wp_onboarding_notifications)))
        assertFalse(texts(onboarding).contains(onboarding.getString(R.string.wp_onboarding_welcome_title)))
    }

    @Test
    fun aPendingOrganizationLinkEndsTheOnboardingAfterItsLastStepAndOpensThatOrganization() {
        // EULA and notifications read as seen, so only the location step is left.
        seen += listOf("getEulaAccepted", "hasUserViewedNotificationsOnboarding")
        var opened: String? = null
        // This proxy takes the second argument of executeOrgSelectDeeplink as the organization
        // opened. Boolean methods answer false and the rest null.
        val auth = Proxy.newProxyInstance(IAuthenticationComponentAPI::class.java.classLoader,
            arrayOf(IAuthenticationComponentAPI::class.java)) { _, method, args ->
            if (method.name == "executeOrgSelectDeeplink") opened = args[1] as String
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
        ComponentRegistry.componentAPIProvider.register(ComponentAPIKey.Authentication, auth)
        // The location permissions are already held when the screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // A sign-in intent with an organization ID extra. The sign-in screen is expected to turn
        // it into a PendingOrgSelectDeeplink flag on the onboarding intent.
        val link = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID", "ORG7")
        val login = Robolectric.buildActivity(LoginActivity::class.java, link).setup().get()
        val started: Intent = shadowOf(login).nextStartedActivity
        assertTrue(started.getBooleanExtra("PendingOrgSelectDeeplink", false))

        // Only the location step is left; the organization selection gives way to the link.
        val onboarding = Robolectric.buildActivity(PreLoginActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(onboarding).toString(), texts(onboarding).contains(onboarding.getString(R.string.wp_onboarding_location)))
        // The location step's single visible button.
        clickable(coreButtons(onboarding.window.decorView).single())!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(calls.toString(), calls.contains("setLocationOnboardingViewed"))
        assertTrue(onboarding.isFinishing)
        // ORG7 has to reach executeOrgSelectDeeplink through the proxy above.
        assertEquals("ORG7", opened)
    }

    @Test
    fun finishingTheOnboardingTellsTheSignInScreensOrganizationListAgain() {
        // With seen empty, this launch starts the onboarding, whose intent is handed back below.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        var told = 0
        // Counts emissions of the organization list. observeForever can deliver the current value
        // at once, so the counter is reset after subscribing, leaving only later emissions
        // counted.
        ViewModelProvider(login)[LoginLiveModel::class.java].getOrganizations(login).observeForever { told++ }
        told = 0

        seen += "hasUserViewedPreLoginOnboarding"
        // Returns the onboarding's intent to the sign-in screen as a finished result with
        // RESULT_OK.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()

        assertEquals(1, told)
    }

    /**
     * Collects every Text semantics value on screen. Nodes without text give null and are dropped,
     * and each node's texts are flattened to plain strings.
     */
    private fun texts(activity: Activity): List<String> = ComposeSandbox.semanticsNodes(activity).mapNotNull {
        it.config.getOrElseNullable(SemanticsProperties.Text) { null }
    }.flatten().map { it.text }

    /**
     * Depth-first search for CoreButtons that are shown. Hidden ones are skipped so single() sees
     * only the current step's button.
     */
    private fun coreButtons(view: View): List<CoreButton> = when (view) {
        is CoreButton -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { coreButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view if it has a click listener, otherwise the first such descendant in child
     * order, or null if there is none.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
