/*
 * Checks the preview helpers that update a row found by key in a map of row states.
 * PreviewPListSetUserName marks the row ready with a sample name and mic-off icon, and
 * PreviewPListSetMenuGroups attaches a four-section sample menu, each leaving the row's other
 * fields unchanged; a key missing from the map changes nothing.
 */
package us.zoom.component.features.plist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import us.zoom.component.features.plist.data.PListElementState
import us.zoom.videomeetings.R

class PreviewPListActionsTest {

    /**
     * The row starts collapsed so the test can show that later updates keep that flag.
     */
    private val row = mutableStateOf(PListElementState(id = "abc123", searchKey = "abc123", collapsed = true))
    private val searchMap: Map<String, MutableState<PListElementState>> = mapOf("abc123" to row)

    @Test
    fun thePreviewRowLoadsItsSampleNameAndOpensItsFourSectionMenu() {
        PreviewPListSetUserName(searchMap).invoke("abc123")
        assertTrue(row.value.isDataReady)
        assertEquals("Jordan Lee abc", row.value.displayData.name)
        assertEquals(R.drawable.icon_plist_item_mic_off, row.value.displayData.audioIcon)

        PreviewPListSetMenuGroups(searchMap).invoke("abc123")
        val menu = row.value.menuGroups!!
        // Section sizes come out as 2, 1, 3 and 2 items.
        assertEquals(listOf(2, 1, 3, 2), listOf(menu.group1, menu.group2, menu.group3, menu.group4).map { it.size })
        assertEquals(R.string.zm_mi_make_host, menu.group3.first().nameID)
        // the other fields of the row stay as they were
        assertEquals("Jordan Lee abc", row.value.displayData.name)
        assertTrue(row.value.collapsed)
    }

    @Test
    fun aKeyNotInTheMapChangesNothing() {
        // The whole state value is captured so any field change by either helper fails the
        // comparison.
        val before = row.value
        PreviewPListSetUserName(searchMap).invoke("zzz999")
        PreviewPListSetMenuGroups(searchMap).invoke("zzz999")
        assertEquals(before, row.value)
    }
}
