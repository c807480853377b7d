/*
 * Groups list entries under one label, all kept in Compose state so they can change after the
 * group is built.
 */
package us.zoom.component.features.plist.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.UUID

/**
 * Each entry sits in its own MutableState, so one entry can be replaced without swapping the whole
 * list.
 */
data class PListItemDataGroup(
    val id: String = UUID.randomUUID().toString(),
    val showCountOnLabel: Boolean = false,
    val labelData: State<PListLabelData> = mutableStateOf(value = PListLabelData()),
    val itemDataList: MutableState<List<MutableState<PListElementState>>> = mutableStateOf(listOf()),
    val onToggle: (Boolean) -> Unit = {},
)
