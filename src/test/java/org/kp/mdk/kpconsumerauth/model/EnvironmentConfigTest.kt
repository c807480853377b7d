/*
 * Reads the bundled environment titled EnvironmentConfig.DEFAULT and checks its OAuth URL and that
 * MFA is off. It then shows that the title "Default" yields null instead of a fallback.
 */
package org.kp.mdk.kpconsumerauth.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in environment is picked by its exact title from the bundled environments. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentConfigTest {

    @Test
    fun theTitleSelectsTheEnvironmentAndAnUnknownOneGivesNone() {
        val app = RuntimeEnvironment.getApplication()
        // The !! asserts that the default title is found among the bundled environments.
        val env = EnvironmentConfig.createFromJSON(app, EnvironmentConfig.DEFAULT)!!
        assertEquals("http://127.0.0.1:8765/oauth", env.oAuthApiURL)
        assertFalse(env.mfaEnabled())
        assertNull(EnvironmentConfig.createFromJSON(app, "Default"))
    }
}
