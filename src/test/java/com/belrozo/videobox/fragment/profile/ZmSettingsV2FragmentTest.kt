/*
 * Starts the settings list through ZmSettingsV2Fragment.showActivity and launches the captured
 * intent as a SimpleActivity, so each test works with a real list page. The sign-in and main
 * services are swapped for reflection proxies registered on ServiceBridge, whose answers are
 * picked by method name. Every activity started goes into screens, and close tears them down
 * newest first and unregisters both services so no fake outlives its test.
 */
package com.belrozo.videobox.fragment.profile

import android.app.Activity
import android.view.View
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.fragment.SettingAudioFragment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.sign.ZmLoginApp
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * The settings list: the audio row opens the audio settings page; a row whose page the build
 * lacks stays hidden; sign-out logs out, closes the list and shows the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class ZmSettingsV2FragmentTest {

    /**
     * Controllers in start order; close walks it backwards.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Records the controller before setup, so it is still torn down if setup throws.
     */
    private fun <T : Activity> start(controller: ActivityController<T>): T = controller.also { screens.add(it) }.setup().get()

    /**
     * Builds a java.lang.reflect.Proxy for the interface and sends every call to answer with the
     * method name; a no-argument call arrives with null args, which is replaced by an empty array
     * so answer can index it.
     */
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        })

    @After
    fun close() {
        // Newest page first, so a page is destroyed before the page that started it.
        screens.asReversed().forEach { it.pause().stop().destroy() }
        // Runs work posted during teardown before the services are removed.
        ShadowLooper.idleMainLooper()
        ServiceBridge.getInstance().unregister(IZmSignService::class.java)
        ServiceBridge.getInstance().unregister(IMainService::class.java)
    }

    private fun openSettings(): SimpleActivity {
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        ZmSettingsV2Fragment.showActivity(host)
        return start(Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity))
    }

    @Test
    fun theAudioRowOpensTheAudioSettingsPage() {
        // No services are registered here, so the general row and sign-out stay hidden while the
        // audio row shows.
        val list = openSettings()
        assertEquals(View.GONE, list.findViewById<View>(R.id.generalLayout).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.btnSignout).visibility)
        val audio = list.findViewById<View>(R.id.audioLayout)
        assertEquals(View.VISIBLE, audio.visibility)

        audio.performClick()

        val next = shadowOf(list).nextStartedActivity
        assertEquals(SettingAudioFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        // The !! fails unless the audio page inflated its original-sound option.
        start(Robolectric.buildActivity(SimpleActivity::class.java, next)).findViewById<View>(R.id.optionOriginalSound)!!
    }

    @Test
    fun signOutClosesTheListAndShowsTheWelcomeScreen() {
        val welcomedFrom = mutableListOf<Any?>()
        // Every method whose name starts with is answers false; everything else answers null.
        val loginApp = fake(ZmLoginApp::class.java) { name, _ -> if (name.startsWith("is")) false else null }
        // getLoginApp hands back the fake above and hideLogoutButton answers false, which lets the
        // sign-out button show.
        ServiceBridge.getInstance().register(IZmSignService::class.java,
            fake(IZmSignService::class.java) { name, _ ->
                when (name) {
                    "getLoginApp" -> loginApp
                    "hideLogoutButton" -> false
                    else -> null
                }
            })
        // No stream conflict before logout, and each welcome request records its first argument.
        ServiceBridge.getInstance().register(IMainService::class.java,
            fake(IMainService::class.java) { name, args ->
                when (name) {
                    "isStreamConflictPreLogout" -> false
                    "showWelcomeActivity" -> { welcomedFrom.add(args[0]); null }
                    else -> null
                }
            })
        val list = openSettings()
        val signOut = list.findViewById<View>(R.id.btnSignout)
        assertEquals(View.VISIBLE, signOut.visibility)

        signOut.performClick()
        // Lets the posted sign-out work run before checking.
        ShadowLooper.idleMainLooper()

        // The list must finish and pass itself, exactly once, as the source of the welcome screen.
        assertTrue(list.isFinishing)
        assertEquals(1, welcomedFrom.size)
        assertSame(list, welcomedFrom[0])
    }
}
