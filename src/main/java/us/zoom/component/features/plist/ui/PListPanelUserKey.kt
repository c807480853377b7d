/*
 * Keys each lazy-list row by the id of the user at that index.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.r1

import us.zoom.component.features.plist.data.PListElementState

internal class PListPanelUserKey(
    private val users: List<r1<PListElementState>>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = users[index].value.id
}
