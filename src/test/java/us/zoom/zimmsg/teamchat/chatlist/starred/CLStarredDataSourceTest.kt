/*
 * Loads the starred list from an engine whose starred ids are a chat, the announcements chat and a
 * directory contact. The filter accepts every session, and the test checks which ids remain. The
 * first load drops both the announcement and the contact. Once isUnstarredAnnouncement returns
 * true, the announcement is listed again while the contact stays out.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.viewmodel.Success

@RunWith(RobolectricTestRunner::class)
class CLStarredDataSourceTest {

    /**
     * isUnstarredAnnouncement reads this on each call, so changing it between loads changes the
     * next result.
     */
    private var announcementAmongStarred = false

    /** Starred: a chat, the announcements chat and a company-directory contact. */
    private val engine = object : ZoomMessenger() {
        override fun starSessionGetAll() = listOf("a", "ann", "aad")
        override fun getBroadcast() = listOf("ann")
        override fun isAADContact(jid: String?) = jid == "aad"
        override fun isUnstarredAnnouncement() = announcementAmongStarred
        override fun getSessionById(sessionId: String?) = sessionId?.let { ZoomChatSession(it, false, 0) }
    }

    private val source = CLStarredDataSource(object : ChatListDataFilter() {
        override fun accept(session: ZoomChatSession, messenger: ZoomMessenger) = true
    })

    @After
    fun signOut() {
        // The signed-in engine is set through a static call, so it is cleared after each test.
        ZoomMessenger.setSignedIn(null)
    }

    private fun listed(): List<String> {
        // loadData stores its result in the data state. The next line reads it back as a Success
        // holding the items and a flag, and only the item ids are compared.
        source.loadData(0, false)
        @Suppress("UNCHECKED_CAST")
        return (source.getDataState().value as Success<Pair<List<us.zoom.zmsg.view.mm.ChatListItem>, Boolean>>).data!!.first.map { it.sessionId }
    }

    @Test
    fun theStarredListLeavesOutAnnouncementsAndDirectoryContactsUnlessTheEngineAddsTheAnnouncementBack() {
        ZoomMessenger.setSignedIn(engine)
        assertEquals(listOf("a"), listed())

        announcementAmongStarred = true
        assertEquals(listOf("a", "ann"), listed())
    }
}
