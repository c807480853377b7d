/*
 * Tests the share info label over a fragment tagged "user_share_fragment": who is sharing, the
 * five-second title and the waiting text. `setUp` puts a user with display name "Ann" and a normal
 * share from that user into the SDK's user list and the share source repository, and registers a
 * meeting service whose `isInEdit` returns the test's `inEdit` flag. `openLabel` adds the host
 * fragment, calls `init` on a wrapper before asking it for its panel, and adds the panel to the
 * fragment's view. `tearDown` clears the display info, unregisters the service and uninitializes
 * the SDK holder, because all three are shared between tests.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view.ShareInfoLabelPanelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.bridge.ServiceBridge
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.jni.render.ZmShareRenderNative
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserListNative
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative
import us.zoom.meeting.remotecontrol.RemoteControlHost
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.videomeetings.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShareInfoLabelWrapperTest {

    /**
     * Read on every `isInEdit` call, so a test must set it before the label checks edit mode.
     */
    private var inEdit = false

    /**
     * Every method except `isInEdit` does nothing or returns a fixed value.
     */
    private val meetingService = object : IZmMeetingService {
        override fun isPairedZR(): Boolean = false
        override fun writeZappOpenedInfo(appId: String, appName: String) {}
        override fun startMeetingForZapp(activity: Activity, appId: String) {}
        override fun joinMeetingByURL(url: String?, confirm: Boolean) {}
        override fun getMainConfViewModel(activity: FragmentActivity?): ViewModel? = null
        override fun isInEdit(viewModel: ViewModel?): Boolean = inEdit
        override fun openZoomAppOnZR(appId: String, appName: String, sourceType: Int, homeUrl: String, fromUser: Boolean) {}
    }

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // Ann (user 7) shares in conference instance 1, and that share is the one shown.
        val users = MeetingSdkHolder.getUserController()
        (users.getUserList() as ZmUserListNative).users[7L] = users.createUserInfo(1, 0, 7L, 0L)
        (users.getUser() as ZmUserNative).displayNames[7L] = "Ann"
        // The repository is reached through a static DI entry, so this display info stays until
        // `tearDown` clears it.
        ShareSourceProvider.di.shareSourceRepository()
            .updateDisplayInfo(ShareSourceInfo(ShareInfo.NormalShare(1, 3L, 7L)))
        // The service is registered before the activity and label exist, so the label finds it
        // when it asks for it.
        ServiceBridge.getInstance().register(IZmMeetingService::class.java, meetingService)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        ShareSourceProvider.di.shareSourceRepository().updateDisplayInfo(null)
        ServiceBridge.getInstance().unregister(IZmMeetingService::class.java)
        MeetingSdkHolder.uninitialize()
    }

    /**
     * Builds a host with a fixed id and render info; only the waiting-text test passes a nonzero
     * render info.
     */
    private fun host(id: Long, renderInfo: Long) = object : RemoteControlHost {
        override val hostId: Long = id
        override fun getRenderInfo(): Long = renderInfo
    }

    /** The share fragment with the label's wrapper bound to [host] and its panel shown in it. */
    private fun openLabel(host: RemoteControlHost): Pair<ShareInfoLabelWrapper, View> {
        val fragment = LabelHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "user_share_fragment").commitNow()
        // `init` binds the wrapper to the fragment and host, and it is called before
        // `createShareInfoLabelPanelView`.
        val wrapper = ShareInfoLabelWrapper(isInPip = false)
        wrapper.init(fragment, host)
        val panel = wrapper.createShareInfoLabelPanelView(activity) as ShareInfoLabelPanelView
        (fragment.requireView() as ViewGroup).addView(panel)
        ShadowLooper.idleMainLooper()
        return wrapper to panel
    }

    @Test
    fun receivingAShareShowsItsSharerForFiveSeconds() {
        val (wrapper, panel) = openLabel(host(5L, 0L))
        val title = panel.findViewById<TextView>(R.id.txtSharingTitle)

        wrapper.notifyStartReceivingShareContent()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.zm_msg_sharing, "Ann"), title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        // Advancing the main looper's clock by five seconds runs the delayed hide of the title.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, title.visibility)
    }

    @Test
    fun theSharerIsNotShownWhileTheMeetingScreenIsInEdit() {
        // Edit mode is turned on before the label is opened, so the share start finds it already
        // set.
        inEdit = true
        val (wrapper, panel) = openLabel(host(5L, 0L))

        wrapper.notifyStartReceivingShareContent()
        ShadowLooper.idleMainLooper()
        // In edit mode the title text is never set and stays empty.
        assertEquals("", panel.findViewById<TextView>(R.id.txtSharingTitle).text.toString())
    }

    @Test
    fun theWaitingTextShowsUntilTheSharesFirstFrameArrives() {
        val (wrapper, panel) = openLabel(host(5L, 9L))
        val waiting = panel.findViewById<TextView>(R.id.txtMsgWaitingShare)
        // Before any frame arrives, the waiting text names the sharer and its panel is visible.
        assertEquals(activity.getString(R.string.zm_msg_waiting_share, "Ann"), waiting.text.toString())
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.panelWaitingShare).visibility)

        (MeetingSdkHolder.getRenderController().getShareRenderNative() as ZmShareRenderNative)
            .firstFrameReceived = true
        // The new first-frame flag is only read when the wrapper is told that the sending status
        // changed.
        wrapper.notifyShareSendingStatusChanged()
        ShadowLooper.idleMainLooper()
        assertEquals("", waiting.text.toString())
        assertEquals(View.GONE, panel.findViewById<View>(R.id.panelWaitingShare).visibility)
    }
}

/** The share fragment the label is shown over. */
class LabelHostFragment : Fragment() {
    /**
     * A bare FrameLayout gives the label's panel a ViewGroup to be added to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
