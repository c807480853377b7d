package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import android.os.Looper
import com.belrozo.videobox.ptapp.ZMsgProtos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.NotificationSettingUI
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem

@RunWith(RobolectricTestRunner::class)
class CSLChatListCallReceiverTest {

    private val inst = MessengerModule.getInstance()
    private val store = ChatListDataStore(inst).apply {
        put(ChatListItem("a", unreadCount = 2))
        put(ChatListItem("b", unreadCount = 3))
    }
    private val receiver = CSLChatListCallReceiver(store)

    @Test
    fun anUnreadUpdateFromTheEngineRedrawsTheSessionAndCountsTheUnreadTotalWhileRegistered() {
        val handler = receiver.getNativeCallHandler()
        handler.register(inst)
        inst.messengerUIListenerMgr.listeners.forEach { it.onNotify_ChatSessionUnreadUpdate("b") }
        handler.unregister(inst)
        inst.messengerUIListenerMgr.listeners.forEach { it.onNotify_ChatSessionUnreadUpdate("a") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("b"), store.updatedSessions.value)
        assertEquals(5, store.unreadCount.value)
    }

    @Test
    fun failedRevokesAndChannelStatusUpdatesLeaveTheListAlone() {
        receiver.Indicate_RevokeMessageResult("me", "a", "g", "m", 0L, 0L, false, emptyList(), null, inst)
        receiver.NotifyIndividualChannelStatusUpdate(
            ZMsgProtos.IndividualChanStatusUpdatedResult.newBuilder().setResult(1)
                .addNewBadgeItemInfos(ZMsgProtos.BadgeItemInfo.newBuilder().setSessionId("a").build()).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(store.updatedSessions.value)

        receiver.NotifyIndividualChannelStatusUpdate(
            ZMsgProtos.IndividualChanStatusUpdatedResult.newBuilder().setResult(0)
                .addNewBadgeItemInfos(ZMsgProtos.BadgeItemInfo.newBuilder().setSessionId("a").build()).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a"), store.updatedSessions.value)
    }

    @Test
    fun anUnreadBadgeSettingChangeReachesTheListThroughTheNotificationSettingsWhileRegistered() {
        val signedIn = object : MessengerInstance by inst {
            override fun getZoomMessenger() = ZoomMessenger()
            override fun getNotificationSettingMgr() = NotificationSettingMgr(true, setOf("a"))
        }
        val list = ChatListDataStore(signedIn).apply {
            put(ChatListItem("a"))
            put(ChatListItem("b"))
        }
        val handler = CSLChatListCallReceiver(list).getNativeCallHandler()
        handler.register(signedIn)
        NotificationSettingUI.getInstance().listeners.forEach { it.OnUnreadBadgeSettingUpdated() }
        handler.unregister(signedIn)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a", "b"), list.updatedSessions.value?.sorted())
        assertTrue(list.getItems().first { it.sessionId == "a" }.isMuted)
        assertEquals(0, NotificationSettingUI.getInstance().listeners.size)
    }
}
