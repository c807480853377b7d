/*
 * Relays two messenger UI notifications about meeting data to a MeetingChatCallback. Each override
 * of the listener hands its event, with the group ID where one is given, to the receiver through
 * dispatch.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import us.zoom.zmsg.dataflow.nativecall.CallForwarder
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

/**
 * Meeting chat notification forwarder class.
 * @see CallForwarder
 */
class CLMeetingChatCallForwarder(receiver:MeetingChatCallback): CallForwarder<MeetingChatCallback>(receiver){

    /**
     * One listener instance is kept for the forwarder's whole life, so unregister removes the very
     * object that register added.
     */
    private val messengerUICallback = object : SimpleZoomMessengerUIListener() {


        override fun Notify_MeetingDataChanged() {
            dispatch {
                it.Notify_MeetingDataChanged()
            }
        }

        override fun PMC_NotifyMeetingInfoChanged(groupID: String) {
            dispatch {
                it.PMC_NotifyMeetingInfoChanged(groupID)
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
