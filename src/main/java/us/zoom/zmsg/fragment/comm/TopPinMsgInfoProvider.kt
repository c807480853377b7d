/*
 * Wraps the fragment's getPinMessageInfo as a no-argument function returning its current pin info,
 * which may be null.
 */
package us.zoom.zmsg.fragment.comm

import com.belrozo.videobox.ptapp.IMProtos

internal class TopPinMsgInfoProvider(private val fragment: MMCommMsgListFragment) :
    Function0<IMProtos.PinMessageInfo?> {
    override fun invoke(): IMProtos.PinMessageInfo? =
        fragment.getPinMessageInfo()
}
