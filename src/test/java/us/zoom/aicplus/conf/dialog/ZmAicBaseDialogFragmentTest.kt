/*
 * Checks that a dialog built on the base dialog fragment closes itself when the meeting switches
 * to silent view and stays open in normal view. The test subclass supplies only a dialog type and
 * no dialog. What is exercised is therefore the base class reacting to the mode reported on the
 * view model it shares with its activity.
 */
package us.zoom.aicplus.conf.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.belrozo.videobox.conference.model.data.ZmConfViewMode
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.aicplus.base.viewmodel.ViewModelRegistry
import us.zoom.aicplus.conf.data.AicDialogFragmentType
import us.zoom.aicplus.conf.viewmodel.AicPlusMeetingUiLayerViewModel

@RunWith(RobolectricTestRunner::class)
class ZmAicBaseDialogFragmentTest {

    /**
     * Gives the base class the type it needs and returns no dialog, so only the base behaviour
     * runs.
     */
    class TurnOffDialog : ZmAicBaseDialogFragment() {
        override fun getDialogType() = AicDialogFragmentType.ZmAicSelfClickTurnOffDialogFragment
        override fun createDialog(savedInstanceState: Bundle?): Dialog? = null
    }

    @Test
    fun aDialogClosesWhenTheMeetingTurnsToSilentViewOnly() {
        // The theme is set before setup, since AppCompat activities require an AppCompat theme
        // when they are created.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
            .setup().get()
        // showNow commits at once, so the fragment can be found under "aic" without idling.
        TurnOffDialog().showNow(activity.supportFragmentManager, "aic")
        // The meeting screen reports its mode on the activity's view model, which the dialog shares.
        val meeting = ViewModelRegistry.getInstance()
            .getViewModel(activity, AicPlusMeetingUiLayerViewModel::class.java)

        meeting.onModeViewChanged(ZmConfViewMode.NORMAL_VIEW)
        // The main looper is drained before each check so any handling the mode change posted has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("aic"))

        meeting.onModeViewChanged(ZmConfViewMode.SILENT_VIEW)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("aic"))
    }
}
