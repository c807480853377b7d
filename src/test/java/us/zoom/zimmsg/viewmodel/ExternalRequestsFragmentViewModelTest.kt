/*
 * With no messenger signed in, ExternalRequestsFragmentViewModel offers only the contact-request
 * tab, both in the tabs LiveData filled by populateTabs and in the list buildTabs returns
 * directly.
 */
package us.zoom.zimmsg.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExternalRequestsFragmentViewModelTest {

    @Test
    fun withoutAMessengerOnlyTheContactRequestsTabShows() {
        val viewModel = ExternalRequestsFragmentViewModel()
        viewModel.populateTabs(RuntimeEnvironment.getApplication())
        assertEquals(listOf(ExternalRequestsFragmentViewModel.TabType.CONTACT_REQUEST), viewModel.tabs.value!!.map { it.tabType })
        val built = viewModel.buildTabs(RuntimeEnvironment.getApplication())
        assertEquals(listOf(ExternalRequestsFragmentViewModel.TabType.CONTACT_REQUEST), built.map { it.tabType })
    }
}
