package us.zoom.zphone.zpbx.ui.efax

import us.zoom.zphone.zpbx.ui.sms.SenderNumberListItem

class SenderSelectionCallback(
    private val fromNumberItems: List<SenderNumberListItem>,
    private val fragment: PBXFaxCreateFragment
) : (SenderNumberListItem) -> kotlin.Unit {
    override fun invoke(item: SenderNumberListItem) {
        // The identity check selects only the tapped instance, even among equal items.
        fromNumberItems.forEach { it.setSelected(it === item) }
        fragment.viewModelOf.updateSelectedSender()
    }
}
