/*
 * Exercises PbxMergeSelectDialog in a Robolectric activity against three calls that are registered
 * with the CmmSIPCallManager singleton before each test and terminated after it. Each test opens
 * the dialog for one call id through open, which records every merge callback into merged. It then
 * forces a layout of the call list so the view holders exist and can be clicked. The tests cover
 * which calls are listed, merging a picked row, closing without a pick, an unknown call, the
 * header names and the participant sheets.
 */
package us.zoom.zphone.zpbx.ui.merge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.conference.MergeCallBean

@RunWith(RobolectricTestRunner::class)
class PbxMergeSelectDialogTest {

    private lateinit var activity: ZMActivity
    /**
     * Each entry pairs the bean passed to the merge callback with its isFromLine flag, in call
     * order; the list stays empty unless merge fires with a row selected.
     */
    private val merged = mutableListOf<Pair<MergeCallBean, Boolean>>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        // The dialog is built on this activity, so its views are inflated under this Material
        // theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // The three calls must exist in the manager before a dialog opens, because the dialog
        // lists calls from it; tearDown ends the same ids so that no calls are left behind in the
        // singleton.
        listOf("call-1", "call-2", "call-3").forEach { CmmSIPCallManager.getInstance().onNewCallGenerated(it, 0) }
    }

    @After
    fun tearDown() {
        listOf("call-1", "call-2", "call-3").forEach { CmmSIPCallManager.getInstance().OnCallTerminate(it, 0) }
    }

    private fun open(callId: String): PbxMergeSelectDialog {
        val dialog = PbxMergeSelectDialog(activity, callId, false)
        dialog.setMergeCallback { bean, isFromLine -> merged.add(bean to isFromLine) }
        dialog.show()
        // Work posted on the main looper must run before the dialog's views and list can be
        // asserted.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun list(dialog: PbxMergeSelectDialog): RecyclerView {
        // Measuring at exactly 1000 px wide and at most 2000 px tall, then laying out, makes the
        // RecyclerView bind its rows; without this pass findViewHolderForAdapterPosition returns
        // null.
        val list = dialog.findViewById<RecyclerView>(R.id.callList)!!
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1000, list.measuredHeight)
        return list
    }

    @Test
    fun theDialogListsThePhonesOtherCallsAndMergesThePickedOne() {
        val dialog = open("call-1")
        val list = list(dialog)
        val adapter = list.adapter as MergeSelectAdapter
        // The dialog's own call is left out, so opening on call-1 lists only the other two calls,
        // in the order they were registered.
        assertEquals(listOf("call-2", "call-3"), adapter.getData().map { it.lineCallId })
        // Merge and hold stays hidden: the engine stand-in has the feature off.
        assertEquals(View.GONE, dialog.mergeAndHoldBtn.visibility)

        // Position 1 holds call-3; clicking it makes it the selection that selectedPosition
        // reports.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, adapter.selectedPosition())
        dialog.mergeBtn.performClick()
        ShadowLooper.idleMainLooper()

        // The bean pairs the dialog's call with the picked call, with 0 and false in the other
        // fields, and isFromLine arrives as false.
        assertEquals(listOf(MergeCallBean("call-1", 0, "call-3", 0, false) to false), merged)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun mergeWithNoCallPickedAndCancelOnlyCloseTheDialog() {
        val first = open("call-1")
        assertTrue(first.isShowing)
        // With no row selected, the merge button only dismisses the dialog, so merged must stay
        // empty.
        first.mergeBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(first.isShowing)

        val second = open("call-2")
        second.cancelBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(second.isShowing)
        assertTrue(merged.isEmpty())
    }

    @Test
    fun aCallThePhoneNoLongerHasOffersNothingToMerge() {
        // An id the manager does not hold gives an empty list rather than an error.
        val dialog = open("ended-call")
        assertTrue((list(dialog).adapter as MergeSelectAdapter).getData().isEmpty())
    }

    @Test
    fun theHeaderNamesTheUserAsTheCalleeOfTheirOwnCall() {
        AppContextHelper.setContext(activity.application)
        val dialog = open("call-1")
        assertEquals(activity.getString(R.string.zm_qa_you), dialog.mergeCalleeName.text.toString())
        // The caller line shows the call's peer, of whom the engine stand-in knows nothing.
        assertEquals("", dialog.mergeCallCallerName.text.toString())
    }

    @Test
    fun theParticipantCountsOpenTheParticipantsSheetWhichCloses() {
        val dialog = open("call-1")
        // The count under the dialog's own call opens the sheet of its participants.
        dialog.mCallersDialog.performClick()
        ShadowLooper.idleMainLooper()
        // getLatestDialog returns the dialog shown most recently, which must be the bottom sheet
        // that was just opened.
        val own = ShadowDialog.getLatestDialog() as MergeSelectBottomSheet
        assertTrue(own.isShowing)
        own.findViewById<View>(R.id.closeBtn)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(own.isShowing)

        // A row's count opens the sheet of that call.
        val list = list(dialog)
        // Row 0 holds call-2, and its callersDialog view opens a second sheet for that call.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.callersDialog).performClick()
        ShadowLooper.idleMainLooper()
        val row = ShadowDialog.getLatestDialog() as MergeSelectBottomSheet
        // The row gets its own new sheet instance, while the merge dialog stays open beneath it.
        assertNotSame(own, row)
        assertTrue(row.isShowing)
        assertTrue(dialog.isShowing)
    }
}
