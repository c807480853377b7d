/*
 * Calls PBXFaxHistoryViewModel's filter methods directly. The test shows that choosing a folder
 * type resets the filters to that folder, and that setting a filter value toggles it. It also
 * shows that an empty line value is ignored. The view model comes from a fresh ViewModelStore,
 * which is cleared after the test.
 */
package us.zoom.zphone.zpbx.ui.efax

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PBXFaxHistoryViewModelTest {

    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[PBXFaxHistoryViewModel::class.java]

    @After
    fun clear() {
        store.clear()
    }

    @Test
    fun aFolderChangeResetsTheFiltersToThatFolderAndEachFilterTogglesWhileAnEmptyLineIsIgnored() {
        // Status 5 is set first so the next call can be seen to drop it.
        viewModel.setFilterValue(FilterMenuItemType.STATUS, 5)
        // Choosing folder type 1 marks TYPE 1 as selected and clears the earlier status filter.
        viewModel.setFilterType(1)
        assertTrue(viewModel.isFilterSelected(FilterTag(FilterMenuItemType.TYPE, 1)))
        assertFalse(viewModel.isFilterSelected(FilterTag(FilterMenuItemType.TYPE, 0)))
        assertFalse(viewModel.isFilterSelected(FilterTag(FilterMenuItemType.STATUS, 5)))

        viewModel.setFilterValue(FilterMenuItemType.LINES, "+14085550100")
        // The empty value changes nothing: the earlier line stays selected and "" is never
        // selected.
        viewModel.setFilterValue(FilterMenuItemType.LINES, "")
        assertTrue(viewModel.isFilterSelected(FilterTag(FilterMenuItemType.LINES, "+14085550100")))
        assertFalse(viewModel.isFilterSelected(FilterTag(FilterMenuItemType.LINES, "")))

        // Setting TYPE 1 again toggles its filter tag off. getFilterType still returns 1, so the
        // folder type is held apart from the filter tags.
        viewModel.setFilterValue(FilterMenuItemType.TYPE, 1)
        assertFalse(viewModel.isFilterSelected(FilterTag(FilterMenuItemType.TYPE, 1)))
        assertEquals(1, viewModel.getFilterType())
    }
}
