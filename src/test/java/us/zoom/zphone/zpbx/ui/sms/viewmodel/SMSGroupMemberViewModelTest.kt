package us.zoom.zphone.zpbx.ui.sms.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SMSGroupMemberViewModelTest {

    private fun namesShownFor(viewModel: SMSGroupMemberViewModel, keyword: String): List<String>? {
        viewModel.membersLiveData.value = null
        viewModel.fetchMembers(keyword)
        // The keyword is handed over on a worker and filtered on the main thread after its pause.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            viewModel.membersLiveData.value?.let { members -> return members.map { it.screenName } }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun aGroupsMembersOpenFromTheCacheAndAKeywordFiltersThemByName() {
        CmmSIPMessageManager.getInstance().cacheGroupMembers(
            "session-1",
            listOf(
                PBXMessageContact("+14085550100", null, "ann@xmpp", "Ann"),
                PBXMessageContact("+14085550111", null, "bob@xmpp", "Bob"),
            )
        )
        val viewModel = SMSGroupMemberViewModel().apply { sessionId = "session-1" }

        assertEquals(listOf("Ann", "Bob"), namesShownFor(viewModel, ""))
        assertEquals(listOf("Bob"), namesShownFor(viewModel, "bo"))
    }
}
