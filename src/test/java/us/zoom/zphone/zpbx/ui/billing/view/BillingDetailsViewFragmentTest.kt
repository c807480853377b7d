package us.zoom.zphone.zpbx.ui.billing.view

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.billing.BillableState
import us.zoom.zphone.zpbx.ui.billing.BillingManager

@RunWith(RobolectricTestRunner::class)
class BillingDetailsViewFragmentTest {

    private val callId = "view-billing-call"

    @Before
    fun startBilledCall() {
        CmmSIPCallManager.getInstance().onNewCallGenerated(callId, 0)
        BillingManager.BillingLogger.startBillingFromNow(callId)
    }

    @After
    fun endCall() {
        CmmSIPCallManager.getInstance().OnCallTerminate(callId, 0)
    }

    private fun open(): SimpleActivity {
        val host = Robolectric.buildActivity(ZMActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        BillingDetailsViewFragment.show(activity, callId)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivity)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return screen.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun thePageOfARunningCallPausesAndResumesItsBillingAndSavesTheClientCodeAndNotes() {
        val screen = open()
        val record = BillingManager.BillingLogger.getBillingRecord(callId)!!
        val status = screen.findViewById<Button>(R.id.bt_billing_status)
        assertEquals(screen.getString(R.string.zm_pbx_billing_details_pause_827443), status.text.toString())

        status.performClick()
        assertEquals(BillableState.PAUSE, record.billableState)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_paused).visibility)
        assertEquals(screen.getString(R.string.zm_pbx_billing_details_resume_827443), status.text.toString())

        status.performClick()
        assertEquals(BillableState.RESUME, record.billableState)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_paused).visibility)

        screen.findViewById<EditText>(R.id.et_client_code).setText("C-42")
        screen.findViewById<EditText>(R.id.et_billing_notes).setText("Contract review")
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

        code.setText("ab")
        assertFalse(save.isClickable)
        code.setText("a".repeat(17))
        assertFalse(save.isClickable)
        code.setText("abc")
        assertTrue(save.isClickable)
        code.setText("")
        assertTrue(save.isClickable)
    }

    @Test
    fun cancelClosesThePageWithoutSaving() {
        val screen = open()
        screen.findViewById<EditText>(R.id.et_client_code).setText("C-99")
        screen.findViewById<View>(R.id.bt_cancel).performClick()

        assertEquals(null, BillingManager.BillingLogger.getBillingRecord(callId)!!.clientCode)
        assertTrue(screen.isFinishing)
    }
}
