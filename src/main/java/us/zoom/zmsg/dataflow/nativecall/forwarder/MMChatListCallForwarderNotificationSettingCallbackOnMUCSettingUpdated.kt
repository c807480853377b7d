/*
 * Stores a nullable sessions list and passes the same reference, null included, to the receiver's
 * OnMUCSettingUpdated.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class MMChatListCallForwarderNotificationSettingCallbackOnMUCSettingUpdated(private val sessions: List<String>?) :
    Function1<CallReceiver, Unit> {

    override fun invoke(receiver: CallReceiver) {
        receiver.OnMUCSettingUpdated(sessions)
    }

}
