/*
 * Launches the customized 3D avatar activity and presses its cancel button twice. Each time, the
 * test finds the cancel dialog fragment by its tag and presses one of its buttons. The negative
 * button must leave the activity running, while the positive one must make it finish. The screen
 * is destroyed after the test.
 */
package us.zoom.component.businessline.meeting.feature.videoeffects

import android.content.DialogInterface
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCustomized3DAvatarCancelDialog
import us.zoom.uicommon.dialog.ZMAlertDialog
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmMeetingCreateCustomized3DAvatarActivityTest {

    private lateinit var screen: ActivityController<ZmMeetingCreateCustomized3DAvatarActivity>

    @After
    fun destroyTheScreen() {
        screen.destroy()
    }

    @Test
    fun cancelAsksFirstAndOnlyExitLeavesTheScreen() {
        screen = Robolectric.buildActivity(ZmMeetingCreateCustomized3DAvatarActivity::class.java).setup()
        val activity = screen.get()

        // Clicking cancel posts the dialog fragment; idling the main looper commits it so the tag
        // lookup finds it, and the cast fails the test if another type sits under that tag.
        fun askToCancel(): ZMAlertDialog {
            activity.findViewById<android.view.View>(R.id.btnCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager
                .findFragmentByTag("ZmCustomized3DAvatarCancelDialog") as ZmCustomized3DAvatarCancelDialog
            return fragment.dialog as ZMAlertDialog
        }

        // The negative button only closes the dialog; the activity stays.
        askToCancel().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // A fresh lookup by the same tag, so the dialog shown by the second cancel click is the
        // one pressed.
        askToCancel().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the positive answer finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
