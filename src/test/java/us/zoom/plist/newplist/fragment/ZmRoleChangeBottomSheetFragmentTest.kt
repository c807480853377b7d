/*
 * Shows the co-host role change sheet for a user with seeded ability data, lays out its option
 * list by hand, clicks rows, and checks the checkboxes and the tip events collected from the
 * meeting event bus. The ability data sits in the engine's grantCoOwnerData under the number the
 * sheet is shown with, 2 here. The scope, the name table and the engine data are shared or
 * long-lived, so tearDown clears them and stops the collector.
 */
package us.zoom.plist.newplist.fragment

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.confapp.ConfAppProtos
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.events.TipEvent
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsID
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmConfUserActionUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmRoleChangeBottomSheetFragmentTest {

    private val names get() = (MeetingSdkHolder.getUserController().getUser() as ZmUserNative).displayNames
    private val engine get() = MeetingSdkHolder.getUniversalUi().getUserActionUI() as ZmConfUserActionUniversalUINative
    /**
     * Dispatchers.Main runs on Robolectric's main looper, so collected tips arrive only when the
     * test idles it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        names.clear()
        engine.grantCoOwnerData.clear()
        scope.cancel()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the three flags of one ability's checkbox: ticked, changeable and shown.
     */
    private fun status(checked: Boolean, enabled: Boolean, visible: Boolean) =
        ConfAppProtos.UuiGrantCoOwnerCheckboxStatusProto.newBuilder()
            .setIsChecked(checked).setIsEnabled(enabled).setIsVisible(visible).build()

    @Test
    fun theCoHostSheetListsTheVisibleAbilitiesAndALockedOneShowsATip() {
        names[0L] = "Ann"
        // the engine's abilities for a new co-host: cloud recording to choose, the summary locked on, one hidden
        engine.grantCoOwnerData[2] = ConfAppProtos.UuiGrantCoOwnerDataProto.newBuilder().setCanGrant(true)
            .putAllStatusMap(mapOf(
                2 to status(checked = false, enabled = true, visible = true),
                1 to status(checked = true, enabled = false, visible = true),
                3 to status(checked = false, enabled = true, visible = false),
            )).build()
        val tips = mutableListOf<TipEvent>()
        // The collector is started before the sheet opens, so the tip from the locked row is
        // caught.
        MeetingComponent.eventBus.collectTipEvents(scope) { tips += it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()

        ZmRoleChangeBottomSheetFragment.show(activity.supportFragmentManager, 2, ByteArray(0))
        idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag(ZmRoleChangeBottomSheetFragment.buildTag(2))!!
        val root = sheet.requireView()
        assertEquals(activity.getString(R.string.zm_role_change_bottom_sheet_cohost_title_933409, "Ann"),
            root.findViewById<TextView>(R.id.tvTitle).text.toString())
        val list = root.findViewById<RecyclerView>(R.id.rvOptions)
        idle()
        // RecyclerView creates its rows only during layout, so the list is measured and laid out
        // by hand before its children are counted.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Three abilities are seeded, but the hidden one, key 3, gets no row.
        assertEquals(2, list.childCount)
        val labels = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.optionTitle).text.toString() }
        // The summary, key 1, comes first, although key 2 is listed first in the map.
        assertEquals(listOf(activity.getString(R.string.zm_meeting_summary_647125),
            activity.getString(R.string.zm_role_change_bottom_sheet_cohost_abilities_meeting_cloud_recording_933409)), labels)

        // the locked summary stays ticked and tells why; cloud recording is ticked
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        idle()
        // The list is laid out again so that the checkboxes read below reflect the rows after the
        // clicks.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertTrue(list.getChildAt(0).findViewById<CheckBox>(R.id.optionCheckbox).isChecked)
        assertTrue(list.getChildAt(1).findViewById<CheckBox>(R.id.optionCheckbox).isChecked)
        // single() requires exactly one tip: the locked-setting error from the disabled summary
        // row.
        val tip = (tips.single() as TipEvent.Add).tip
        assertEquals(MeetingTipsID.TIP_COHOST_NEW_ABILITIES_ERROR.name, tip.id)
        assertEquals(activity.getString(R.string.zm_role_change_bottom_sheet_error_setting_locked_933409), tip.title)

        // a second sheet waits until this one closes
        ZmRoleChangeBottomSheetFragment.show(activity.supportFragmentManager, 1, ByteArray(0))
        idle()
        // While the type 2 sheet is up, showing type 1 adds no fragment under its tag.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(ZmRoleChangeBottomSheetFragment.buildTag(1)))
        ZmRoleChangeBottomSheetFragment.dismiss(activity.supportFragmentManager, 2)
        idle()
        // Dismissing type 2 removes the sheet from the fragment manager.
        assertFalse(sheet.isAdded)
    }
}
