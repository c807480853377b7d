/*
 * Checks that CmmMitelServiceHelper, once its listeners are registered, turns a location result
 * into a toast and a license update into a validity flag and an error message.
 */
package us.zoom.zphone.zpsi.server.mitel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class CmmMitelServiceHelperTest {

    /**
     * Singleton, so registerListeners and release bracket each test to avoid leaking listeners
     * into others.
     */
    private val helper = CmmMitelServiceHelper.getInstance()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        helper.registerListeners()
    }

    @After
    fun tearDown() {
        helper.release()
    }

    @Test
    fun aSetLocationIsToldInAToastAndTheLicenseFollowsTheCredentials() {
        // A successful location result is announced with the location-succeeded toast.
        IMitelLocationServiceListenerUI.instance.OnLocationResult(true, null)
        assertEquals(app.getString(R.string.zm_psi_mitel_location_succeeded_857618), ShadowToast.getTextOfLatestToast())

        // No phone system has taken the user's credentials, so whatever license arrives, the
        // credentials are what the user is told of.
        IMitelConfigurationServiceListenerUI.instance.OnLicenseUpdated(null)
        assertFalse(helper.isLicenseValid())
        assertEquals(app.getString(R.string.zm_psi_mitel_invalid_credentials_857618), helper.getErrorMessage())
    }
}
