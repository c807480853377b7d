/*
 * A preview action that, given a search key, replaces the matching element state with a copy
 * holding no menu groups.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.MutableState
import us.zoom.component.features.plist.data.PListElementState

internal class PreviewPListResetState(
    private val searchMap: Map<String, MutableState<PListElementState>>,
) : Function1<String, Unit> {
    override fun invoke(searchKey: String) {
        // Keys absent from the map are ignored.
        searchMap[searchKey]?.let { state ->
            // Clears the menu groups of the element.
            state.value = state.value.copy(menuGroups = null)
        }
    }
}
