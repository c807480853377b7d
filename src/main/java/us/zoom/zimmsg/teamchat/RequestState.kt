package us.zoom.zimmsg.teamchat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import us.zoom.zmsg.viewmodel.ApiResult
import us.zoom.zmsg.viewmodel.Success

/**
 * What a team chat page does with a requested list: [onSuccess] gets the list when one came,
 * [onEmpty] runs when the request gave none.
 */
class RequestStateCallbacks<T> {

    internal var success: (T) -> Unit = {}
    internal var empty: () -> Unit = {}

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onEmpty(block: () -> Unit) {
        empty = block
    }
}

/**
 * Collects the request's results while [owner] lives: a success with data goes to onSuccess, a
 * success without data to onEmpty; other states are not handled by the pages.
 */
fun <T> Flow<ApiResult<T>>.observeState(owner: LifecycleOwner, block: RequestStateCallbacks<T>.() -> Unit) {
    val callbacks = RequestStateCallbacks<T>().apply(block)
    owner.lifecycleScope.launch {
        collect { result ->
            if (result is Success) {
                val data = result.data
                if (data != null) callbacks.success(data) else callbacks.empty()
            }
        }
    }
}
