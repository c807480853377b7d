/*
 * Calls PBXFaxCreateViewModel directly, outside any screen, to check two behaviours. Recipients
 * are de-duplicated by the number's digits rather than by its written form. A file that is not a
 * PDF is dropped without any validation error. The view model comes from a ViewModelProvider
 * backed by a fresh ViewModelStore for each test instance. That store is cleared after each test.
 */
package us.zoom.zphone.zpbx.ui.efax

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact

@RunWith(RobolectricTestRunner::class)
class PBXFaxCreateViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A new store for each test instance, so state never carries over between tests.
     */
    private val store = ViewModelStore()
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor.
     */
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[PBXFaxCreateViewModel::class.java]

    @After
    fun clear() {
        // Clearing the store runs the view model's onCleared.
        store.clear()
    }

    @Test
    fun pickingRecipientsKeepsOneOfEachNumberHoweverItIsWritten() {
        viewModel.addContact(PBXMessageContact("(408) 555-0100"))
        viewModel.addContact(PBXMessageContact("4085550100"))
        viewModel.addContact(PBXMessageContact("+1 650 555 0199"))
        // The second entry is the first number in another form, so it is dropped and the first
        // spelling is kept.
        assertEquals(listOf("(408) 555-0100", "+1 650 555 0199"), viewModel.contactsData.value!!.map { it.phoneNumber })

        // Removal also matches by number, so a third spelling removes the stored "(408) 555-0100".
        viewModel.removeContact(PBXMessageContact("408-555-0100"))
        assertEquals(listOf("+1 650 555 0199"), viewModel.contactsData.value!!.map { it.phoneNumber })
    }

    @Test
    fun aFileThatIsNotAPdfIsRefusedSilently() {
        val text = File(folder.root, "notes.txt").apply { writeText("x") }
        // A real one-byte .txt file in a temporary folder; only its kind causes the refusal.
        viewModel.addAttachment(FaxAttachment(text.path, text.path, text.name, text.length()))
        assertTrue(viewModel.attachmentsData.value.isNullOrEmpty())
        // Unlike the refusals on the create page, this one sets no validation error.
        assertNull(viewModel.validationError.value)
    }
}
