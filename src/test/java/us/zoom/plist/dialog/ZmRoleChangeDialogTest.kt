/*
 * Shows ZmRoleChangeDialog through a real activity's fragment manager and inspects the fragment
 * found by its type's tag. Every show and dismiss is followed by idle(), since fragment
 * transactions commit on the main looper. The user's name comes from the engine's display name
 * table, and whether a name is there decides if a full alert appears.
 */
package us.zoom.plist.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmRoleChangeDialogTest {

    private lateinit var activity: AppCompatActivity
    private val fm: FragmentManager get() = activity.supportFragmentManager

    /** The engine's user list: the user the key names (the stand-in's keys parse to user 0). */
    private val names get() = (MeetingSdkHolder.getUserController().getUser() as ZmUserNative).displayNames

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup() creates the activity, because appcompat's
        // AlertDialog requires an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        // The name table is shared through MeetingSdkHolder and outlives a test. Both dialog types
        // are dismissed so that none carries into the next test.
        names.clear()
        listOf(1, 2).forEach { ZmRoleChangeDialog.dismiss(fm, it) }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(type: Int) = fm.findFragmentByTag(ZmRoleChangeDialog.getFragmentTag(type)) as ZmRoleChangeDialog?

    @Test
    fun theHostChangeAsksAboutTheUserAndCancelClosesIt() {
        names[0L] = "Ann"

        ZmRoleChangeDialog.show(fm, 1, ByteArray(0))
        idle()

        val dialog = shown(1)!!.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        // Type 1 gives the change-host question with the user's name in the title.
        assertEquals(
            activity.getString(R.string.zm_alert_change_host_confirm, "Ann"),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString(),
        )
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        assertFalse(dialog.isShowing)
        assertNull(shown(1))
    }

    @Test
    fun oneRoleChangeShowsAtATimeAndDismissClosesOnlyItsType() {
        names[0L] = "Ann"
        ZmRoleChangeDialog.show(fm, 2, ByteArray(0))
        idle()

        // another type is refused while one shows
        ZmRoleChangeDialog.show(fm, 1, ByteArray(0))
        idle()
        // Type 2 is still showing, so no type 1 fragment is added.
        assertNull(shown(1))

        ZmRoleChangeDialog.dismiss(fm, 1)
        idle()
        // Dismissing type 1 touches only the type 1 tag, so type 2 keeps showing.
        assertTrue(shown(2)!!.dialog!!.isShowing)

        ZmRoleChangeDialog.dismiss(fm, 2)
        idle()
        assertNull(shown(2))

        // once closed, the next one shows
        ZmRoleChangeDialog.show(fm, 1, ByteArray(0))
        idle()
        assertTrue(shown(1)!!.dialog is AlertDialog)
    }

    @Test
    fun aUserWithoutANameGetsAnEmptyDialog() {
        ZmRoleChangeDialog.show(fm, 1, ByteArray(0))
        idle()

        val dialog: Dialog = shown(1)!!.dialog!!
        // Without a stored name, the fragment still makes a dialog, but a plain one rather than
        // the alert with the question.
        assertFalse(dialog is AlertDialog)
    }
}
