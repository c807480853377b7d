package us.zoom.zphone.zpbx.fragment.tablet

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallForwardDialogFragmentTest {

    @Test
    fun withForwardingUnavailableTheDialogOpensAndClosesAsDone() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        // The phone engine's stand-in has no call forwarding, so the view model reports the page
        // done as it loads and the page closes.
        PhoneSettingCallForwardDialogFragment.show(activity.supportFragmentManager)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PhoneSettingCallControlDialogFragment"))
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("PhoneSettingCallControlDialogFragment"))
    }
}
