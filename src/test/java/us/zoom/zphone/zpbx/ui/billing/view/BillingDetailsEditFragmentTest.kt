/*
 * Drives the billing details edit page for one call under Robolectric and checks what each button
 * writes into the call's billing record. BilledCallRule supplies the call; open() shows the page
 * in a SimpleActivity. Each test then reads the record from BillingManager.BillingLogger and
 * checks it. The tests set EditText contents and press the page's buttons, then check the record
 * and the activity's finishing flag. The picker test reuses one record object across both halves,
 * so it relies on the page updating that object in place rather than replacing it.
 */
package us.zoom.zphone.zpbx.ui.billing.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.billing.BillableState
import us.zoom.zphone.zpbx.ui.billing.BillingManager

@RunWith(RobolectricTestRunner::class)
class BillingDetailsEditFragmentTest {

    /**
     * The id under which the rule registers the call and under which every test looks up its
     * billing record.
     */
    private val callId = "edit-billing-call"

    /**
     * The rule is built with the same id the page is opened with, so the page and the assertions
     * act on one record.
     */
    @get:Rule
    val call = BilledCallRule(callId)

    /**
     * Wraps the rule's open so each test opens the edit page through
     * BillingDetailsEditFragment.show for this call.
     */
    private fun open(): SimpleActivity = call.open { activity, id -> BillingDetailsEditFragment.show(activity, id) }

    /**
     * Looked up again on each call rather than cached, so it always returns the picker in the
     * current view tree.
     */
    private fun SimpleActivity.picker() = findViewById<BillingHoursTimePicker>(R.id.billing_hours_time_picker)

    @Test
    fun savingTheDetailsStoresTheClientCodeAndNotesEndsTheBillingAndClosesThePage() {
        val screen = open()
        screen.findViewById<EditText>(R.id.et_client_code).setText("C-42")
        screen.findViewById<EditText>(R.id.et_billing_notes).setText("Contract review")
        screen.findViewById<View>(R.id.bt_save).performClick()

        // The record must exist once the page is open; `!!` turns a missing record into a
        // NullPointerException that fails the test.
        val record = BillingManager.BillingLogger.getBillingRecord(callId)!!
        assertEquals("C-42", record.clientCode)
        assertEquals("Contract review", record.billingNotes)
        // Saving the details also moves the billing to TERMINATE and closes the page.
        assertEquals(BillableState.TERMINATE, record.billableState)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theBillableHoursPickerSetsTheLimitAndAPickBeyondItIsNotSaved() {
        val screen = open()
        // Taken once before any click; every later assertion reads this same object.
        val record = BillingManager.BillingLogger.getBillingRecord(callId)!!

        // The hours row opens the picker in place of the details; its save keeps the page open.
        screen.findViewById<View>(R.id.layout_billable_hours).performClick()
        // The picker and the details layout are shown one at a time, and the title switches to the
        // billable hours string.
        assertEquals(View.VISIBLE, screen.picker().visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_billing_details).visibility)
        assertEquals(screen.getString(R.string.zm_pbx_billable_hours_827443), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // Worked example: 1:02:03 is 3600 + 120 + 3 = 3723 seconds, which is 3,723,000 ms as the
        // limit, and it is shown zero-padded as "01:02:03".
        screen.picker().setTime("1:02:03")
        screen.findViewById<View>(R.id.bt_save).performClick()

        assertEquals(3_723_000L, record.billableLimitMillis)
        assertEquals("01:02:03", screen.findViewById<TextView>(R.id.billable_hours).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_billing_details).visibility)
        assertFalse(screen.isFinishing)

        // Two hours picked and the picker left with cancel: saving the page finds the pick over
        // the limit and saves nothing.
        screen.findViewById<View>(R.id.layout_billable_hours).performClick()
        // Two hours is 7,200,000 ms, above the 3,723,000 ms limit saved earlier.
        screen.picker().setTime("2:00:00")
        screen.findViewById<View>(R.id.bt_cancel).performClick()
        assertEquals(View.GONE, screen.picker().visibility)
        screen.findViewById<EditText>(R.id.et_client_code).setText("C-42")
        screen.findViewById<View>(R.id.bt_save).performClick()

        // The client code typed just before the failed save never reaches the record.
        assertNull(record.clientCode)
        assertEquals(3_723_000L, record.billableLimitMillis)
        // The state stays START, so the refused save also skips the TERMINATE step that a normal
        // save performs.
        assertEquals(BillableState.START, record.billableState)
        assertFalse(screen.isFinishing)
    }
}
