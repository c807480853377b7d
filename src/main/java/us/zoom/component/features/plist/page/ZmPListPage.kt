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
import us.zoom.component.features.plist.data.PListActionState
import us.zoom.component.features.plist.data.PListHeaderState
import us.zoom.component.features.plist.data.PListState
import us.zoom.component.features.plist.ui.PListHeader
import us.zoom.component.features.plist.ui.PListPanel
import us.zoom.component.features.plist.ui.PListSearchBar

class ZmPListPage(
    controller: ZmPListPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    private val pageController = controller

    companion object {
        private const val TAG = "ZmPListPage"
    }

    @Composable
    override fun MainPage() {
        // The base page content is emitted before this column.
        super.MainPage()
        // These collect only while the lifecycle is at least STARTED, so updates pause when the
        // page is in the background.
        val bodyState = pageController.bodyDataFlow.collectAsStateWithLifecycle()
        val headerState = pageController.headerDataFlow.collectAsStateWithLifecycle()
        val searchState = pageController.searchDataFlow.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header visibility flags and menu groups come from one snapshot of headerState per
            // composition.
            val isSearchVisible = getListState(headerState).isSearchVisible()
            val isMoreVisible = getListState(headerState).isMoreVisible()
            val isInviteVisible = getListState(headerState).isInviteVisible()
            PListHeader(
                isSearchVisible = isSearchVisible,
                isMoreVisible = isMoreVisible,
                isInviteVisible = isInviteVisible,
                items = getListState(headerState).menuGroups(),
                onClose = pageController::onClickCloseOnHeader,
                onClickInvite = pageController::onClickInviteOnHeader,
                onClickMore = pageController::onClickMoreOnHeader,
                onDismissMoreAction = pageController::onDismissMoreActionOnHeader,
            )
            // The search bar exists only while the search action is active. Its text always comes
            // from the state, and each edit goes through onSearchTextChanged.
            if (getActionState(searchState).isActive()) {
                PListSearchBar(
                    modifier = Modifier.padding(vertical = 8.dp),
                    searchText = getActionState(searchState).text(),
                    onTextChanged = pageController::onSearchTextChanged,
                    onClear = pageController::onClearSearchText
                )
            }
            // weight(1f) gives the panel all height left after the header and the optional search
            // bar.
            PListPanel(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                items = getPListState(bodyState).items(),
                onClickMore = pageController::loadPListData,
                onClickItem = pageController::onItemClick,
                onDismissMoreAction = pageController::onDismissPListAction,
            )
        }

    }

    /**
     * These helpers read State.value during composition, so a new value from the flow recomposes
     * the page.
     */
    private fun getPListState(state: State<PListState>) : PListState {
        return state.value
    }

    private fun getListState(state: State<PListHeaderState>) : PListHeaderState {
        return state.value
    }

    private fun getActionState(state: State<PListActionState>) : PListActionState {
        return state.value
    }
}
