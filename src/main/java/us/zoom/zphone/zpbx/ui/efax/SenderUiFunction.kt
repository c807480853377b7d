/*
 * Forwards the sender item to the fragment's updateSelectSenderUI, including null, which reaches
 * it unchanged.
 */
package us.zoom.zphone.zpbx.ui.efax

import us.zoom.zphone.zpbx.ui.sms.SenderNumberListItem

class SenderUiFunction(private val receiver: PBXFaxCreateFragment) : (SenderNumberListItem?) -> kotlin.Unit {
    override fun invoke(p0: SenderNumberListItem?): Unit = receiver.updateSelectSenderUI(p0)
}
