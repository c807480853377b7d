/*
 * A preview action that marks one element's state, found by search key, as data-ready and gives it
 * fixed display data with a default avatar, mic-off and video-on icons and no status icons.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.MutableState
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.component.features.plist.data.PListElementState
import us.zoom.component.features.plist.data.PListItemDisplayData
import us.zoom.videomeetings.R

internal class PreviewPListSetUserName(
    private val searchMap: Map<String, MutableState<PListElementState>>,
) : Function1<String, Unit> {
    override fun invoke(searchKey: String) {
        // A found key needs at least three characters because substring(0, 3) throws on shorter
        // ones; for example, key "abcd" adds "abc" to the name.
        searchMap[searchKey]?.let { state ->
            state.value = state.value.copy(
                isDataReady = true,
                displayData = PListItemDisplayData(
                    name = "Jordan Lee ${searchKey.substring(0, 3)}",
                    avatar = PrismVariation(),
                    audioIcon = R.drawable.icon_plist_item_mic_off,
                    videoIcon = R.drawable.icon_plist_item_video_on,
                    statusIconList = listOf(),
                ),
            )
        }
    }
}
