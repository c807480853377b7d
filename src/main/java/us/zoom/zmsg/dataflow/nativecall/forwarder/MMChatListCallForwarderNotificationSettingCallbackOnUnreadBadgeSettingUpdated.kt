/*
 * A stateless singleton that triggers OnUnreadBadgeSettingUpdated, with no arguments, on each
 * CallReceiver it is applied to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal object MMChatListCallForwarderNotificationSettingCallbackOnUnreadBadgeSettingUpdated : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.OnUnreadBadgeSettingUpdated()
    }

}
