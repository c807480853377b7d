package us.zoom.zmsg.list

import androidx.lifecycle.LiveData
import us.zoom.zmsg.dataflow.DataFlowItem
import us.zoom.zmsg.viewmodel.ApiResult

/**
 * Where a list's rows come from. A load posts its rows on [getDataState], with whether they follow
 * the rows loaded before (a further page) or replace them.
 */
interface ChatListDataSource<K, V : DataFlowItem<K>> {

    fun getDataState(): LiveData<ApiResult<Pair<List<V>, Boolean>>>?

    /** Loads the rows after the first [offset] ones ([loadMore]) or from the start. */
    fun loadData(offset: Int, loadMore: Boolean)

    /**
     * Loads the rows again from the start: now on the calling thread with [sync], else on the main
     * thread, where refreshes asked for before it runs come to one unless [immediately].
     */
    fun refresh(immediately: Boolean, sync: Boolean)
}
