package us.zoom.zmsg.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * What a page does with a paged request's states ([ZmApiResult]): [onStart] on loading, [onSuccess]
 * with the data and the kind of change ([ResultSuccess.type]; 1: a new message at the top),
 * [onEmpty] when a page found nothing, [onError] with its message and cause, [onCancel] when the
 * list is to be shown again from the top, and [onEnd] after each success or error.
 */
class ZmApiResultCallbacks<T> {

    internal var start: () -> Unit = {}
    internal var error: (Int, String?, Throwable?) -> Unit = { _, _, _ -> }
    internal var success: (T, Int) -> Unit = { _, _ -> }
    internal var end: () -> Unit = {}
    internal var empty: () -> Unit = {}
    internal var cancel: () -> Unit = {}

    fun onStart(block: () -> Unit) {
        start = block
    }

    /** [block] gets an error code (always 0: the results carry none), the message and the cause. */
    fun onError(block: (Int, String?, Throwable?) -> Unit) {
        error = block
    }

    fun onSuccess(block: (T, Int) -> Unit) {
        success = block
    }

    fun onEnd(block: () -> Unit) {
        end = block
    }

    fun onEmpty(block: () -> Unit) {
        empty = block
    }

    fun onCancel(block: () -> Unit) {
        cancel = block
    }
}

/**
 * Collects the request's states while [owner] lives and hands each to [block]'s callbacks.
 */
fun <T> Flow<ZmApiResult<T?>>.observeState(
    owner: LifecycleOwner,
    block: ZmApiResultCallbacks<T?>.() -> Unit,
) {
    val callbacks = ZmApiResultCallbacks<T?>().apply(block)
    owner.lifecycleScope.launch {
        collect { result ->
            when (result) {
                is ResultLoading -> callbacks.start()
                is ResultSuccess -> {
                    val data = result.data
                    if (data != null) callbacks.success(data, result.type) else callbacks.empty()
                    callbacks.end()
                }
                is ResultError -> {
                    callbacks.error(0, result.message, result.throwable)
                    callbacks.end()
                }
                is ResultRefresh -> callbacks.cancel()
            }
        }
    }
}
