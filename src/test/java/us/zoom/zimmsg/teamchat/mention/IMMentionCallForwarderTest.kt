package us.zoom.zimmsg.teamchat.mention

import org.junit.Assert.assertEquals
import org.junit.Test
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.MentionGroupAction

class IMMentionCallForwarderTest {

    @Test
    fun theTeamChatsMentionGroupChangesReachTheListenerOnlyWhileRegistered() {
        val heard = mutableListOf<String?>()
        val forwarder = IMMentionCallForwarder(object : MentionGroupActionListener {
            override fun onMentionGroupAction(action: MentionGroupAction, messageId: String?) {
                heard += "${action.groupId}/$messageId"
            }
        })
        val inst = MessengerModule.getInstance()
        val change = MentionGroupAction(1, "group1", "session1")

        forwarder.register(inst)
        inst.mentionGroupMgrUI.OnMentionGroupAction(change, "m1")
        MeetingMessengerInst.getInstance().mentionGroupMgrUI.OnMentionGroupAction(change, "meeting")
        forwarder.unregister(inst)
        inst.mentionGroupMgrUI.OnMentionGroupAction(change, "m2")
        assertEquals(listOf<String?>("group1/m1"), heard)
    }
}
