/*
 * Opens the topic dialog through its static show helper and checks that Confirm follows the text
 * field. Confirm is off while the field is empty or blank and turns on once real text is typed.
 * Tapping it dismisses the dialog. The test finds the dialog again by its fragment tag.
 */
package us.zoom.zphone.zpbx.ui.voicemail.prioritization

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PBXVoicemailPrioritizationAddDialogFragmentTest {

    /**
     * This must match the tag the show helper uses, because the dialog is looked up by it.
     */
    private val tag = "PBXVoicemailPrioritizationAddDialogFragment"

    @Test
    fun aTypedTopicIsConfirmedAndTheDialogCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fm = activity.supportFragmentManager
        PBXVoicemailPrioritizationAddDialogFragment.show(fm)
        // Idling lets the show transaction run before the dialog is looked up.
        ShadowLooper.idleMainLooper()
        val view = fm.findFragmentByTag(tag)!!.requireView()
        val confirm = view.findViewById<Button>(R.id.btnConfirm)
        val topic = view.findViewById<EditText>(R.id.etTopicContent)

        assertFalse(confirm.isEnabled)
        // Text made only of spaces still leaves Confirm disabled.
        topic.setText("   ")
        assertFalse(confirm.isEnabled)
        topic.setText("Billing questions")
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        ShadowLooper.idleMainLooper()
        // After the confirm tap and an idle, no fragment is left under the tag.
        assertNull(fm.findFragmentByTag(tag))
    }
}
