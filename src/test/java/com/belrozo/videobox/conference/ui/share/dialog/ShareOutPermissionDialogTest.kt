/*
 * Drives ShareOutPermissionDialog under Robolectric. show() takes an activity and a
 * ShareOutBlockedAlertState, and the test then looks the dialog up in the activity's fragment
 * manager by the tag below and inspects and clicks its AlertDialog. The main looper is idled after
 * show, after each click and after each dismiss, so queued fragment transactions and button
 * handlers have run before any assertion.
 */
package com.belrozo.videobox.conference.ui.share.dialog

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The share-out alert shows the blocked state's texts and buttons and runs its answers. */
@RunWith(RobolectricTestRunner::class)
class ShareOutPermissionDialogTest {

    /**
     * Fragment tag under which show() adds the dialog; both tests find or miss the dialog by this
     * name.
     */
    private val tag = "ShareOutPermissionDialog"

    /**
     * Runs every pending main-looper task, so posted fragment transactions and click handlers
     * finish before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun grabAlertAsksAndRunsTheChosenAnswer() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        var answers = ""
        // The two lambdas append the name of whichever answer runs; the negative button is
        // expected to run only the second one ("keep").
        ShareOutPermissionDialog.show(activity,
            ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(false, true, { answers += "grab" }, { answers += "keep" }))
        idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as ShareOutPermissionDialog).dialog as AlertDialog
        assertEquals(activity.getString(R.string.zm_title_start_share),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

        // A negative click must run just its own callback and also close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("keep", answers)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dismissByNameClosesOnlyThatAlert() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        ShareOutPermissionDialog.show(activity, ShareOutBlockedAlertState.OthersSharingBlockedAlert(true) {})
        idle()

        // dismiss() takes a name, and a name that differs from the shown state's leaves the
        // fragment in place. The second call uses the matching name and removes it.
        ShareOutPermissionDialog.dismiss(activity, "ShareLockedBlockedAlert")
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))

        ShareOutPermissionDialog.dismiss(activity, "OthersSharingBlockedAlert")
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))
    }
}
