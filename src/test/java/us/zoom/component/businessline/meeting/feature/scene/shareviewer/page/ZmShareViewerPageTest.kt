/*
 * Drives the share viewer page end to end under Robolectric. It seeds the share source singleton
 * and the share base context with two shares on instance type 1. It then builds the page through
 * its DI container against a meeting SDK whose user lookups are overridden, and renders it with
 * Compose. From the Compose semantics tree it checks the label, fires the label's click action,
 * picks the second chooser row through the controller's chooser state, and checks that both the
 * repository's current source and the displayed info moved to that share. tearDown resets every
 * process-wide value seeded here.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.page

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.di.feature.scene.shareviewer.ZmShareViewerDIContainer
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserNativeApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi
import us.zoom.component.sdk.meetingsdk.scene.user.UserInfoImpl
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.ShareMeetingInfo.UserShareInfo
import us.zoom.share.base.ShareMeetingInfo.UserShareInfos

/** The share viewer page shows the meeting's shares by their sharers and shows the one picked in its chooser. */
@RunWith(RobolectricTestRunner::class)
class ZmShareViewerPageTest {

    /**
     * Handed to the scene manager and the DI container; cancelled last in tearDown, after the page
     * and activity are gone, so their coroutines stop with them.
     */
    private val scope = MainScope()
    /**
     * Kept as fields so tearDown can destroy the activity and clear the page that the test built.
     */
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var page: ZmShareViewerPage

    /** The engine knows users 9 and 5 as Ann and Bob. */
    private val meeting = object : MeetingSdk by MeetingSdkHolder {
        // Delegates every user-controller call to the real holder except getUserList and getUser,
        // which are overridden below.
        private val users = object : ZmUserApi by MeetingSdkHolder.getUserController() {
            override fun getUserList() = object : ZmUserListApi by MeetingSdkHolder.getUserController().getUserList() {
                // Builds a UserInfoImpl for any requested id without asking the engine, so any id
                // the page asks for yields a user object.
                override fun getUserInfo(confInstInfo: ConfInstInfo, userId: Long): UserInfo =
                    UserInfoImpl(confInstInfo, userId, 0L)
            }

            override fun getUser() = object : UserNativeApi by MeetingSdkHolder.getUserController().getUser() {
                // Looks the id up in a fixed map: 9 gives Ann, 5 gives Bob, and any other id gives
                // null.
                override fun getDisplayName(user: UserInfo) = mapOf(9L to "Ann", 5L to "Bob")[user.userID]
            }
        }

        // The only MeetingSdk override; every other call goes to MeetingSdkHolder by delegation,
        // so the container sees the fake names only through this controller.
        override fun getUserController(): ZmUserApi = users
    }

    @After
    fun tearDown() {
        // Clears the page before destroying the activity, then resets the share source singleton
        // and the share base context values the test seeded, so a later test's release and
        // initialize start from empty state.
        page.requestClear()
        screen.destroy()
        ShareSourceProvider.instance.release()
        ShareSourceProvider.instance.getStates().setSourceList(null)
        ShareSourceProvider.instance.getStates().setDisplayedInfo(null)
        // Instance type 1 is the one seeded at the start of the test; its share list and the main
        // instance type are both set back to null.
        ShareBaseContext.di.shareShowContent.setUserShareInfos(1, null)
        ShareBaseContext.di.shareMainInfo.setCurrMainShareInstType(null)
        scope.cancel()
    }

    /**
     * Reads the semantics tree of the activity's window through the sandbox; both texts() and the
     * click lookup in the test go through this.
     */
    private fun nodes(): List<SemanticsNode> = ComposeSandbox.semanticsNodes(screen.get())

    /** The shares' labels on screen (the avatars' initials left aside). */
    private fun texts(): List<String> = nodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        .filter { it.startsWith("Choose what to share") }

    @Test
    fun thePageShowsTheMeetingsSharesAndShowsTheOnePickedInTheChooser() {
        ComposeSandbox.bindToThisTestsChoreographer()
        // The process's share source part starts anew, whatever an earlier meeting left of it.
        ShareSourceProvider.instance.release()
        // The lambda supplies the ShareSourceApi: every share session is reported completed and
        // web whiteboard shares are blocked, whatever instance type is asked.
        ShareSourceProvider.instance.initialize(RuntimeEnvironment.getApplication()) {
            object : ShareSourceApi {
                override fun isShareSessionCompleted(instanceType: Int) = true
                override fun shouldBlockWebWb() = true
            }
        }
        // Main share instance type 1 matches the instance type of both seeded shares.
        ShareBaseContext.di.shareMainInfo.setCurrMainShareInstType(1)
        // Two shares on instance 1: the first with 12L by user 9, the second with 14L by user 5.
        // The chooser rows asserted below, Ann at 0 and Bob at 1, follow this order, and 14L with
        // user 5 reappears in the expected ShareSourceInfo.
        ShareBaseContext.di.shareShowContent.setUserShareInfos(
            1, UserShareInfos(listOf(UserShareInfo(1, 12L, 9, 26), UserShareInfo(1, 14L, 5, 24)))
        )
        // The share source part reads the meeting's shares when its use case is first asked for.
        ShareSourceProvider.di.shareSourceUseCase
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // take the viewer fragment the page adds.
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        // Minimal host that only hands out the activity; close requests are ignored.
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        // One bus is passed to both the scene manager and the container, so both sides work on the
        // same events.
        val eventBus = ZmMeetingEventBus()
        val controller = ZmShareViewerDIContainer(activity, meeting, SceneManager(eventBus, scope), eventBus, scope)
            .shareViewerPageCtrl
        // Built on the container's controller, so the test can read controller.chooserUiState
        // directly below.
        page = ZmShareViewerPage(controller, host, null)

        activity.setContent { page.MainPage() }
        // Runs posted work, such as the first composition and the fragment transaction, before the
        // assertions read them.
        ShadowLooper.idleMainLooper()

        // The first share is on screen in the present-mode viewer, labelled by its sharer.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(page.getFragmentTag()))
        // Only texts starting with the chooser prefix are kept, so the list holds just the label,
        // which names the first share's sharer.
        assertEquals(listOf("Choose what to share: Ann"), texts())

        // Tapping the label opens the chooser over both shares; its second row picks Bob's share.
        nodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Read right after the click without idling the looper, so the test expects the click to
        // set the chooser state at once.
        val chooser = controller.chooserUiState.value
        assertTrue(chooser.showChooser)
        assertEquals(listOf("Ann", "Bob"), chooser.itemList.map { it.name() })
        // Index 1 is the second row, Bob's share.
        chooser.onItemClick(1)
        // Lets the pick reach the share source states and recomposes the label before the checks.
        ShadowLooper.idleMainLooper()

        // Expected value: instance type 1, 14L and user 5, as seeded for the second share.
        val bobsShare = ShareSourceInfo(ShareInfo.NormalShare(1, 14L, 5L))
        // The repository's current source and the states' displayed info must both have moved to
        // the picked share.
        assertEquals(bobsShare, ShareSourceProvider.di.shareSourceRepository().currentShareSource())
        assertEquals(bobsShare, ShareSourceProvider.instance.getStates().displayedInfo)
        // The label follows the pick and now names the second sharer.
        assertEquals(listOf("Choose what to share: Bob"), texts())
    }
}
