/*
 * A stateless singleton that calls OnUnreadOnTopSettingUpdated, without arguments, on any
 * CallReceiver passed to it.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal object MMChatListCallForwarderNotificationSettingCallbackOnUnreadOnTopSettingUpdated : Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.OnUnreadOnTopSettingUpdated()
    }

}
