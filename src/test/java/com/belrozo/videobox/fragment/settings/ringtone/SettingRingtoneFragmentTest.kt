/*
 * Opens SettingRingtoneFragment for a result from a bare host fragment with no account signed in,
 * and checks that the resulting page closes itself.
 */
package com.belrozo.videobox.fragment.settings.ringtone

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingRingtoneFragmentTest {

    @Test
    fun withoutASignedInAccountTheRingtoneListHasNothingToShowAndCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on before setup, so the activity's views inflate under AppCompat.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // show starts its page through the host fragment for a result, so the intent is read from
        // nextStartedActivityForResult.
        SettingRingtoneFragment.show(fragment, SettingRingtoneFragment.REQUEST_SELECT_RINGTONE, "3", Bundle())

        val started = shadowOf(activity).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, started.intent)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        screen.setup()
        // Lets the page's posted start-up work run before checking.
        shadowOf(Looper.getMainLooper()).idle()

        // The engine holds no ringtone manager while no account is signed in: the page finishes at once.
        assertTrue(screen.get().isFinishing)
        // The page holds only the ringtone fragment, so the finish comes from that page.
        assertTrue(screen.get().supportFragmentManager.fragments.single() is SettingRingtoneFragment)
    }
}
