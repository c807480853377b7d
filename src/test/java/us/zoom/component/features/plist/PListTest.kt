/*
 * Drives the participant-list controller and its Compose page against an in-test fake meeting API,
 * checking row loading, group merging, collapse toggling, status-driven reloads and menu handling.
 * The fake Api serves as the PListApi and as both data sources, and is placed in PListGlobals
 * before a ZmPListDIContainer is built, so the container's plistCtrl reads groups and menus from
 * it. After api.groups is reassigned, the tests call onPListBodyDataChanged before asserting,
 * because the controller's groups change only on that notice. The row and groupIds helpers read
 * the controller's body flow directly, so most assertions need no composition, and tearDown clears
 * the global so no test sees another's API.
 */
package us.zoom.component.features.plist

import androidx.activity.ComponentActivity
import app.ComposeSandbox
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.component.features.plist.api.PListApi
import us.zoom.component.features.plist.api.PListBodyDataSource
import us.zoom.component.features.plist.api.PListHeaderDataSource
import us.zoom.component.features.plist.api.PListMenuItem
import us.zoom.component.features.plist.api.PListUser
import us.zoom.component.features.plist.controller.ZmPListPageController
import us.zoom.component.features.plist.di.ZmPListDIContainer
import us.zoom.component.features.plist.globals.PListGlobals
import us.zoom.component.features.plist.page.ZmPListPage
import us.zoom.component.features.plist.ui.PListHeader
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

@RunWith(RobolectricTestRunner::class)
class PListTest {

    /**
     * The name starts empty and only prepare() sets it, so "User 1" on screen shows that prepare
     * ran for that row; searchKey is "key-" plus the id, and tests address rows by it, as "key-1"
     * for user "1".
     */
    private class User(override val id: String) : PListUser {
        override val searchKey = "key-$id"
        override val children = emptyList<PListUser>()
        override var name = ""
        override val supportText: String? = null
        override val rightBtnText: String? = null
        override val avatar: PrismVariation? = null
        override val reaction: PrismVariation? = null
        override val feedback: PrismVariation? = null
        override val hasAudio = true
        override val audioOn = false
        override val hasVideo = false
        override val videoOn = false
        override val isRightBtnEnabled = false
        override val rightBtnIconId: Int? = null
        override fun prepare() { name = "User $id" }
        override fun onRightBtnClicked() {}
    }

    /**
     * Clicking records nameId in the shared ran list, so the menu test can check which actions ran
     * and in what order.
     */
    private class Item(override val nameId: Int, override val isDismissOnClick: Boolean, val ran: MutableList<Int>) : PListMenuItem {
        override val iconId: Int? = null
        override val onClickAction: () -> Unit = { ran.add(nameId) }
    }

    /** The meeting's side: groups of users, and the menu sections each user gets. */
    private class Api : PListApi, PListBodyDataSource, PListHeaderDataSource {
        /**
         * Each pair is a group id and its users; tests reassign this and then notify the
         * controller.
         */
        var groups = listOf<Pair<String, List<PListUser>>>()
        var menus = listOf<List<PListMenuItem>>()
        override fun headerSource() = this
        override fun bodySource() = this
        override fun groups() = groups
        /**
         * Every group is expanded, counts are hidden, and search and invite are off, so only
         * groups, rows and menus vary between tests.
         */
        override fun isExpanded(groupId: String) = true
        override fun isShowCount(groupId: String) = false
        /**
         * The user argument is ignored, so every row gets the same menu sections.
         */
        override fun menuItemsFor(user: PListUser) = menus
        override fun isSearchEnabled() = false
        override fun isInviteVisible() = false
        override fun menuGroups() = menus
        override fun onCloseClicked() {}
    }

    private val api = Api()

    /**
     * For example group("A", "1", "2") gives "A" paired with users "1" and "2", whose keys are
     * "key-1" and "key-2".
     */
    private fun group(id: String, vararg users: String) = id to users.map { User(it) as PListUser }

    /**
     * The API is set in the global before the container is built, the same order the first test
     * follows by hand.
     */
    private fun controller(): ZmPListPageController {
        PListGlobals.setPListApi(api)
        return ZmPListDIContainer().plistCtrl
    }

    private fun ZmPListPageController.groupIds() = getBodyDataFlow().value.groups.map { it.id }

    /**
     * Unwraps three layers: the group list from the body flow, that group's item-list state, and
     * the row's own state.
     */
    private fun ZmPListPageController.row(group: Int, row: Int) =
        getBodyDataFlow().value.groups[group].itemDataList.value[row].value

    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    @After
    fun tearDown() = PListGlobals.setPListApi(null)

    @Test
    fun pageLoadsTheRowsItShowsAndTakesTheMeetingsChanges() {
        api.groups = listOf(group("host", "1"))
        // Set by hand instead of through controller() because this test also needs the container
        // to reach its interf.
        PListGlobals.setPListApi(api)
        val container = ZmPListDIContainer()
        val ctrl = container.plistCtrl
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ZmPListPage(ctrl, object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }, null)
        (activity as ComponentActivity).setContent { page.MainPage() }
        // Idling lets composition run and the visible row load, after which it is data-ready and
        // carries the name prepare() set.
        ShadowLooper.idleMainLooper()
        assertTrue(ctrl.row(0, 0).isDataReady)
        assertEquals("User 1", ctrl.row(0, 0).displayData.name)

        api.groups = listOf(group("host", "1"), group("attendees", "2"))
        // The change notice goes through the container's interf, and the controller's group list
        // reflects it.
        container.interf.onPListBodyDataChanged()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("host", "attendees"), ctrl.groupIds())
    }

    @Test
    fun tappingAGroupLabelCollapsesItsRowsAndTappingAgainBringsThemBack() {
        api.groups = listOf(group("host", "1"))
        val ctrl = controller()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ZmPListPage(ctrl, object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }, null)
        (activity as ComponentActivity).setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()
        // A row is found by its content description, which contains the user's name.
        fun shown(description: String) = ComposeSandbox.semanticsNodes(activity).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
        }
        // The node must both show the text "host" and have a click action, so a non-clickable text
        // node with that label is never picked; the !! fails the test if the action has no lambda.
        fun tapLabel() = ComposeSandbox.semanticsNodes(activity).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "host" } == true &&
                SemanticsActions.OnClick in it.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(shown("User 1"))

        tapLabel()
        ShadowLooper.idleMainLooper()
        // Collapse is kept in the group's labelData, and the row leaves the semantics tree until
        // the second tap restores it.
        assertTrue(ctrl.getBodyDataFlow().value.groups[0].labelData.value.collapsed)
        assertFalse(shown("User 1"))

        tapLabel()
        ShadowLooper.idleMainLooper()
        assertFalse(ctrl.getBodyDataFlow().value.groups[0].labelData.value.collapsed)
        assertTrue(shown("User 1"))
    }

    @Test
    fun headerInviteAndMoreButtonsAreAnnouncedAsInviteAndMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        (activity as ComponentActivity).setContent {
            // The header is composed alone inside the dark theme, with no controller or API
            // involved.
            ZMPrismTheme(ThemeFlavor.Dark) { PListHeader(showInvite = true, showMore = true) }
        }
        ShadowLooper.idleMainLooper()
        val descriptions = ComposeSandbox.semanticsNodes(activity).flatMap {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        // The list compares in order, so invite must come before more.
        assertEquals(listOf("Invite to meeting", "More"), descriptions)
    }

    @Test
    fun bodyChangesAreMergedByGroupKeepingUnchangedGroups() {
        api.groups = listOf(group("A", "1"), group("B", "2"), group("C", "3"))
        val ctrl = controller()
        // References are taken before the change so assertSame can show which groups survive the
        // merge.
        val groupA = ctrl.getBodyDataFlow().value.groups[0]
        val groupC = ctrl.getBodyDataFlow().value.groups[2]

        api.groups = listOf(group("A", "1"), group("C", "3"))
        ctrl.onPListBodyDataChanged()
        assertEquals(listOf("A", "C"), ctrl.groupIds())
        // A and C are the same objects as before, so groups whose id stays are kept, not rebuilt,
        // while B is removed.
        assertSame(groupA, ctrl.getBodyDataFlow().value.groups[0])
        assertSame(groupC, ctrl.getBodyDataFlow().value.groups[1])

        // B returns and C grows from one row to two, so rows read "2", then "3" and "4".
        api.groups = listOf(group("A", "1"), group("B", "2"), group("C", "3", "4"))
        ctrl.onPListBodyDataChanged()
        assertEquals(listOf("A", "B", "C"), ctrl.groupIds())
        assertEquals(listOf("2", "3", "4"), listOf(ctrl.row(1, 0).id, ctrl.row(2, 0).id, ctrl.row(2, 1).id))

        api.groups = listOf(group("A", "1"))
        ctrl.onPListBodyDataChanged()
        assertEquals(listOf("A"), ctrl.groupIds())
    }

    @Test
    fun statusChangeMarksOnlyKnownRowsForReload() {
        api.groups = listOf(group("A", "1", "2"))
        val ctrl = controller()
        // After expandItem both rows are data-ready, which the last assertion relies on for row
        // "2".
        ctrl.expandItem("key-1")
        ctrl.expandItem("key-2")
        // Only "key-1" matches a row, so only that row loses isDataReady; the unknown key changes
        // nothing and raises no error.
        ctrl.onPListUserStatusChanged(listOf("key-1", "key-unknown"))
        assertFalse(ctrl.row(0, 0).isDataReady)
        assertTrue(ctrl.row(0, 1).isDataReady)
    }

    @Test
    fun itemMenuTakesFourSectionsAndClosesOnlyAfterDismissingItems() {
        api.groups = listOf(group("A", "1"))
        val ctrl = controller()
        val ran = mutableListOf<Int>()
        api.menus = emptyList()
        // With no sections from the API, a click leaves menuGroups null.
        ctrl.onItemClick("key-1")
        assertNull(ctrl.row(0, 0).menuGroups)

        // Five one-item sections where only item 2 dismisses on click; the menu keeps four, so
        // section 5 is dropped.
        api.menus = (1..5).map { listOf(Item(it, isDismissOnClick = it == 2, ran = ran)) }
        ctrl.onItemClick("key-1")
        val menu = ctrl.row(0, 0).menuGroups!!
        assertEquals(listOf(1, 2, 3, 4), listOf(menu.group1, menu.group2, menu.group3, menu.group4).map { it.single().nameID })

        // A non-dismissing item runs its action and leaves the very same menu object, while a
        // dismissing one runs and clears it, giving ran = [1, 2].
        menu.group1.single().onClick()
        assertSame(menu, ctrl.row(0, 0).menuGroups)
        menu.group2.single().onClick()
        assertNull(ctrl.row(0, 0).menuGroups)
        assertEquals(listOf(1, 2), ran)
    }
}
