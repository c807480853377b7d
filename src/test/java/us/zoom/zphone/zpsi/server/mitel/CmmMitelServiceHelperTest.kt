package us.zoom.zphone.zpsi.server.mitel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CmmMitelServiceHelperTest {

    private val helper = CmmMitelServiceHelper.getInstance()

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
        IMitelLocationServiceListenerUI.instance.OnLocationResult(true, null)
        assertEquals("Psi mitel location succeeded", ShadowToast.getTextOfLatestToast())

        // No phone system has taken the user's credentials, so whatever license arrives, the
        // credentials are what the user is told of.
        IMitelConfigurationServiceListenerUI.instance.OnLicenseUpdated(null)
        assertFalse(helper.isLicenseValid())
        assertEquals("Psi mitel invalid credentials", helper.getErrorMessage())
    }
}
