/*
 * A singleton holding no state that calls OnCMCUnreadBadgeSettingUpdated on whatever CallReceiver
 * it is invoked with.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal object MMChatListCallForwarderNotificationSettingCallbackOnCMCUnreadBadgeSettingUpdated : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.OnCMCUnreadBadgeSettingUpdated()
    }

}
