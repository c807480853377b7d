/*
 * Hands each updated list of message contacts to the fragment's handleReceiversChanged, so it can
 * act as a function-typed observer callback.
 */
package us.zoom.zphone.zpbx.ui.efax

import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact

class ReceiversChangedFunction(private val receiver: PBXFaxCreateFragment) : (List<PBXMessageContact>) -> kotlin.Unit {
    override fun invoke(p0: List<PBXMessageContact>): Unit = receiver.handleReceiversChanged(p0)
}
