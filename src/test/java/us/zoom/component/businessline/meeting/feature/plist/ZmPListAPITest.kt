/*
 * Checks that ZmPListAPI turns the engine's participant tree into the list's body groups. A
 * MeetingSdk delegates everything to MeetingSdkHolder except the universal UI, whose PListUI
 * always returns a fixed tree. The test installs an API built on that SDK in PListGlobals, then
 * reads the groups from a new ZmPListDIContainer's controller. It compares each group's id with a
 * label string and each group's items with user ids. tearDown clears the global API again.
 */
package us.zoom.component.businessline.meeting.feature.plist

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.belrozo.videobox.confapp.ConfAppProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.features.plist.di.ZmPListDIContainer
import us.zoom.component.features.plist.globals.PListGlobals
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.universalui.PListUI
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmPListAPITest {

    /**
     * The node key carries the group type and a user key with the given id. Children are added in
     * argument order.
     */
    private fun node(groupType: Int, userId: Long, vararg children: ConfAppProtos.UuiPListNodeProto) =
        ConfAppProtos.UuiPListNodeProto.newBuilder().setNodeKey(
            ConfAppProtos.UuiPListNodeKeyProto.newBuilder().setGroupType(groupType)
                .setUserKey(ConfAppProtos.UuiConfUserKeyProto.newBuilder().setUserID(userId).build()).build(),
        ).apply { children.forEach { addChildren(it) } }.build()

    /**
     * A user is a leaf node with group type 0.
     */
    private fun user(id: Long) = node(0, id)

    /** The engine's participants tree: host 1; participants 2 and 3; a group the list doesn't show; participants again. */
    private val tree = node(
        0, 0,
        node(6, 0, user(1)),
        node(8, 0, user(2), user(3)),
        node(99, 0, user(4)),
        node(8, 0, user(5)),
    )

    /**
     * Kotlin delegation forwards every member that is not overridden to MeetingSdkHolder.
     */
    private val meeting = object : MeetingSdk by MeetingSdkHolder {
        private val plist = object : PListUI by MeetingSdkHolder.getUniversalUi().getPListUI() {
            // Any conference and any filter get the same tree.
            override fun getRootNode(confInstInfo: ConfInstInfo, filter: String) = tree
        }
        private val universalUi = object : UniversalUICtrl by MeetingSdkHolder.getUniversalUi() {
            override fun getPListUI() = plist
        }

        override fun getUniversalUi(): UniversalUICtrl = universalUi
    }

    @After
    fun tearDown() = PListGlobals.setPListApi(null)

    @Test
    fun theListShowsTheConferencesUsersInTheEnginesGroups() {
        val ctx = RuntimeEnvironment.getApplication() as Context
        // The API is installed before the DI container below is built and read.
        PListGlobals.setPListApi(ZmPListAPI(ctx, MeetingComponent.mainScope, MeetingComponent.eventBus, meeting))

        val groups = ZmPListDIContainer().plistCtrl.getBodyDataFlow().value.groups

        // Unknown group types and a second group under a shown label are left out, with their users.
        assertEquals(
            listOf(R.string.zm_plist_label_host_819649, R.string.zm_plist_label_participants_819649).map { ctx.getString(it) },
            groups.map { it.id },
        )
        // Item ids are user ids as strings. User 4, under type 99, and user 5, under the second
        // type-8 node, do not appear.
        assertEquals(listOf(listOf("1"), listOf("2", "3")), groups.map { g -> g.itemDataList.value.map { it.value.id } })
    }
}
