/*
 * Tests the voice-sample recording page, both as a full SimpleActivity page and inside a container
 * dialog, with or without the microphone permission. Each record tap is followed by idling the
 * main looper. The button's text and whether the back button is enabled then show whether
 * recording runs. One test raises and ends a call through the shared ICallServiceListenerUI
 * instance, to check that a call cancels recording and blocks a new one. Activities are tracked in
 * screens and torn down newest first after each test.
 */
package com.belrozo.videobox.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.dialog.AlertDialog2
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zphone.server.ICallServiceListenerUI

/**
 * The voice-sample page: the record button counts down while recording and locks back; stopping
 * reports the engine's answer (none here: the sample fails) and goes back to idle.
 */
@RunWith(RobolectricTestRunner::class)
class SettingPAIRecordFragmentTest {

    /**
     * Every controller a test started, in start order, so closeScreens can destroy them newest
     * first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(controller: ActivityController<T>): T = controller.also { screens.add(it) }.setup().get()

    /** Closing the screens lets the page's view model leave the process-wide listener lists. */
    @After
    fun closeScreens() {
        // Reversed so each page goes before its host. Idling runs anything the teardown posted.
        screens.asReversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
    }

    private fun openPage(): SimpleActivity {
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        // The page is started from an opener fragment; 5 is passed to showFragment as given.
        SettingPAIRecordFragment.showFragment(opener, 5)
        return start(Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity))
    }

    private fun grantMicrophone() {
        // Granting RECORD_AUDIO to the application lets the record tap start recording instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @Test
    fun recordingCountsDownLocksBackAndAFailedSampleReturnsToIdle() {
        grantMicrophone()
        val page = openPage()
        val record = page.findViewById<Button>(R.id.btnRecording)
        // The idle state's label, to which every stop or cancel returns.
        assertEquals("Start recording", record.text.toString())

        record.performClick()
        ShadowLooper.idleMainLooper()
        // Recording starts at count 60. The text is checked right after the tap with no clock
        // advanced, so the countdown is still at its start.
        assertEquals("Stop recording count 60", record.text.toString())
        // While recording, the on-screen back button is disabled and system back is swallowed, so
        // the activity stays open.
        assertFalse(page.findViewById<View>(R.id.btnBack).isEnabled)
        page.onBackPressed()
        assertFalse(page.isFinishing)

        // A second tap stops recording. With no answer from the engine the sample fails, and a
        // dialog reports it.
        record.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog2
        assertTrue(dialog.isShowing)
        // Confirming the failure dialog returns the page to idle: the start label is back and the
        // back button works again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Start recording", record.text.toString())
        assertTrue(page.findViewById<View>(R.id.btnBack).isEnabled)
    }

    @Test
    fun onTabletsThePageOpensInAContainerDialogAndRecords() {
        grantMicrophone()
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()

        // Adds the container dialog to the opener's child fragment manager under
        // SettingPAIRecordDialogFragment's class name. The target string and 3 are passed as
        // given.
        SettingPAIRecordDialogFragment.show(opener, "opener-target", 3)
        // Runs the pending child transaction so the container can be found by its tag.
        opener.childFragmentManager.executePendingTransactions()

        val container = opener.childFragmentManager
            .findFragmentByTag(SettingPAIRecordDialogFragment::class.java.name) as ZmContainerDialogFragment
        assertTrue(container.dialog!!.isShowing)
        // The page fragment is the container's only child; single() fails the test if there are
        // none or several.
        val page = container.childFragmentManager.fragments.single() as SettingPAIRecordDialogFragment
        val record = page.requireView().findViewById<Button>(R.id.btnRecording)
        record.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Stop recording count 60", record.text.toString())
    }

    @Test
    fun aCallArrivingWhileRecordingCancelsItAndNoRecordingStartsDuringTheCall() {
        grantMicrophone()
        val page = openPage()
        val record = page.findViewById<Button>(R.id.btnRecording)
        record.performClick()
        ShadowLooper.idleMainLooper()

        // A new call arriving while recording runs cancels it once the looper is idled.
        ICallServiceListenerUI.instance.handleOnNewCallGenerated("call-1", 0)
        // The finally ends the same call id on the shared listener, so the call is not left open
        // for later tests even if an assert fails.
        try {
            ShadowLooper.idleMainLooper()

            assertEquals("Start recording", record.text.toString())
            assertTrue(page.findViewById<View>(R.id.btnBack).isEnabled)

            // During the call, a tap shows a dialog instead of starting, and the label stays on
            // Start recording.
            record.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue((ShadowDialog.getLatestDialog() as AlertDialog2).isShowing)
            assertEquals("Start recording", record.text.toString())
        } finally {
            ICallServiceListenerUI.instance.handleOnCallTerminate("call-1", 0)
        }
    }

    @Test
    fun withoutTheMicrophoneItAsksAndADenialForGoodExplains() {
        val page = openPage()
        // Without the permission, the tap asks only for RECORD_AUDIO.
        page.findViewById<View>(R.id.btnRecording).performClick()
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())

        // The denial is delivered by hand, using the recorded request's own code and permissions.
        page.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        // Runs pending transactions so the dialog fragment added on denial can be found by its
        // tag.
        page.supportFragmentManager.executePendingTransactions()

        // A denial leaves the page idle and adds PermissionUnableAccessDialog under that tag.
        assertTrue(page.supportFragmentManager.findFragmentByTag("PermissionUnableAccessDialog") is PermissionUnableAccessDialog)
        assertEquals("Start recording", page.findViewById<Button>(R.id.btnRecording).text.toString())
    }
}
