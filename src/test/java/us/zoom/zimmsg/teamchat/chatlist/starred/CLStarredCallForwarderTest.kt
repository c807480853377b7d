/*
 * Checks that the forwarder passes the engine's star notifications to its callback while
 * registered, and that calls made after unregister do not reach it.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import org.junit.Assert.assertEquals
import org.junit.Test
import us.zoom.zimmsg.module.MessengerModule

class CLStarredCallForwarderTest {

    @Test
    fun theEnginesStarCallsReachTheReceiverOnlyWhileTheForwarderIsRegistered() {
        val heard = mutableListOf<String>()
        val forwarder = CLStarredCallForwarder(object : StarredChatCallback {
            override fun notifyStarSessionDataUpdate() { heard += "sessions" }
            override fun Notify_SessionSortInfoUpdate() { heard += "sort" }
            override fun notify_StarMessageDataUpdate() { heard += "messages" }
        })
        val inst = MessengerModule.getInstance()
        // Fires the two star notifications on each UI listener the module holds at the moment it
        // runs.
        val engine = { inst.messengerUIListenerMgr.listeners.forEach { it.notifyStarSessionDataUpdate(); it.notify_StarMessageDataUpdate() } }

        forwarder.register(inst)
        engine()
        forwarder.unregister(inst)
        engine()
        // One round was heard, from the call made while registered. "sort" never appears because
        // that notification is never fired.
        assertEquals(listOf("sessions", "messages"), heard)
    }
}
