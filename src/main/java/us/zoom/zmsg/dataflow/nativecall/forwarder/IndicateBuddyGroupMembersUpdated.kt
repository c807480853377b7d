/*
 * Stores a group ID and a nullable jid list, then hands both to Indicate_BuddyGroupMembersUpdated
 * when applied to a CallReceiver; a null list goes through as null.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class IndicateBuddyGroupMembersUpdated(
    private val groupID: String,
    private val jidList: List<String>?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_BuddyGroupMembersUpdated(groupID, jidList)
    }
}
