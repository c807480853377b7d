/*
 * Base view model for a list whose subclasses supply a log tag and a ChatListAdapter loader.
 * switchDataSource wires a ChatListDataSource's state to callbacks: success hands items to the
 * loader, start and complete toggle a loading StateFlow, and failure, progress and empty results
 * go to overridable hooks that log. loadData passes the loader's current item count and the
 * loadMore flag to the source.
 */
package us.zoom.zmsg.list

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.zmsg.dataflow.ChatAlert
import us.zoom.zmsg.dataflow.DataFlowItem
import us.zoom.zmsg.dataflow.IZMViewModel
import us.zoom.zmsg.util.buildErrorMessage
import us.zoom.zmsg.util.runWhenResumed
import us.zoom.zmsg.viewmodel.observeState

abstract class MMListViewModel<K, V : DataFlowItem<K>> : ViewModel(), IZMViewModel {

    /**
     * Starts true, so observers of getLoadingFlow see loading before any start callback fires;
     * only the start and complete callbacks change it.
     */
    private val loadingState = MutableStateFlow<Boolean>(true)

    abstract fun getLogTag(): String

    abstract fun getLoader(): ChatListAdapter<K,V>

    private val loadingFlow:StateFlow<Boolean> = loadingState

    private val eventFlow = MutableSharedFlow<ChatAlert>()
    override val reactions: SharedFlow<ChatAlert>
        get() = eventFlow

    /**
     * Kept apart from loadingState: only setLoading writes it, and postValue lets that call come
     * from any thread.
     */
    private val loadingLiveData = MutableLiveData<Boolean>(true)
    private val loadingLiveDataReadOnly: LiveData<Boolean> = loadingLiveData

    fun setLoading(show: Boolean) {
        loadingLiveData.postValue(show)
    }

    /**
     * Set by switchDataSource; while it is null, loadData sends no request.
     */
    var dataSource: ChatListDataSource<K, V>? = null

    open fun reload() {
        getLoader().reload()
    }

    /**
     * The loader's set receives the inverse of loadMore, so a first load (loadMore false) passes
     * true.
     */
    open fun onDataLoaded(list : List<V> , loadMore: Boolean) {
        Logger2.log( getLogTag(),"data request return success, count: ${list.size}, load more: $loadMore" )
        getLoader().set(list, !loadMore)
    }

    @DataScopeGuard
    open fun switchDataSource(lifecycleOwner: LifecycleOwner, value: ChatListDataSource<K, V>) {
        // Assigned before observing so the loadData call below reads the new source.
        dataSource = value
        run {
            // If the source returns no data state, nothing is observed, but loadData is still
            // scheduled below.
            value.getDataState()?.observeState(lifecycleOwner) {
                setOnSuccess {
                    onDataLoaded( it.first,  it.second)
                }
                setOnFailed { code: Int?, msg: String?, error: Throwable? ->
                    onDataFailed(code, msg, error)
                }
                setOnProgress {
                    onProgress(it)
                }
                setOnStart {
                    // emit on a flow is a suspend call, so it is launched in viewModelScope;
                    // onLoadStart runs right away and may run before the flow updates.
                    viewModelScope.launch {
                        loadingState.emit(true)
                    }
                    onLoadStart()
                }
                setOnComplete {
                    viewModelScope.launch {
                        loadingState.emit(false)
                    }
                    onLoadEnd()
                }
                setOnEmpty {
                    onEmpty()
                }
            }
        }
        // The reload goes through runWhenResumed on the given owner and calls loadData with
        // loadMore false.
        lifecycleOwner.runWhenResumed {
            Logger2.log( getLogTag(),"switch data source, reload data")

            loadData()
        }
    }


    open fun onLoadStart() {}

    open fun onLoadEnd() {}

    open fun onEmpty() {
        Logger2.log( getLogTag(),"data request return empty")
    }

    open fun onProgress(progress: Float) {
        Logger2.log( getLogTag(),"data request progress ${progress}")
    }

    open fun onDataFailed(code: Int?, msg: String?, error: Throwable?) {
        Logger2.log( getLogTag(),"data request return failed${buildErrorMessage(code, msg, error)}")
    }

    @CallSuper
    open fun loadData(loadMore: Boolean = false) {
        // With no data source set, the safe call skips the request entirely.
        dataSource?.loadData(getLoader().getItemSize(), loadMore)
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveDataReadOnly
    }

    fun getLoadingFlow():StateFlow<Boolean> {
        return loadingFlow
    }

    /**
     * Unlike reactions, this exposes the mutable flow, so callers can emit alerts into it.
     */
    fun getEventFlow(): MutableSharedFlow<ChatAlert> {
        return eventFlow
    }

    /**
     * Works only through the loader's own check and load, without going through dataSource.
     */
    fun loadIfNeeded() {
        if (getLoader().isNeedLoad()) {
            getLoader().loadData()
        }
    }
}
