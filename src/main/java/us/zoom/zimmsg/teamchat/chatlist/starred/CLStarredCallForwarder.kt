/*
 * Relays three messenger UI notifications, about starred sessions, session sorting and starred
 * messages, to a StarredChatCallback through dispatch. register adds the one listener object to
 * the instance's listener manager, and unregister removes it.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import us.zoom.zmsg.dataflow.nativecall.CallForwarder
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

class CLStarredCallForwarder(receiver: StarredChatCallback): CallForwarder<StarredChatCallback>(receiver){

    /**
     * Kept as one instance so unregister removes the same object that register added. Events not
     * overridden here are not forwarded.
     */
    private val messengerUICallback = object : SimpleZoomMessengerUIListener() {

        override fun notifyStarSessionDataUpdate() {
            dispatch {
                it.notifyStarSessionDataUpdate()
            }
        }

        override fun Notify_SessionSortInfoUpdate() {
            dispatch {
                it.Notify_SessionSortInfoUpdate()
            }
        }

        override fun notify_StarMessageDataUpdate() {
            dispatch {
                it.notify_StarMessageDataUpdate()
            }
        }
    }

    /**
     * Register module callback
     * @param inst
     */
    override fun register(inst: MessengerInstance) {
        inst.getMessengerUIListenerMgr().addListener(messengerUICallback)
    }

    override fun unregister(inst: MessengerInstance) {
        inst.getMessengerUIListenerMgr().removeListener(messengerUICallback)
    }
}
