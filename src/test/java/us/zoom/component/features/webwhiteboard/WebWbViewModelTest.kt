/*
 * Checks that a pending whiteboard share is emitted once through tryShareEvent, and only after
 * confSessionReady is set. The first check, with the session not ready, emits nothing; the second
 * emits true and clears needTrySharePtWb; the third finds nothing pending and emits nothing.
 */
package us.zoom.component.features.webwhiteboard

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.component.features.webwhiteboard.viewmodel.WebWbViewModel

@RunWith(RobolectricTestRunner::class)
class WebWbViewModelTest {

    @Test
    fun aRequestedWhiteboardShareIsTriedOnceTheSessionIsReadyAndOnlyOnce() {
        val viewModel = WebWbViewModel()
        val tries = mutableListOf<Boolean>()
        // observeForever records every emitted value, so the list length counts share attempts.
        viewModel.tryShareEvent.observeForever { tries.add(it) }

        viewModel.needTrySharePtWb = true
        viewModel.checkTrySharePTWhiteboard()
        viewModel.confSessionReady = true
        viewModel.checkTrySharePTWhiteboard()
        viewModel.checkTrySharePTWhiteboard()

        assertEquals(listOf(true), tries)
        assertFalse(viewModel.needTrySharePtWb)
    }
}
