/*
 * Exposes action and messageId as public read-only properties and passes both to
 * onMentionGroupAction on the CallReceiver it is applied to.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver
import us.zoom.zmsg.model.MentionGroupAction

internal class MentionGroupActionCallback(
    val action: MentionGroupAction,
    val messageId: String
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.onMentionGroupAction(action, messageId)
    }
}
