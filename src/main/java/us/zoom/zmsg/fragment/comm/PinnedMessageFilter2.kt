/*
 * Exposes the fragment's isTopPinMessage test as a one-argument function, returning true for the
 * item the fragment treats as top-pinned.
 */
package us.zoom.zmsg.fragment.comm

import us.zoom.zmsg.view.mm.MMMessageItem

internal class PinnedMessageFilter2(private val fragment: MMCommMsgListFragment) :
    Function1<MMMessageItem, Boolean> {
    override fun invoke(messageItem: MMMessageItem): Boolean =
        fragment.isTopPinMessage(messageItem)
}
