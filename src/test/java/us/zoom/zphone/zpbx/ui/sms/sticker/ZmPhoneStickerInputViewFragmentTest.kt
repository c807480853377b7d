/*
 * Hosts the phone sticker input fragment in a Robolectric FragmentActivity. Once the fragment is
 * attached, the test checks that it builds its own sticker input view, with the content frame and
 * the panel-type control inside it.
 */
package us.zoom.zphone.zpbx.ui.sms.sticker

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmPhoneStickerInputViewFragmentTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity, already
     * taken through setup.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun thePhoneStickerInputOpensWithItsOwnInputView() {
        val input = ZmPhoneStickerInputViewFragment()
        input.setSelectedEmojisEnable(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, input).commitNow()
        // Idling the main looper runs any posted work before the input view is read.
        ShadowLooper.idleMainLooper()

        val view = input.getInputView()
        assertTrue(view is ZmPhoneStickerInputView)
        assertNotNull(view.findViewById<View>(R.id.frame_content))
        assertNotNull(view.findViewById<View>(R.id.panelType))
    }
}
