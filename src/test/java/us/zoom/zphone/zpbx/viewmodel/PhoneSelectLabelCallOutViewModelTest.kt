/*
 * Checks that the label-selection view model wraps each selection in a one-shot event holder.
 * Posting the same value again is skipped, while null still counts as a new selection.
 */
package us.zoom.zphone.zpbx.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneSelectLabelCallOutViewModelTest {

    @Test
    fun aRepeatedSelectionIsNotPostedAgainAndNoneIsASelectionOfItsOwn() {
        val viewModel = PhoneSelectLabelCallOutViewModel()

        viewModel.setSelectedType(1)
        val first = viewModel.getSelectedType().value
        viewModel.setSelectedType(1)
        // Setting the same type again leaves the very same event object in place.
        assertSame(first, viewModel.getSelectedType().value)
        // The event still hands out its content, so the repeated call neither used it up nor
        // replaced it.
        assertEquals(1, first?.getContentIfNotHandled())

        viewModel.setSelectedType(null)
        val cleared = viewModel.getSelectedType().value
        assertNotSame(first, cleared)
        // The new event wraps null. peekContent reads it without marking it handled.
        assertNull(cleared?.peekContent())
    }
}
