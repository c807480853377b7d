/*
 * Tests ZmInMeetingSettingSecurityWhiteboardDialog with no meeting running, so every setting
 * starts from what the dialog reads without one. openDialog() shows the dialog on a lazily built
 * activity and returns the single instance from the fragment manager. Clicks on its rows then
 * change the checked box, the panels' enabled state and which choice icon is visible. The last
 * test feeds status-changed commands straight to the dialog's WhiteboardUICmdHandler and checks
 * which status value makes it re-read the settings and redraw.
 */
package com.belrozo.videobox.dialog.conf

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.model.data.ZmConfCmdStatusData
import com.belrozo.videobox.conference.model.message.ZmConfUICmd
import com.belrozo.videobox.conference.model.message.ZmConfUICmdInfo
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.widget.view.ZMCheckedTextView
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmInMeetingSettingSecurityWhiteboardDialogTest {

    /**
     * Lazy, so the activity is built on first use; tearDown touches it too, so every test ends
     * with the activity built and then destroyed.
     */
    private val controller by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup() }

    private val activity by lazy { controller.get() }

    @After
    fun tearDown() {
        controller.destroy()
    }

    private fun openDialog(): ZmInMeetingSettingSecurityWhiteboardDialog {
        ZmInMeetingSettingSecurityWhiteboardDialog.show(activity)
        ShadowLooper.idleMainLooper()
        // single() fails the test if show() added no dialog or more than one.
        return activity.supportFragmentManager.fragments
            .filterIsInstance<ZmInMeetingSettingSecurityWhiteboardDialog>().single()
    }

    /**
     * The idle in openDialog lets the dialog's view exist before requireView() is called.
     */
    private fun open(): View = openDialog().requireView()

    @Test
    fun allowingWhiteboardsOpensWhoCanGrabAndWhoCanStart() {
        val root = open()
        val allow = root.findViewById<ZMCheckedTextView>(R.id.chkWhiteboards)
        val grab = root.findViewById<View>(R.id.panelWhoCanGrab)
        val start = root.findViewById<View>(R.id.panelWhoCanStart)
        // No meeting allows whiteboards: both panels are shut.
        assertFalse(allow.isChecked)
        assertFalse(grab.isEnabled)
        assertFalse(root.findViewById<View>(R.id.llAllCanStart).isEnabled)

        // One click checks the box and enables both panels and the "all can start" row; the second
        // click undoes this.
        root.findViewById<View>(R.id.optionWhiteboards).performClick()
        assertTrue(allow.isChecked)
        assertTrue(grab.isEnabled)
        assertTrue(start.isEnabled)
        assertTrue(root.findViewById<View>(R.id.llAllCanStart).isEnabled)

        root.findViewById<View>(R.id.optionWhiteboards).performClick()
        assertFalse(allow.isChecked)
        assertFalse(start.isEnabled)
    }

    @Test
    fun pickingWhoMayStartOrGrabMarksThatChoiceAlone() {
        val root = open()
        // Only the host may start or grab when the meeting keeps no setting.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivHostCanStart).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_host_can_grab).visibility)

        // The three start icons act as one choice, so picking internal hides the host and all
        // marks.
        root.findViewById<View>(R.id.llInternalCanStart).performClick()
        assertEquals(View.GONE, root.findViewById<View>(R.id.ivHostCanStart).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivInternalCanStart).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ivAllCanStart).visibility)

        // Picking all-can-grab moves the grab mark from host to all.
        root.findViewById<View>(R.id.llAllGrabShare).performClick()
        assertEquals(View.GONE, root.findViewById<View>(R.id.iv_host_can_grab).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivAllCanGrab).visibility)
    }

    @Test
    fun backClosesTheDialog() {
        val root = open()
        root.findViewById<View>(R.id.btnBack).performClick()
        // Back removes the dialog fragment once the looper has run.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ZmInMeetingSettingSecurityWhiteboardDialog })
    }

    @Test
    fun onlyTheWhiteboardStatusChangeRereadsTheMeetingsSettings() {
        val dialog = openDialog()
        val allow = dialog.requireView().findViewById<ZMCheckedTextView>(R.id.chkWhiteboards)
        dialog.requireView().findViewById<View>(R.id.optionWhiteboards).performClick()
        assertTrue(allow.isChecked)
        // The handler is built directly around the open dialog so commands can be fed to it by
        // hand.
        val handler = ZmInMeetingSettingSecurityWhiteboardDialog.WhiteboardUICmdHandler(dialog)
        // Both commands below share this status-changed type and differ only in the status value.
        val info = ZmConfUICmdInfo(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED)

        // Status 1 is not handled: false is returned, and the unsaved check set by the click
        // stays.
        assertFalse(handler.handleUICommand(ZmConfUICmd(info, ZmConfCmdStatusData(1))))
        assertTrue(allow.isChecked)

        // The meeting did not keep the change (no meeting runs): re-reading shows whiteboards off.
        assertTrue(handler.handleUICommand(ZmConfUICmd(info, ZmConfCmdStatusData(253))))
        assertFalse(allow.isChecked)
    }
}
