/*
 * Checks that, once the default checkers are registered, whether a tab is enabled follows the
 * options the signed-in engine holds: All is on, Drafts turns on only after drafts are enabled,
 * and Reminders is off. With no engine signed in, Drafts reads as off, Channels stays on, and
 * Calendar is off.
 */
package us.zoom.zimmsg.teamchat.tab.repository

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MMCLTabsOptionCheckerTest {

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    @Test
    fun aTabIsOnByTheAccountOptionTheEngineHolds() {
        val engine = ZoomMessenger()
        ZoomMessenger.setSignedIn(engine)
        registerDefaultCheckers()

        assertTrue(isTabEnabled("All"))
        assertFalse(isTabEnabled("Drafts"))
        engine.setDraftsEnabled(true)
        assertTrue(isTabEnabled("Drafts"))
        assertFalse(isTabEnabled("Reminders"))

        // Signing out turns Drafts off again, even though the engine still has drafts enabled.
        ZoomMessenger.setSignedIn(null)
        assertFalse(isTabEnabled("Drafts"))
        assertTrue(isTabEnabled("Channels"))
        assertFalse(isTabEnabled("Calendar"))
    }
}
