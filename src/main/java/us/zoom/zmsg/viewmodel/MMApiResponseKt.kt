/*
 * Adapts a LiveData stream of ApiResult values to MMApiRequest callbacks. An observer maps Loading
 * to onStart and Progress to onProgress. Success and Failed call onComplete and then the result
 * callback that matches.
 */
@file:JvmName("MMApiResponseKt")

package us.zoom.zmsg.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LiveData<ApiResult<T>>.observeState(
    owner: LifecycleOwner?,
    listener: MMApiRequest<T>.() -> Unit
): Observer<ApiResult<T>> {
    val obtain = MMApiRequest<T>()
    // The builder runs once, before the observer is registered, so all callbacks are in place
    // before the first state is delivered.
    listener(obtain)
    val observer = Observer<ApiResult<T>> {
        when (it) {
            is Loading -> obtain.onStart()

            is Progress -> obtain.onProgress(it.progress)

            // onComplete fires before the result callbacks
            is Success -> {
                obtain.onComplete()
                val data = it.data
                // A Success carrying null data goes to onEmpty, so onSuccess only receives
                // non-null data.
                if (data != null) {
                    obtain.onSuccess(data)
                } else {
                    obtain.onEmpty()
                }
            }

            is Failed -> {
                obtain.onComplete()
                obtain.onFailed(it.code, it.message, it.throwable)
            }
        }
    }
    // With a null owner, observeForever keeps this observer until the caller removes the one returned.
    if (owner == null) observeForever(observer) else observe(owner, observer)
    return observer
}
