/*
 * Checks the bottom action sheet for the PT_INST instance. Items set on that instance's
 * ZappActionSheetViewModel should become rows with their labels and optional tinted icons. Tapping
 * a row should emit its action on actionFlow and dismiss the sheet. An unconfined coroutine scope
 * collects the flow into picked before the sheet is shown and is cancelled after the test.
 */
package us.zoom.zapp.customview.actionsheet.view

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappAppFactory
import us.zoom.zapp.customview.actionsheet.style.ActionSheetStyle
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel
import us.zoom.zapp.customview.titlebar.action.TitleBarAction
import us.zoom.zapp.data.ZappAppInst

@RunWith(RobolectricTestRunner::class)
class ZappBottomMutiOperationActionSheetTest {

    /**
     * Marker actions; the test compares them by identity only.
     */
    private object Chat : TitleBarAction
    private object Cancel : TitleBarAction

    /**
     * Unconfined runs a launched collector on the calling thread until its first suspension, so
     * collection is already in place when launch returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSheetListsTheInstancesActionsWithTheirIconsAndAPickRunsItAndCloses() {
        // Items go into the instance's view model before show, and the sheet is expected to list
        // what that view model holds.
        val viewModel = ZappAppFactory.getViewModel(ZappAppInst.PT_INST, ZappActionSheetViewModel::class.java)
        viewModel.setItems(
            listOf(
                ActionSheetStyle(R.string.zm_btn_chat_109011, R.drawable.zm_menu_icon_more_chat, R.color.zm_v2_txt_primary, Chat),
                ActionSheetStyle(R.string.zm_btn_cancel, null, null, Cancel),
            )
        )
        val picked = mutableListOf<TitleBarAction>()
        // Subscribed before any tap, so each emitted action lands in picked.
        scope.launch { viewModel.actionFlow.collect { picked += it } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()

        ZappBottomMutiOperationActionSheet.show(activity.supportFragmentManager, ZappAppInst.PT_INST)
        idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.menu_list)
        // The list is measured and laid out by hand at 1000 by 1000 so the RecyclerView creates
        // child rows to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val labels = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.menu_text).text.toString()
        }
        // Rows follow item order, each labelled with its string resource.
        assertEquals(listOf(activity.getString(R.string.zm_btn_chat_109011), activity.getString(R.string.zm_btn_cancel)), labels)
        // the action with an icon shows it in its tint; the one without shows none
        val icon = list.getChildAt(0).findViewById<ImageView>(R.id.menu_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(activity.getColor(R.color.zm_v2_txt_primary), icon.imageTintList!!.defaultColor)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.menu_icon).visibility)

        // Tapping the first row emits Chat once and removes the sheet registered under its tag.
        list.getChildAt(0).performClick()
        idle()
        assertEquals(listOf<TitleBarAction>(Chat), picked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet"))
    }
}
