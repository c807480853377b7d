/*
 * Tests StartBillingContextMenuDialog together with CmmSIPCallManager and
 * BillingManager.BillingLogger. With no call announced, a tap on the menu creates no billing
 * record for the id. Once "billing-call" is announced, "from beginning" starts a record that is
 * billable from the call's start, and a later "from now" tap leaves that record as it was. The
 * call is terminated in `finally`, so it does not stay known after the test, even if an assertion
 * fails.
 */
package us.zoom.zphone.zpbx.ui.billing

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.billing.view.StartBillingContextMenuDialog

@RunWith(RobolectricTestRunner::class)
class StartBillingContextMenuDialogTest {

    @Test
    fun startFromBeginningBillsTheCallOnAndAStartedBillingStays() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val callManager = CmmSIPCallManager.getInstance()

        // No call on: the menu's taps start nothing.
        val idle = StartBillingContextMenuDialog.Builder().setContext(activity).show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        idle.requireView().findViewById<View>(R.id.layout_start_billing_from_now).performClick()
        // The first menu is dismissed before a second one is shown on the same fragment manager.
        idle.dismiss()
        // The menu is given no call id, so with no call on, the tap leaves no record for
        // "billing-call".
        assertNull(BillingManager.BillingLogger.getBillingRecord("billing-call"))

        // Once the call is announced, the same kind of menu creates the record for "billing-call".
        callManager.onNewCallGenerated("billing-call", 0)
        try {
            val menu = StartBillingContextMenuDialog.Builder().setContext(activity).show(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            menu.requireView().findViewById<View>(R.id.layout_start_billing_from_beginning).performClick()
            // The "from now" tap comes after billing has already started, and the assertions below
            // expect the record to keep its START state and its billable-from-call flag.
            menu.requireView().findViewById<View>(R.id.layout_start_billing_from_now).performClick()

            val record = BillingManager.BillingLogger.getBillingRecord("billing-call")!!
            assertEquals(BillableState.START, record.billableState)
            assertTrue(record.isBillableFromCall)
        } finally {
            callManager.OnCallTerminate("billing-call", 0)
        }
    }
}
