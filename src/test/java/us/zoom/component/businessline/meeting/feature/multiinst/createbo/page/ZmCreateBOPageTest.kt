/*
 * Hosts ZmCreateBOPage in a FragmentActivity with its DI container's controller, over an SDK that
 * differs only in its create service, so assignment calls land in `assigned`. Tests act through
 * semantics where they can: OnClick actions are invoked directly, text is set through SetText, and
 * rows without a click action are touched with real motion events. Some inputs, such as the room
 * count and the unassigned users, are written straight into the controller. Every action is
 * followed by idle().
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import app.ComposeSandbox
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.di.feature.multiinst.createbo.ZmCreateBODIContainer
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.bo.BoModule
import us.zoom.component.sdk.meetingsdk.api.bo.CreateBoService

/** The create-BO page, hosted as the meeting's pages are, with its DI container's controller. */
@RunWith(RobolectricTestRunner::class)
class ZmCreateBOPageTest {

    private lateinit var activity: FragmentActivity
    private lateinit var page: ZmCreateBOPage

    /** The engine calls the page makes: (room, users) assigned. */
    private val assigned = mutableListOf<Pair<Int, List<Long>>>()

    /**
     * Delegates every call to the NoEngine create service except assignUsersToRoom, which records
     * the call instead.
     */
    private val engine = object : CreateBoService by BoModule.NoEngine.getCreateBoService() {
        override fun assignUsersToRoom(roomId: Int, joinIndexes: List<Long>) { assigned += roomId to joinIndexes }
    }

    /**
     * Wraps MeetingSdkHolder so that only getMeetingModule differs. That module delegates to the
     * holder's own module, except getBoModule, which returns a module serving `engine`.
     */
    private val sdk = object : MeetingSdk by MeetingSdkHolder {
        override fun getMeetingModule(): MeetingApi.MeetingModule = object : MeetingApi.MeetingModule by MeetingSdkHolder.getMeetingModule() {
            override fun getBoModule(): BoModule = object : BoModule {
                override fun getCreateBoService(): CreateBoService = engine
            }
        }
    }

    @Before
    fun openPage() {
        ComposeSandbox.bindToThisTestsChoreographer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        // Uses MeetingComponent's global event bus and main scope rather than ones made per test.
        val controller = ZmCreateBODIContainer(activity, sdk, MeetingComponent.eventBus, MeetingComponent.mainScope)
            .pageController
        page = ZmCreateBOPage(controller, host, null)
        activity.setContent { page.MainPage() }
        idle()
    }

    /**
     * Advances the main looper's clock by one second, so tasks posted with delays of up to a
     * second also run, not only those already due.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun nodes(): List<SemanticsNode> = ComposeSandbox.semanticsNodes(activity)

    /**
     * Flattens every node's Text entries, so a string counts as shown when any node holds it as a
     * whole entry.
     */
    private fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * List.contains compares whole entries, so a node matches only when one of its descriptions
     * equals the argument, unlike the substring match in tapDescribed.
     */
    private fun described(description: String) =
        nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    private fun clickText(text: String) =
        click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && SemanticsActions.OnClick in it.config })

    /** Rows whose semantics are cleared and set to one description keep no click action: they are touched. */
    private fun tapDescribed(description: String) {
        val center = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.contains(description) } }
            .boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        // Sends down and up at the same centre point, 50 ms apart, in the window coordinates the
        // decor view receives.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        idle()
    }

    private fun roomName(index: Long) = string(us.zoom.videomeetings.R.string.zm_txt_template_room_name_528638, index)

    /** Makes [count] rooms through the pre-create panel; the engine then lists one unassigned user, Ann (join index 7). */
    private fun createRoomsWithOneUnassignedUser(count: Int) {
        page.controller.onPreCreateRoomCountChange(count.toString())
        clickText(string(us.zoom.videomeetings.R.string.zm_txt_create_bo_528638))
        // Written after the create click, so it replaces whatever unassigned list the create step
        // set.
        page.controller.unAssignedUserPagingData.value = PagingData.from(listOf(ZmRoomUserItem(userName = "Ann", joinIndex = 7L)))
        idle()
    }

    @Test
    fun createMakesTheTypedRoomsAndAFoldArrowOpensOneRoom() {
        // No rooms yet: the pre-create panel; the room count typed, then its create button.
        page.controller.onPreCreateRoomCountChange("3")
        val create = string(us.zoom.videomeetings.R.string.zm_txt_create_bo_528638)
        // Finds the create button by its exact text and click action, the same lookup clickText
        // uses.
        click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == create } == true && SemanticsActions.OnClick in it.config })

        val roomNames = (1..3).map { string(us.zoom.videomeetings.R.string.zm_txt_template_room_name_528638, it.toLong()) }
        assertTrue(texts().containsAll(roomNames))
        // Above them, the unassigned users' label (one spoken line: its name, count and fold hint).
        val unassigned = string(us.zoom.videomeetings.R.string.zm_txt_bo_unassigned)
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.contains(unassigned) } })

        // Each room folded; the first room's arrow unfolds that room alone.
        val expand = string(us.zoom.videomeetings.R.string.zm_ax_collapse_list_528638)
        val collapse = string(us.zoom.videomeetings.R.string.zm_ax_expand_list_528638)
        // Only nodes with a click action count as arrows, and three rooms give three.
        val arrows = described(expand).filter { SemanticsActions.OnClick in it.config }
        assertEquals(3, arrows.size)
        click(arrows.first())

        // After one click, exactly one arrow carries the collapse description and two keep expand.
        // The controller holds a user list only for the unfolded room, under key 1.
        assertEquals(1, described(collapse).size)
        assertEquals(2, described(expand).filter { SemanticsActions.OnClick in it.config }.size)
        assertEquals(setOf(1), page.controller.roomUserPagingDataList.keys)
    }

    @Test
    fun renameOpensTheNameFieldAndDoneShowsTheTypedName() {
        page.controller.onPreCreateRoomCountChange("2")
        val create = string(us.zoom.videomeetings.R.string.zm_txt_create_bo_528638)
        click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == create } == true && SemanticsActions.OnClick in it.config })

        val rename = string(us.zoom.videomeetings.R.string.zm_btn_rename)
        // Index 1 is the second room's rename button in semantics order, so the field opens on
        // room 2's template name.
        click(described(rename)[1])
        // single() also proves that only one name field is open.
        val field = nodes().single { SemanticsActions.SetText in it.config }
        assertEquals(string(us.zoom.videomeetings.R.string.zm_txt_template_room_name_528638, 2L),
            field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Team B"))
        idle()
        val done = string(us.zoom.videomeetings.R.string.zm_btn_done)
        click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == done } == true && SemanticsActions.OnClick in it.config })

        // After done, no node accepts text, room 2 shows "Team B", and room 1 keeps its template
        // name.
        assertTrue(nodes().none { SemanticsActions.SetText in it.config })
        assertTrue(texts().contains("Team B"))
        assertTrue(texts().contains(string(us.zoom.videomeetings.R.string.zm_txt_template_room_name_528638, 1L)))
    }

    @Test
    fun aUserPickedInTheAssignPanelIsAssignedToTheTappedRoom() {
        createRoomsWithOneUnassignedUser(2)
        // Tapping a room's row opens the assign panel for it; tapping Ann picks her.
        clickText(roomName(2))
        val assign = string(us.zoom.videomeetings.R.string.zm_txt_assign_528638)
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == assign } == true })
        // Ann's row has no click action, so it is touched through the window. Its description only
        // needs to contain her name.
        tapDescribed("Ann")
        assertTrue(page.controller.hasSelectedUsers)

        clickText(assign)
        // Exactly one engine call: room 2, with Ann's join index 7.
        assertEquals(listOf(2 to listOf(7L)), assigned)
        assertFalse(page.controller.needsUnassignedRefresh)
    }

    @Test
    fun perRoomLineTakesARoomCountOfZeroAsOneAndHidesWhenUsersAreAssignedByHand() {
        // Two users; "0" typed as the room count: the line reads both users into one room.
        page.controller.unassignedUserFlow.value = page.controller.unassignedUserFlow.value.copy(userCount = 2)
        page.controller.onPreCreateRoomCountChange("0")
        idle()
        // Worked numbers: 2 users with a typed count of 0 still give the line with 2, the value
        // for a single room.
        val line = string(us.zoom.videomeetings.R.string.zm_txt_create_bo_users_count_per_room_528638, 2)
        assertTrue(texts().contains(line))

        // Once SECOND is chosen, no node shows the line.
        page.controller.onAssignmentOptionSelected(ZmPreCreateRadioEnum.SECOND)
        idle()
        assertFalse(texts().contains(line))
    }
}
