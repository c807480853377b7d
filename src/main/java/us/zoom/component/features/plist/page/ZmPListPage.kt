/*
 * Renders the plist page in Compose as a full-size column with a header, an optional search bar
 * and a list panel. MainPage collects three controller flows as lifecycle-aware state and reads
 * their current values to fill the composables. It routes each user action back to the controller
 * by method reference.
 */
package us.zoom.component.features.plist.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.plist.controller.ZmPListPageController
import us.zoom.component.features.plist.data.PListBodyData
import us.zoom.component.features.plist.data.PListHeaderData
import us.zoom.component.features.plist.data.PListSearchData
import us.zoom.component.features.plist.ui.PListHeader
import us.zoom.component.features.plist.ui.PListPanel
import us.zoom.component.features.plist.ui.PListSearchBar

class ZmPListPage(
    controller: ZmPListPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    /**
     * Keeps the argument typed as ZmPListPageController so the page can reach its flow getters and
     * handlers. The base class receives the same instance.
     */
    private val pageController = controller

    companion object {
        private const val TAG = "ZmPListPage"
    }

    @Composable
    override fun MainPage() {
        // Composes the base page before collecting the flows below.
        super.MainPage()
        // By default the state collects only while the lifecycle is at least STARTED. Each new
        // emission recomposes whatever reads that state.
        val bodyState = pageController.getBodyDataFlow().collectAsStateWithLifecycle()
        val headerState = pageController.getHeaderDataFlow().collectAsStateWithLifecycle()
        val searchState = pageController.getSearchDataFlow().collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each getListState call reads the same State, so within one composition every header
            // field comes from the same value.
            val isSearchVisible = getListState(headerState).isSearchVisible
            val isMoreVisible = getListState(headerState).isMoreVisible
            val isInviteVisible = getListState(headerState).isInviteVisible
            PListHeader(
                showMore = isMoreVisible,
                showInvite = isInviteVisible,
                showClose = true,
                moreMenuData = getListState(headerState).menuGroups,
                onClickClose = pageController::onClickCloseOnHeader,
                onClickInvite = pageController::onClickInviteOnHeader,
                onClickMore = pageController::onClickMoreOnHeader,
                onDismissMoreMenu = pageController::onDismissMoreActionOnHeader,
            )
            // The search bar is composed only while the header marks search as visible. Nothing
            // here clears searchText when it is hidden.
            if (isSearchVisible) {
                PListSearchBar(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = getActionState(searchState).searchText,
                    onValueChange = pageController::onSearchTextChanged,
                    onClickClear = pageController::onClearSearchText
                )
            }
            // weight(1f) gives the panel the height left after the header and the optional search
            // bar.
            PListPanel(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                groups = getPListState(bodyState).groups,
                loadData = pageController::expandItem,
                onItemClick = pageController::onItemClick,
                onDismissMenu = pageController::dismissItemMenu,
            )
        }

    }

    /**
     * These helpers only unwrap State.value. Reading it inside MainPage ties that composition to
     * later changes.
     */
    private fun getPListState(state: State<PListBodyData>) : PListBodyData {
        return state.value
    }

    private fun getListState(state: State<PListHeaderData>) : PListHeaderData {
        return state.value
    }

    private fun getActionState(state: State<PListSearchData>) : PListSearchData {
        return state.value
    }
}
