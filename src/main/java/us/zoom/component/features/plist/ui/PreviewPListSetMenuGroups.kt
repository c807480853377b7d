/*
 * A preview action that fills one element's state, found by search key, with fixed menu groups:
 * four lists of menu item data built from string resources, where only the second group's single
 * item also carries a drawable. Assigning a new copied value to the MutableState, rather than
 * changing the old one in place, lets Compose readers see the change. PreviewPListResetState
 * undoes it by setting menu groups back to null.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.MutableState
import us.zoom.component.features.plist.data.PListElementState
import us.zoom.component.features.plist.data.PListMenuGroups
import us.zoom.component.features.plist.data.PListMenuItemData
import us.zoom.videomeetings.R

internal class PreviewPListSetMenuGroups(
    private val searchMap: Map<String, MutableState<PListElementState>>,
) : Function1<String, Unit> {
    override fun invoke(searchKey: String) {
        // A missing key leaves every state unchanged.
        searchMap[searchKey]?.let { state ->
            state.value = state.value.copy(
                menuGroups = PListMenuGroups(
                    group1 = listOf(
                        PListMenuItemData(R.string.zm_mi_chat),
                        PListMenuItemData(R.string.zm_btn_stop_video),
                    ),
                    group2 = listOf(
                        PListMenuItemData(
                            R.string.zm_video_action_item_pin_user_video_347908,
                            R.drawable.icon_ve_blur_for_videobox
                        ),
                    ),
                    group3 = listOf(
                        PListMenuItemData(R.string.zm_mi_make_host),
                        PListMenuItemData(R.string.zm_mi_assign_cohost),
                        PListMenuItemData(R.string.zm_btn_rename),
                    ),
                    group4 = listOf(
                        PListMenuItemData(R.string.zm_mi_put_on_waiting),
                        PListMenuItemData(R.string.zm_btn_remove),
                    )
                ),
            )
        }
    }
}
