/*
 * Tests the status-note view model against a fake ZoomMessenger installed with setSignedIn. The
 * fake's own buddy returns the mutable note as its signature, its connection state follows
 * connected, and every setUserSignature call is appended to saved. Out-of-office changes are
 * pushed to every ZoomPresenceUICallback listener, and the tests read saved right after, with no
 * looper idle. init signs the engine in before attaching the model, and tearDown undoes both in
 * reverse.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import com.belrozo.videobox.ptapp.PTAppProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.callback.ZoomPresenceUICallback
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMStatusNoteViewModelTest {

    private val inst = MessengerModule.getInstance()
    /**
     * Read from resources so the expected strings match whatever locale the test runs in.
     */
    private val label = RuntimeEnvironment.getApplication()
        .getString(R.string.zm_lbl_presence_status_out_of_office_upper_351919)

    /**
     * Read on every getMyself call, so a test can change it between events.
     */
    private var note: String? = "Busy"
    private var connected = true
    private val saved = mutableListOf<String?>()

    private val engine = object : ZoomMessenger() {
        override fun getMyself() = object : ZoomBuddy("me", "Me") {
            override fun getSignature() = note
        }

        override fun isConnectionGood() = connected

        override fun setUserSignature(signature: String?): String? {
            saved.add(signature)
            // Returns a non-null request id for every write.
            return "req"
        }
    }

    private val vm = IMStatusNoteViewModel()

    init {
        ZoomMessenger.setSignedIn(engine)
        vm.attach(inst)
    }

    @After
    fun tearDown() {
        vm.detach(inst)
        ZoomMessenger.setSignedIn(null)
    }

    /** The engine reports the user's out-of-office period from their calendar. */
    private fun calendarSays(outOfOffice: Boolean, updateNote: Boolean, endTime: Long) {
        // The start is always an hour ago; only the out-of-office flag, the update flag and the
        // end time vary between calls.
        val status = PTAppProtos.OOOCalendarStatus.newBuilder()
            .setIsOutOfOffice(outOfOffice)
            .setIsUpdatePersonalNoteEnabled(updateNote)
            .setStartTime(System.currentTimeMillis() - 3_600_000)
            .setEndTime(endTime)
            .build()
        ZoomPresenceUICallback.getInstance().listeners.forEach { it.on_OOOTimeChanged(status) }
    }

    /**
     * Getters, so each use reads the clock again.
     */
    private val tomorrow get() = System.currentTimeMillis() + 86_400_000
    private val anHourAgo get() = System.currentTimeMillis() - 3_600_000

    @Test
    fun beingOutOfOfficeAddsTheLabelToThePersonalNote() {
        calendarSays(outOfOffice = true, updateNote = true, endTime = tomorrow)
        // The label is appended after two spaces: "Busy" becomes "Busy  " plus the label.
        assertEquals(listOf("Busy  $label"), saved)

        // A note that already carries the label gets it once; a user without a note gets the label alone.
        note = "Busy  $label"
        calendarSays(outOfOffice = true, updateNote = true, endTime = tomorrow)
        note = null
        calendarSays(outOfOffice = true, updateNote = true, endTime = tomorrow)
        // A note that already ends with the label is written back unchanged rather than doubled. A
        // null note is written as the label alone.
        assertEquals(listOf("Busy  $label", "Busy  $label", label), saved)
    }

    @Test
    fun anEndedPeriodTakesTheLabelOffOnlyWhenTheNoteIsNotUpdated() {
        note = "Busy  $label"
        // The period ended an hour ago and note updating is off, so "  " plus the label is
        // stripped, leaving "Busy".
        calendarSays(outOfOffice = true, updateNote = false, endTime = anHourAgo)
        assertEquals(listOf("Busy"), saved)

        saved.clear()
        // None of these writes: an ended period with updating on, a current period with updating
        // off, or not being out of office.
        calendarSays(outOfOffice = true, updateNote = true, endTime = anHourAgo)
        calendarSays(outOfOffice = true, updateNote = false, endTime = tomorrow)
        calendarSays(outOfOffice = false, updateNote = true, endTime = tomorrow)
        assertEquals(emptyList<String?>(), saved)
    }

    @Test
    fun theMenuOffersItsThreeActionsAndEachDoesItsOwn() {
        val context = RuntimeEnvironment.getApplication()
        // The menu is built on the main looper, so it is idled before menuItems is read.
        vm.loadMenuItems()
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(
                context.getString(R.string.zm_my_status_hide_banner_468926),
                context.getString(R.string.zm_my_status_edit_status_message_468926),
                context.getString(R.string.zm_my_status_clear_status_message_468926),
            ),
            vm.menuItems.value!!.map { it.label },
        )
        val actions = vm.menuItems.value!!.map { it.action }

        // Index 1 is edit; it must post an actionEvent.
        vm.handleAction(actions[1])
        ShadowLooper.idleMainLooper()
        assertNotNull(vm.actionEvent.value)

        // Index 2 clears the note by writing "" while the connection is good. With the connection
        // bad, the second clear writes nothing and saved keeps one entry.
        vm.handleAction(actions[2])
        assertEquals(listOf<String?>(""), saved)
        connected = false
        vm.handleAction(actions[2])
        assertEquals(listOf<String?>(""), saved)
    }

    @Test
    fun aWrappedNoteIsRebuilt() {
        // An active observer keeps combinedPersonalNote computing its value.
        vm.combinedPersonalNote.observeForever { }

        // With one line the combined note stays null. With two it is rebuilt from the stored note
        // "Busy".
        vm.updateSignatureForLines(1)
        ShadowLooper.idleMainLooper()
        assertNull(vm.combinedPersonalNote.value)
        vm.updateSignatureForLines(2)
        ShadowLooper.idleMainLooper()
        assertEquals("Busy", vm.combinedPersonalNote.value.toString())
    }
}
