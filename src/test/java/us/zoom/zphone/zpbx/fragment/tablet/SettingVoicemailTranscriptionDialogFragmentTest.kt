/*
 * Shows the voicemail transcription dialog with 7 and "target" as its arguments, idles the main
 * looper, and finds it by its tag. It then checks that the language radio group is empty and
 * closes the dialog through the top bar's back action. The final idle is needed because the dialog
 * is removed in posted work, not at once.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SettingVoicemailTranscriptionDialogFragmentTest {

    @Test
    fun theDialogListsTheEnginesLanguagesAndBackClosesIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fm = activity.supportFragmentManager

        SettingVoicemailTranscriptionDialogFragment.show(fm, 7, "target")
        ShadowLooper.idleMainLooper()
        val dialog = fm.findFragmentByTag("SettingVoicemailTranscriptionDialogFragment") as Fragment
        val view = dialog.requireView()

        // The engine's stand-in offers no transcript languages, so the list is empty.
        assertEquals(0, view.findViewById<RadioGroup>(R.id.rgLanguages).childCount)
        // The back callback is invoked directly, not by a click. The !! makes the test fail if the
        // top bar has no action listener.
        view.findViewById<ZMPrismDefaultTopBar>(R.id.topBar).getActionListener()!!.onBack()
        ShadowLooper.idleMainLooper()
        assertNull(fm.findFragmentByTag("SettingVoicemailTranscriptionDialogFragment"))
    }
}
