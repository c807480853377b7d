package us.zoom.component.features.plist.data

import androidx.compose.runtime.MutableState
import us.zoom.component.features.plist.api.PListUser

/**
 * One row of the participants list as shown: its user, the group it is in, its sub rows, what it
 * shows once its data is ready, and its open menu (null when closed).
 */
data class PListElementState(
    val id: String = "",
    val groupKey: String = "",
    val searchKey: String = "",
    val user: PListUser? = null,
    val childStates: List<MutableState<PListElementState>> = emptyList(),
    val isDataReady: Boolean = false,
    val displayData: PListItemDisplayData = PListItemDisplayData(),
    val menuGroups: PListMenuGroups? = null,
    val collapsed: Boolean = false,
)
