package us.zoom.component.features.plist.data

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The groups of the participants list, in display order; the controller edits them in place.
 */
data class PListBodyData(val groups: SnapshotStateList<PListItemDataGroup>)
