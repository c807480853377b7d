/*
 * Opens the billing details view page for a running call and checks three behaviours. Its status
 * button toggles billing between PAUSE and RESUME. The client code's length decides whether save
 * is clickable. Cancel closes the page without writing anything. The page comes from the same
 * BilledCallRule and SimpleActivity set-up that the edit page's test uses. The tests act on views
 * directly and then read the call's record from BillingManager.BillingLogger.
 */
package us.zoom.zphone.zpbx.ui.billing.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.billing.BillableState
import us.zoom.zphone.zpbx.ui.billing.BillingManager

@RunWith(RobolectricTestRunner::class)
class BillingDetailsViewFragmentTest {

    /**
     * A call id separate from the edit page test's, so the two classes look up different records.
     */
    private val callId = "view-billing-call"

    @get:Rule
    val call = BilledCallRule(callId)

    /**
     * Opens the page through BillingDetailsViewFragment.show instead of the edit fragment.
     */
    private fun open(): SimpleActivity = call.open { activity, id -> BillingDetailsViewFragment.show(activity, id) }

    @Test
    fun thePageOfARunningCallPausesAndResumesItsBillingAndSavesTheClientCodeAndNotes() {
        val screen = open()
        val record = BillingManager.BillingLogger.getBillingRecord(callId)!!
        val status = screen.findViewById<Button>(R.id.bt_billing_status)
        // A running call starts with the button offering pause.
        assertEquals(screen.getString(R.string.zm_pbx_billing_details_pause_827443), status.text.toString())

        // Each press flips the state: the first gives PAUSE with the paused label shown and the
        // button offering resume. The second press gives RESUME and hides the label.
        status.performClick()
        assertEquals(BillableState.PAUSE, record.billableState)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_paused).visibility)
        assertEquals(screen.getString(R.string.zm_pbx_billing_details_resume_827443), status.text.toString())

        status.performClick()
        assertEquals(BillableState.RESUME, record.billableState)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_paused).visibility)

        screen.findViewById<EditText>(R.id.et_client_code).setText("C-42")
        screen.findViewById<EditText>(R.id.et_billing_notes).setText("Contract review")
        // Unlike the edit page, save here is checked only for the stored code and notes and for
        // closing the page.
        screen.findViewById<View>(R.id.bt_save).performClick()

        assertEquals("C-42", record.clientCode)
        assertEquals("Contract review", record.billingNotes)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aClientCodeShorterThanThreeOrLongerThanSixteenCharactersCannotBeSaved() {
        val screen = open()
        val code = screen.findViewById<EditText>(R.id.et_client_code)
        val save = screen.findViewById<Button>(R.id.bt_save)

        // Worked bounds: 2 and 17 characters block saving, while 3 characters allows it.
        code.setText("ab")
        assertFalse(save.isClickable)
        code.setText("a".repeat(17))
        assertFalse(save.isClickable)
        code.setText("abc")
        assertTrue(save.isClickable)
        // Empty text allows saving, so the length bounds apply only once something is typed.
        code.setText("")
        assertTrue(save.isClickable)
    }

    @Test
    fun cancelClosesThePageWithoutSaving() {
        val screen = open()
        screen.findViewById<EditText>(R.id.et_client_code).setText("C-99")
        screen.findViewById<View>(R.id.bt_cancel).performClick()

        // The typed code "C-99" is dropped because cancel writes nothing to the record.
        assertEquals(null, BillingManager.BillingLogger.getBillingRecord(callId)!!.clientCode)
        assertTrue(screen.isFinishing)
    }
}
