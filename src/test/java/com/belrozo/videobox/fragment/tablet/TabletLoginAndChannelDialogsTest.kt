/*
 * Shows each tablet dialog through its static show method on the activity's fragment manager, then
 * finds it by tag or type and clicks its controls. After each click the tests idle the main looper
 * so posted fragment transactions settle before checking. JUnit builds a new test instance per
 * test, so each test gets its own activity and manager.
 */
package com.belrozo.videobox.fragment.tablet

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.belrozo.videobox.fragment.tablet.chats.IMChannelMeetingDetailsDialogFragment
import com.belrozo.videobox.fragment.tablet.settings.ActivationCodeLoginDialogFragment
import com.belrozo.videobox.login.ActivationCodeLoginInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The tablet dialogs that host the activation code sign-in and a channel's meetings. */
@RunWith(RobolectricTestRunner::class)
class TabletLoginAndChannelDialogsTest {

    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
    private val manager = activity.supportFragmentManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theActivationCodeDialogsEnterCodeRowOpensTheCodeInputAndBackClosesIt() {
        ActivationCodeLoginDialogFragment.show(manager)
        val page = manager.findFragmentByTag(ActivationCodeLoginDialogFragment.TAG) as ActivationCodeLoginDialogFragment
        assertTrue(page.showsDialog)
        assertTrue(page.requireArguments().getBoolean("SHOW_AS_DIALOG"))
        val view = page.requireView()
        // In dialog mode the view's bottom padding equals the small padding dimension.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.zm_padding_small_size), view.paddingBottom)
        // shown once only
        ActivationCodeLoginDialogFragment.show(manager)
        assertEquals(1, manager.fragments.count { it is ActivationCodeLoginDialogFragment })

        // Enter code opens the input dialog, tagged with its class name.
        view.findViewById<android.view.View>(R.id.optionEnterCode).performClick()
        idle()
        assertNotNull(manager.findFragmentByTag(ActivationCodeLoginInputDialog::class.java.name))

        // The top bar's back action removes the dialog.
        view.findViewById<ZMPrismDefaultTopBar>(R.id.topBar).getActionListener()!!.onBack()
        idle()
        assertNull(manager.findFragmentByTag(ActivationCodeLoginDialogFragment.TAG))
    }

    @Test
    fun theChannelMeetingsDialogKeepsItsSessionAndCloses() {
        // Shown with a session id, which the dialog keeps in its arguments under sessionID.
        IMChannelMeetingDetailsDialogFragment.show(manager, 7, "target-1", "session-9")
        val page = manager.fragments.single { it is IMChannelMeetingDetailsDialogFragment } as DialogFragment
        assertTrue(page.showsDialog)
        assertEquals("session-9", page.requireArguments().getString("sessionID"))

        // Close removes the dialog from the manager.
        page.requireView().findViewById<android.view.View>(R.id.btnClose).performClick()
        idle()
        assertTrue(manager.fragments.none { it is IMChannelMeetingDetailsDialogFragment })
    }
}
