/*
 * These Robolectric tests open the new cloud contact page the way real callers do. `open` lets
 * `showInActivity` start an activity from a resumed `ZMActivity`. It then builds the recorded
 * intent into a `SimpleActivity` and binds the page's view for the tests to drive. The tests cover
 * when Done is clickable, a prefilled number, the phone type picker, Done when no contacts engine
 * helper is present, a failed creation reported through the helper's listeners, and Back.
 */
package us.zoom.zimmsg.contacts

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.MmNewCloudContactFragmentBinding
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI

@RunWith(RobolectricTestRunner::class)
class MMNewCloudContactFragmentTest {

    /**
     * Runs every task queued on the main looper, so fragment commits and dialog shows posted by
     * the page are done before the test checks anything.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the page as showInActivity does: a SimpleActivity started from the front activity. */
    private fun open(number: String?): Pair<SimpleActivity, MmNewCloudContactFragmentBinding> {
        // `setup()` takes the host to resumed. The shadow records the activity `showInActivity`
        // starts instead of launching it.
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        MMNewCloudContactFragment.showInActivity(host, number)
        // This is the intent `showInActivity` asked the host to start. Building it below is what
        // opens the page.
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, intent).also {
            // The AppCompat theme must be on the instance before `setup()` runs `onCreate`,
            // because that is when the page's layout is inflated.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        // Without this idle the page's fragment transaction may not have run yet, and `single()`
        // below would throw on an empty fragment list.
        idle()
        // `single()` also fails the test if the screen holds more than one fragment.
        val page = screen.supportFragmentManager.fragments.single() as MMNewCloudContactFragment
        return screen to MmNewCloudContactFragmentBinding.bind(page.requireView())
    }

    /**
     * Depth-first search that returns the first `ListView` in the tree, or null. The picker
     * dialog's list is reached only through its decor view.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun doneIsOnOnlyWithANumberANameAndAClientCodeOfThreeToSixteen() {
        // Expected rule: a number plus any name turns Done on, and a client code, if typed, must
        // be 3 to 16 characters.
        val (_, binding) = open(null)
        // Done starts off; each field change sets its state again.
        assertFalse(binding.btnDone.isClickable)
        // A number alone still leaves Done off.
        binding.edtPhoneNumber.setText("5551234")
        assertFalse(binding.btnDone.isClickable)
        // A last name with an empty first name counts as a name.
        binding.edtLastName.setText("Lee")
        assertTrue(binding.btnDone.isClickable)

        // Two characters is one below the minimum, so Done turns off; three turns it back on.
        binding.edtClientCode.setText("ab")
        assertFalse(binding.btnDone.isClickable)
        binding.edtClientCode.setText("abc")
        assertTrue(binding.btnDone.isClickable)
        // Seventeen characters is one past the maximum of 16.
        binding.edtClientCode.setText("a".repeat(17))
        assertFalse(binding.btnDone.isClickable)
    }

    @Test
    fun aGivenNumberIsFilledIn() {
        val (_, binding) = open("5551234")
        // Only checks that the number was filled in, not its exact text, since the field may
        // format it.
        assertTrue(binding.edtPhoneNumber.text.isNotEmpty())
    }

    @Test
    fun thePhoneTypePickerSetsTheTypePicked() {
        val (screen, binding) = open(null)
        // Before any pick, the type shown is mobile.
        assertEquals(screen.getString(R.string.zm_cloud_contacts_integration_mobile_599073), binding.txtPhoneType.text.toString())

        binding.txtPhoneType.performClick()
        idle()
        // The latest dialog is the picker opened by the tap above.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val list = findList(dialog.window!!.decorView)!!
        // Four phone types are offered, and position 0 is home.
        assertEquals(4, list.adapter.count)
        // Calls the list's item click listener for position 0 directly. No row view or id is
        // needed for that.
        list.performItemClick(null, 0, 0)
        idle()

        assertEquals(screen.getString(R.string.zm_cloud_contacts_integration_home_599073), binding.txtPhoneType.text.toString())
        // Picking a type also closes the picker.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun doneWithoutTheContactsEngineClosesThePageWithoutWaiting() {
        // The prefilled number plus a first name make Done clickable, so the click below reaches
        // the page's Done handling.
        val (screen, binding) = open("5551234")
        binding.edtFirstName.setText("Ann")
        binding.btnDone.performClick()
        idle()
        // The contacts engine's helper is absent here, so no request goes out and nothing is awaited.
        assertNull(screen.supportFragmentManager.findFragmentByTag(WaitingDialog::class.java.name))
        // The page closes even though no creation was requested.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFailedCreationKeepsThePageAndItsFields() {
        val (screen, binding) = open("5551234")
        binding.edtFirstName.setText("Ann")
        // The contacts engine answers the page's listeners that the creation failed (result 1).
        @Suppress("UNCHECKED_CAST")
        val listeners = ContactsIntegrationServiceHelperUI::class.java.getDeclaredField("listeners")
            .apply { isAccessible = true }.get(ContactsIntegrationServiceHelperUI.getInstance())
            as List<ContactsIntegrationServiceHelperUI.SimpleListener>
        listeners.forEach { it.onCreateContactsResult(1, "r1", null) }
        // Lets any work the failure callback posted run before the checks.
        idle()
        // The screen stays open and the typed first name is kept, so the user can retry.
        assertFalse(screen.isFinishing)
        assertEquals("Ann", binding.edtFirstName.text.toString())
    }

    @Test
    fun backCloses() {
        val (screen, binding) = open(null)
        // Back finishes the `SimpleActivity` that hosts the page.
        binding.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }
}
