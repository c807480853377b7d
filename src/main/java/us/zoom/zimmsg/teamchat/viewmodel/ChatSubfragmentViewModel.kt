/*
 * Tab-bar refresh requests are emitted on a shared flow from coroutines launched in the given
 * scope, so callers never suspend; refreshTabBar equals notifyRefreshTabBar(false).
 */
package us.zoom.zimmsg.teamchat.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChatSubfragmentViewModel(
    private val scope: CoroutineScope
) {

    /**
     * No replay, so an event emitted while nothing collects is dropped.
     */
    private val refreshFlow = MutableSharedFlow<RefreshTabBarEvent>();

    fun getRefreshFlow() = refreshFlow

    fun notifyRefreshTabBar(justRefreshMoreTab: Boolean) {
        scope.launch {
            refreshFlow.emit(RefreshTabBarEvent(isUpdate = true, justRefreshMoreTab))
        }
    }

    fun refreshTabBar() {
        scope.launch {
            refreshFlow.emit(RefreshTabBarEvent(isUpdate = true, justRefreshMoreTab = false))
        }
    }

}
