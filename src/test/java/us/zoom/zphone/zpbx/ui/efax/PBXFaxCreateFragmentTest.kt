/*
 * Opens PBXFaxCreateFragment the way an app fragment launches it for a result, then types into its
 * To field. The tests check how recipient chips, the duplicate and format dialogs, and the attach
 * menu behave when no fax service exists. openScreen builds a host activity and an opener
 * fragment, then starts SimpleActivity from the intent the launch records. type appends text,
 * sends IME_ACTION_DONE and runs the main looper, so chip conversion and dialogs are finished
 * before assertions. Every controller is kept so that close can tear both activities down after
 * each test.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import us.zoom.videomeetings.R
import us.zoom.zmsg.view.SimpleContextMenuDialog

@RunWith(RobolectricTestRunner::class)
class PBXFaxCreateFragmentTest {

    /**
     * Both controllers of each test are kept, host first and then the started screen.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Reversed so the started screen is paused, stopped and destroyed before its host. Idling
        // afterwards flushes teardown work posted to the main looper.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Follows the same steps as openFromAFragment but also records the controllers for teardown.
     */
    private fun openScreen(): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { controllers += it }
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val opener = Fragment()
        activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        // The launch records a start-for-result on the host activity, so the next line can read
        // its intent.
        PBXFaxCreateFragment.launch(opener, 7)

        val started = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
            .also { controllers += it }
        started.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = started.setup().get()
        // Runs posted work so the fragment's views and observers are ready before the test types.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun type(to: EditText, text: String) {
        // Appending, followed by the DONE action, is what turns the text into a chip.
        to.append(text)
        to.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when no dialog has been shown or the latest one is no longer showing; otherwise
     * it returns the text of the standard message view.
     */
    private fun dialogMessage(): String? {
        val dialog = ShadowDialog.getLatestDialog()
        return if (dialog?.isShowing == true) dialog.findViewById<TextView>(android.R.id.message)?.text?.toString() else null
    }

    /**
     * Reads the RecipientSpan objects over the whole text and maps each to its contact's phone
     * number.
     */
    private fun chips(to: EditText) = to.text.getSpans(0, to.text.length, RecipientSpan::class.java).map { it.getContact().phoneNumber }

    @Test
    fun aTypedNumberBecomesARecipientChip() {
        val screen = openScreen()
        val to = screen.findViewById<EditText>(R.id.edtTo)

        type(to, "4085550100")

        assertEquals(listOf("4085550100"), chips(to))
        val page = screen.supportFragmentManager.fragments.single() as PBXFaxCreateFragment
        // The chip and the view model's contact list hold the same number.
        assertEquals(listOf("4085550100"), page.viewModel.contactsData.value!!.map { it.phoneNumber })
        // No fax line, file or fax service: nothing can be sent yet.
        assertFalse(screen.findViewById<TextView>(R.id.btnSend).isEnabled)
    }

    @Test
    fun theSameNumberTwiceIsRefusedWithADialog() {
        val screen = openScreen()
        val to = screen.findViewById<EditText>(R.id.edtTo)
        type(to, "4085550100")

        // "(408) 555-0100" matches the first chip once formatting is ignored, so no second chip is
        // added and the duplicate dialog shows.
        type(to, "(408) 555-0100")

        assertEquals(listOf("4085550100"), chips(to))
        assertEquals(screen.getString(R.string.zm_pbx_fax_new_duplicated_number_msg_866916), dialogMessage())
    }

    @Test
    fun textThatIsNoNumberIsKeptAsAChipAndFlagged() {
        val screen = openScreen()
        val to = screen.findViewById<EditText>(R.id.edtTo)

        // Text that is not a number still becomes a chip, and the invalid-format dialog is shown.
        type(to, "Bob")

        assertEquals(listOf("Bob"), chips(to))
        assertEquals(screen.getString(R.string.zm_pbx_fax_new_invalid_format_msg_866916), dialogMessage())
    }

    @Test
    fun addingAFileOffersTheLocalFileAndIsRefusedWithoutAFaxService() {
        val screen = openScreen()
        screen.findViewById<TextView>(R.id.btnAddAttachment).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The attach button opens a SimpleContextMenuDialog whose first row offers a local file.
        val menu = screen.supportFragmentManager.fragments.filterIsInstance<SimpleContextMenuDialog>().single()
        val list = menu.requireView().findViewById<RecyclerView>(R.id.menu_list)
        val row = list.getChildAt(0)
        assertEquals(screen.getString(R.string.zm_pbx_fax_new_fax_local_file_866916), row.findViewById<TextView>(R.id.menu_text).text.toString())

        // No cloud phone system: the fax service sets no file count, so the picker does not open.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<PBXFaxCreateFragment>().single()
        // The message is formatted with the view model's getMaxFileCount, so it holds whatever
        // count the view model reports here.
        assertEquals(screen.getString(R.string.zm_pbx_fax_new_fax_over_file_count_msg_644913, page.viewModel.getMaxFileCount()), dialogMessage())
        // No activity was started for a result, so the file picker stayed closed.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
    }
}
