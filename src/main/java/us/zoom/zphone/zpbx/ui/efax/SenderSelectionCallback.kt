/*
 * Marks only the chosen sender item as selected, then has the view model update its selected
 * recipient.
 */
package us.zoom.zphone.zpbx.ui.efax

import us.zoom.zphone.zpbx.ui.sms.RecipientItem

class SenderSelectionCallback(
    private val fromNumberItems: List<RecipientItem>,
    private val fragment: PBXFaxCreateFragment
) : (RecipientItem) -> kotlin.Unit {
    override fun invoke(item: RecipientItem) {
        // The identity check (===) keeps an equal but distinct item in the list unselected.
        fromNumberItems.forEach { it.isSelected = it === item }
        fragment.viewModel.updateSelectedRecipient()
    }
}
