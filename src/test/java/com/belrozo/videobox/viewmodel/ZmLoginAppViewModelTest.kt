/*
 * Feeds IM login results to ZmLoginAppViewModel: result 0 leaves the auto-login value unset, and
 * result 3 sets it to true. Each call is followed by idling the main looper so any posted value
 * lands before it is read.
 */
package com.belrozo.videobox.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Only an expired chat sign-in (result 3) asks the screen to sign in again by itself. */
@RunWith(RobolectricTestRunner::class)
class ZmLoginAppViewModelTest {

    @Test
    fun expiredChatSignInAsksForAutoLogin() {
        val viewModel = ZmLoginAppViewModel()

        viewModel.onIMLogin(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.getAutoLoginLiveData().value)

        viewModel.onIMLogin(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.getAutoLoginLiveData().value)
    }
}
