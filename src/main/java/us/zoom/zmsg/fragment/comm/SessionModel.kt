package us.zoom.zmsg.fragment.comm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The chat a message list shows, as the page sets it up from its arguments; it answers from the
 * engine while the lifecycle it is bound to lives, and forgets the chat when that ends.
 */
class SessionModel {
    private var messengerInst: MessengerInstance? = null
    private var sessionId: String = ""
    private var isGroup: Boolean = false

    fun setup(messengerInst: MessengerInstance, sessionId: String, isGroup: Boolean) {
        this.messengerInst = messengerInst
        this.sessionId = sessionId
        this.isGroup = isGroup
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                messengerInst = null
            }
        })
    }

    /** Whether the chat is end-to-end encrypted: a group chat as the engine says; a one-to-one chat is not. */
    fun isE2E(): Boolean {
        if (!isGroup) return false
        val group = messengerInst?.zoomMessenger?.getGroupById(sessionId) ?: return false
        return group.isE2EChat
    }
}
