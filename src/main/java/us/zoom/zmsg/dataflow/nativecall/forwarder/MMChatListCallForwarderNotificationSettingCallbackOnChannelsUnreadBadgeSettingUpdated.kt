/*
 * Keeps a nullable list of sessions and, when applied to a CallReceiver, forwards that same list
 * reference to OnChannelsUnreadBadgeSettingUpdated.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderNotificationSettingCallbackOnChannelsUnreadBadgeSettingUpdated(private val sessions: List<String>?) :
    Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.OnChannelsUnreadBadgeSettingUpdated(sessions)
    }

}
