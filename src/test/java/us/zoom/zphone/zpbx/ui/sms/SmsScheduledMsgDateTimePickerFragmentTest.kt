/*
 * Tests SmsScheduledMsgDateTimePickerFragment, which picks a send time for a scheduled text and
 * asks the engine to create or update the schedule. Requests is installed as the requester in
 * CmmSIPMessageManager; it records each ScheduleMessageInfo and replies with a fixed id or null.
 * Results come back through IPBXScheduleMessageServiceEventSinkUI, and Events catches any
 * SessionEvent posted on the EventBus. info builds a new schedule when scheduleId is null, and
 * otherwise an existing one in a fixed zone. tearDown removes both the requester and the sink's
 * listener.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.SimpleActivity
import com.google.common.eventbus.Subscribe
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.zphone.eventbus.SessionEvent
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.server.IPBXScheduleMessageServiceEventSinkUI
import us.zoom.zphone.zpbx.ui.ZmPhoneToastMsgDialog

@RunWith(RobolectricTestRunner::class)
class SmsScheduledMsgDateTimePickerFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The engine's side of the requests: the schedules asked for, each answered with [answer]. */
    private class Requests(val answer: String?) : CmmSIPMessageManager.ScheduleMessageRequester {
        // requestCreate fills created and requestUpdate fills updated, so a test can tell which
        // path the fragment took.
        val created = mutableListOf<SmsScheduleMessageItem.ScheduleMessageInfo>()
        val updated = mutableListOf<SmsScheduleMessageItem.ScheduleMessageInfo>()
        override fun requestCreate(info: SmsScheduleMessageItem.ScheduleMessageInfo): String? {
            created += info
            // A null answer is what the last test uses to make a create fail at once.
            return answer
        }
        override fun requestUpdate(info: SmsScheduleMessageItem.ScheduleMessageInfo): String? {
            updated += info
            return answer
        }
    }

    class Events {
        /**
         * Holds each SessionEvent delivered while this object is registered on the bus.
         */
        val posted = mutableListOf<SessionEvent>()
        @Subscribe
        fun on(event: SessionEvent) {
            posted += event
        }
    }

    @After
    fun tearDown() {
        CmmSIPMessageManager.getInstance().setScheduleMessageRequester(null)
        // Clearing the listener stops one test's fragment from receiving the request results of
        // the next test.
        IPBXScheduleMessageServiceEventSinkUI.getInstance().clearListener()
    }

    private fun open(info: SmsScheduleMessageItem.ScheduleMessageInfo, requests: Requests): View {
        CmmSIPMessageManager.getInstance().setScheduleMessageRequester(requests)
        val fragment = SmsScheduledMsgDateTimePickerFragment()
        // The info travels as a Serializable under the fragment's argument key.
        fragment.arguments = Bundle().apply { putSerializable("arg_key_smsDraftScheduleData", info) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment.requireView()
    }

    private fun info(text: String = "see you at 10", scheduleId: String? = null, time: Long = 0L) =
        SmsScheduleMessageItem.ScheduleMessageInfo().apply {
            this.text = text
            this.scheduleId = scheduleId
            this.scheduleUTCTime = time
            // Only an existing schedule gets a fixed zone; a new one has none and is expected to
            // take the device's default zone.
            this.scheduleTimeZone = if (scheduleId != null) "Europe/Paris" else null
        }

    /**
     * Returns the text of the ZmPhoneToastMsgDialog found under its class-name tag, or null when
     * no such dialog is shown.
     */
    private fun toast(): String? {
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager
            .findFragmentByTag(ZmPhoneToastMsgDialog::class.java.name) as ZmPhoneToastMsgDialog? ?: return null
        return dialog.requireView().findViewById<TextView>(R.id.txtErrorMsg).text.toString()
    }

    @Test
    fun aNewMessageIsScheduledAtThePickedDateAndTimeAndOnTheEnginesYesTheSessionsListOpens() {
        val requests = Requests("sch-1")
        val view = open(info(), requests)
        // Three days ahead at 10:15:00.000 local time, which is in the future and within a year.
        val target = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 3)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 15)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        view.findViewById<View>(R.id.date_layout).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate only moves the picker; onClick with the positive button is what hands the
        // picked date to the fragment, and the same holds for the time below.
        datePicker.updateDate(target[Calendar.YEAR], target[Calendar.MONTH], target[Calendar.DAY_OF_MONTH])
        datePicker.onClick(datePicker, DialogInterface.BUTTON_POSITIVE)
        view.findViewById<View>(R.id.time_layout).performClick()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(10, 15)
        timePicker.onClick(timePicker, DialogInterface.BUTTON_POSITIVE)

        // viewRight submits the schedule.
        view.findViewById<View>(R.id.viewRight).performClick()
        ShadowLooper.idleMainLooper()
        val sent = requests.created.single()
        assertEquals(TimeZone.getDefault().id, sent.scheduleTimeZone)
        // The time string is the local date followed by T10:15:00 with no offset, while the zone
        // travels separately in scheduleTimeZone.
        assertEquals(String.format("%tY-%<tm-%<tdT10:15:00", target), sent.scheduleTimeString)
        // The waiting dialog stays up until the engine's answer arrives.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("WaitingDialog"))

        val events = Events()
        EventBus.getInstance().register(events)
        try {
            // Result 0 is treated as success, and the last argument is the session whose list then
            // opens.
            IPBXScheduleMessageServiceEventSinkUI.getInstance().OnRequestDoneForCreateScheduleMessage(0, "req", "sch-1", "sess-9")
            ShadowLooper.idleMainLooper()
        } finally {
            EventBus.getInstance().unregister(events)
        }
        // On success the waiting dialog goes, exactly one SessionEvent is posted, the list
        // fragment opens in SimpleActivity for sess-9, and the host finishes.
        assertNull(activity.supportFragmentManager.findFragmentByTag("WaitingDialog"))
        assertEquals(1, events.posted.size)
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleActivity::class.java.name, list.component!!.className)
        assertEquals(SmsScheduleMsgListFragment::class.java.name, list.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        assertEquals("sess-9", list.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS)!!.getString("arg_session_id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPassedOrTooLateTimeIsRefusedAndNothingIsAskedOfTheEngine() {
        val requests = Requests("sch-1")
        // A time one minute in the past is refused before any request is made.
        val past = open(info(scheduleId = "s1", time = System.currentTimeMillis() - 60_000L), requests)
        past.findViewById<View>(R.id.viewRight).performClick()
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_before_current_time_647297), toast())

        // Two years ahead is past the one-year limit.
        val late = Calendar.getInstance().apply { add(Calendar.YEAR, 2) }.timeInMillis
        val tooLate = open(info(scheduleId = "s1", time = late), requests)
        tooLate.findViewById<View>(R.id.viewRight).performClick()
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_beyond_one_year_647297), toast())
        // Neither refusal reaches the requester, and the host stays open.
        assertTrue(requests.created.isEmpty() && requests.updated.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anExistingScheduleIsMovedInItsOwnZoneWithoutResendingItsFilesAndTheScreenCloses() {
        val requests = Requests("upd-1")
        val time = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }.timeInMillis
        val view = open(info(scheduleId = "s1", time = time), requests)
        // An existing schedule shows the display name of its own zone, not the device's.
        assertEquals(TimeZone.getTimeZone("Europe/Paris").displayName,
            view.findViewById<TextView>(R.id.timezone_textview).text.toString())

        view.findViewById<View>(R.id.viewRight).performClick()
        val sent = requests.updated.single()
        // ignoreFileUpdate is set so the attachments are not sent again, and the zone stays the
        // schedule's own.
        assertTrue(sent.ignoreFileUpdate)
        assertEquals("Europe/Paris", sent.scheduleTimeZone)
        assertTrue(requests.created.isEmpty())
        // An update closes the screen at once, without waiting for any engine answer.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theEnginesRefusalIsToldWithTheRestrictionTextOrTheCodeAndTheScreenStays() {
        val requests = Requests("sch-1")
        val view = open(info(), requests)
        view.findViewById<View>(R.id.viewRight).performClick()
        // This result arrives without an idle of its own; toast idles the looper before it reads
        // the dialog.
        IPBXScheduleMessageServiceEventSinkUI.getInstance().OnRequestDoneForCreateScheduleMessage(7613, "req", "sch-1", "sess-9")
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_error_due_to_restrict_647297), toast())

        // The same screen can submit again after a refusal.
        view.findViewById<View>(R.id.viewRight).performClick()
        IPBXScheduleMessageServiceEventSinkUI.getInstance().OnRequestDoneForCreateScheduleMessage(42, "req", "sch-1", "sess-9")
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_error_647297, 42), toast())
        // After either failure, no list screen is started and the host stays open.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutAnEngineTheNewScheduleFailsAtOnce() {
        // When requestCreate returns null, the create fails at once: the failure text shows and no
        // waiting dialog is left up.
        val view = open(info(), Requests(null))
        view.findViewById<View>(R.id.viewRight).performClick()
        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_create_fail_647297), toast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("WaitingDialog"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedImagesAreCopiedIntoTheSmsTempFolderBeforeTheScheduleIsAskedFor() {
        AppContextHelper.setContext(activity.application) // as the app's start does
        val picked = File(activity.cacheDir, "picked.png")
        // A 64 by 48 red bitmap saved as PNG gives a small real image to copy.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picked.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val requests = Requests("sch-2")
        val view = open(info().apply { imagePathList = mutableListOf(picked.path) }, requests)

        view.findViewById<View>(R.id.viewRight).performClick()
        // The images are converted off the main thread; the request follows on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (requests.created.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        val sent = requests.created.single().imagePathList!!.single()
        // The path sent must be a new .png file, not the file that was picked.
        assertTrue(sent, sent.endsWith(".png") && sent != picked.path)
        assertEquals(File(activity.cacheDir, "sms_tmp").path, File(sent).parent)
        // The copy must be at least 1 byte and at most 2 × 1024 × 1024 = 2,097,152 bytes.
        assertTrue(File(sent).length() in 1..2L * 1024 * 1024)
        // The waiting dialog is still up, because no engine result has been sent.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("WaitingDialog"))
    }
}
