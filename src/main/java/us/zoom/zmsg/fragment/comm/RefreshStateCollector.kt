/*
 * Collects a Boolean flow of refresh states and copies each value onto the fragment's root view.
 * If that root is not a SwipeRefreshLayout, the value is silently ignored.
 */
package us.zoom.zmsg.fragment.comm

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateCollector(private val fragment: MMCommMsgListFragment) :
    FlowCollector<Boolean> {
    suspend fun onRefreshStateChanged(isRefreshing: Boolean) {
        (fragment.binding.root as? SwipeRefreshLayout)?.isRefreshing = isRefreshing
        if (!isRefreshing) {
            fragment.binding.root
        }
    }

    /**
     * Values are applied in emission order, so the spinner ends on the latest state.
     */
    override suspend fun emit(value: Boolean) {
        this.onRefreshStateChanged(value)
    }
}
