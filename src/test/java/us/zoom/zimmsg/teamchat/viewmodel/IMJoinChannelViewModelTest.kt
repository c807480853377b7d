package us.zoom.zimmsg.teamchat.viewmodel

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.single.IMPublicRoomSearchUI
import us.zoom.zmsg.dataflow.attachViewModels

@RunWith(RobolectricTestRunner::class)
class IMJoinChannelViewModelTest {

    class JoinScreen : Fragment() {
        lateinit var viewModel: IMJoinChannelViewModel
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onViewCreated(view: View, state: Bundle?) {
            viewModel = ViewModelProvider(this)[IMJoinChannelViewModel::class.java]
            attachViewModels(MessengerModule.getInstance(), viewModel)
        }
    }

    private fun openScreen(): Pair<FragmentActivity, JoinScreen> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = JoinScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity to screen
    }

    @Test
    fun aFailedJoinShowsItsCodeOnTheOpenScreen() {
        val (activity, _) = openScreen()
        IMPublicRoomSearchUI.getInstance().OnJoinRoom("room1", 5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Join group failed 5", ShadowToast.getTextOfLatestToast())

        activity.supportFragmentManager.fragments.forEach {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        IMPublicRoomSearchUI.getInstance().OnJoinRoom("room1", 6)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a closed screen no longer listens", 1, ShadowToast.shownToastCount())
    }

    @Test
    fun aJoinForbiddenByPolicyTellsWhy() {
        val (_, screen) = openScreen()
        IMPublicRoomSearchUI.getInstance().OnForbidJoinRoom("room1", 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Information barries dialog join channel", screen.viewModel.joinMessage.value)

        IMPublicRoomSearchUI.getInstance().OnForbidJoinRoom("", 41)
        assertNull(ShadowAlertDialog.getLatestDialog())
        IMPublicRoomSearchUI.getInstance().OnForbidJoinRoom("room1", 7)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestDialog())
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
