/*
 * Holds two nullable string lists and forwards them, onLines first, to
 * Indicate_GetContactsPresence; both lists share one type, so a swapped order would still compile.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class IndicateGetContactsPresence(
    private val onLines: List<String>?,
    private val offlines: List<String>?
) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Indicate_GetContactsPresence(onLines, offlines)
    }
}
