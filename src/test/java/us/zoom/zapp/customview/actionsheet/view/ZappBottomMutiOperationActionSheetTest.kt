package us.zoom.zapp.customview.actionsheet.view

import android.os.Looper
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

    private object Chat : TitleBarAction
    private object Cancel : TitleBarAction

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSheetListsTheInstancesActionsAndAPickRunsItAndCloses() {
        val viewModel = ZappAppFactory.getViewModel(ZappAppInst.PT_INST, ZappActionSheetViewModel::class.java)
        viewModel.setItems(
            listOf(
                ActionSheetStyle(R.string.zm_btn_chat_109011, null, null, Chat),
                ActionSheetStyle(R.string.zm_btn_cancel, null, null, Cancel),
            )
        )
        val picked = mutableListOf<TitleBarAction>()
        scope.launch { viewModel.actionFlow.collect { picked += it } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()

        ZappBottomMutiOperationActionSheet.show(activity.supportFragmentManager, ZappAppInst.PT_INST)
        idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.menu_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val labels = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.menu_text).text.toString()
        }
        assertEquals(listOf(activity.getString(R.string.zm_btn_chat_109011), activity.getString(R.string.zm_btn_cancel)), labels)

        list.getChildAt(0).performClick()
        idle()
        assertEquals(listOf<TitleBarAction>(Chat), picked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet"))
    }
}
