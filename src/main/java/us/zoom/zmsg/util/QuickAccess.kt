/*
 * Kotlin extension helpers for Android lifecycle-aware work: running blocks only in certain
 * lifecycle states, collecting flows and LiveData in fragment scopes, lazily getting view models,
 * waiting for the looper to go idle, and small list, map, string and Result utilities. The
 * collection helpers form a chain: the view-scope and LiveData variants all reach
 * collectInLifecycleScope, which checks each item and then passes it to launchOnResumed, which
 * starts a separate coroutine per item.
 */
package us.zoom.zmsg.util

import android.annotation.SuppressLint
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zmsg.dataflow.BackgroundAwareEvent

suspend fun awaitIdle() {
    suspendUntilIdle()
}

// Resumes once the current thread's message queue becomes idle.
private suspend fun suspendUntilIdle() {
    // Uses the calling thread's own message queue, so this must run on a thread that has a Looper.
    suspendCancellableCoroutine { continuation ->
        Looper.myQueue().addIdleHandler {
            continuation.resume(Unit)
            // Returning false removes the idle handler after one call, so the continuation is
            // resumed once at the first idle point.
            false
        }
    }
}

/**
 * The state is checked only once, at call time. Below STARTED the block is dropped, not deferred.
 */
inline fun LifecycleOwner.runWhenStarted(crossinline block: () -> Unit) {
    if (isLifecycleAtLeast(Lifecycle.State.STARTED)) {
        block.invoke()
    }
}

/**
 * A null string from AppContextHelper becomes an empty string.
 */
fun ViewModel.getStringRes(@StringRes resId: Int): String {
    return AppContextHelper.getString(resId) ?: ""
}

fun ViewModel.getFormattedString(@StringRes resId: Int, vararg args: Any?): String {
    return AppContextHelper.getString(resId, *args) ?: ""
}

/**
 * A non-ZMFragment uses its activity's manager only when that activity is a ZMActivity. A null
 * activity or any other activity falls back to parentFragmentManager.
 */
fun Fragment.resolveFragmentManager(): FragmentManager? {
    return when (this) {
        is ZMFragment -> {
            return getFragmentManagerByType(1)
        }

        else -> {
            return activity.let {
                if (it is ZMActivity) {
                    it.supportFragmentManager
                } else {
                    parentFragmentManager
                }
            }
        }
    }
}

fun LifecycleOwner.isLifecycleAtLeast(state: Lifecycle.State): Boolean {
    return lifecycle.currentState.isAtLeast(state)
}

/**
 * Consumer-based form for Java callers. Collection is cancelled when the lifecycle drops below
 * STARTED and starts again when it returns, so a cold flow is collected from the beginning each
 * time.
 */
fun <T> LifecycleOwner.collectOnStartJava(flow: Flow<T>, consumer: Consumer<T>) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                consumer.accept(it)
            }
        }
    }
}

fun LifecycleOwner.runWhenResumed(block: () -> Unit) {
    runWhenResumedOrBackground(false, block)
}

fun LifecycleOwner.runWhenResumedOrBackground(doInBackground: Boolean, block: () -> Unit) {
    // Passing doInBackground = true skips the RESUMED check entirely.
    if (doInBackground || isLifecycleAtLeast(Lifecycle.State.RESUMED)) {
        block.invoke()
    }
}

/**
 * The state is checked when this is called, not when the coroutine actually runs.
 */
fun LifecycleOwner.launchOnResumed(doInBackground: Boolean, block: suspend () -> Unit) {
    if (doInBackground || isLifecycleAtLeast(Lifecycle.State.RESUMED)) {
        lifecycleScope.launch {
            block.invoke()
        }
    }
}

/**
 * Returns the element only when the list has exactly one element and that element matches. For
 * example, [5] with it > 3 gives 5, while null, [] or [5, 6] give null.
 */
fun <T> List<T>?.findSingleMatching(condition: (T) -> Boolean): T? {
    return if ((this?.size == 1)) {
        val item = this[0]
        if (condition(item)) {
            return item
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * With the default settings there is no replay or buffer. Emitting therefore suspends until every
 * subscriber has received the value, and a value emitted with no subscribers is lost.
 */
fun <T> Fragment.createEventFlow() = MutableSharedFlow<T>()

fun <T> Fragment.emitEvent(flow: MutableSharedFlow<T>, t: T) {
    launchInViewScope {
        flow.emit(t)
    }
}

fun Fragment.launchInViewScope(block: suspend CoroutineScope.() -> Unit): Job {
    val host = this.host
    // A null host means the fragment is not attached. The returned Job is active but never runs
    // the block.
    if (host == null) {
        return Job()
    }
    return viewLifecycleOwner.lifecycleScope.launch {
        block.invoke(this)
    }
}

fun <T> Fragment.collectOnStart(flow: Flow<T>, collector: FlowCollector<T>) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}

/**
 * Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
 */
@SuppressLint("SuspiciousCollect")
fun <T> Fragment.collectInViewScope(
    flow: Flow<T>,
    doInBackground: Boolean = false,
    collector: FlowCollector<T>
) {
    collectInLifecycleScope(viewLifecycleOwner.lifecycleScope, flow, doInBackground, collector)
}

fun <T> Fragment.collectLiveDataInViewScope(
    data: LiveData<T>,
    doInBackground: Boolean = false,
    collector: FlowCollector<T>
) {
    collectInViewScope(
        data.asFlow().buffer(Channel.UNLIMITED),
        doInBackground,
        collector
    )
}

fun <T> Fragment.collectInLifecycleScope(
    scope: LifecycleCoroutineScope,
    flow: Flow<T>,
    doInBackground: Boolean = false,
    collector: FlowCollector<T>
) {
    scope.launch {
        flow.collect {
            if (isDetached) {
                // This skips only the current item; collection continues with the next one.
                return@collect
            }
            // An item that implements BackgroundAwareEvent can allow itself to be delivered while
            // the fragment is not resumed. Every other item relies only on doInBackground.
            val mayInBackground = (it as? BackgroundAwareEvent)?.canRunInBackground() ?: false
            // Each item is emitted in its own coroutine in the fragment's lifecycleScope. An item
            // that arrives while the fragment is not resumed and is not allowed in the background
            // is dropped.
            launchOnResumed(doInBackground || mayInBackground) {
                collector.emit(it)
            }
        }
    }
}

fun <T> Fragment.collectLiveDataInLifecycleScope(
    scope: LifecycleCoroutineScope,
    data: LiveData<T>,
    doInBackground: Boolean = false,
    collector: FlowCollector<T>
) {
    // Unlike the view-scope LiveData variant, this one adds no buffer.
    collectInLifecycleScope(
        scope,
        data.asFlow(),
        doInBackground,
        collector
    )
}

/**
 * Activity-scoped view model lazy, built on [SafeViewModelLazy].
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModelsOrNull(
    noinline factoryProducer: (() -> Factory)? = null
) = createViewModelLazyOrNull(
    VM::class,
    { requireActivity().viewModelStore },
    factoryProducer ?: { requireActivity().defaultViewModelProviderFactory }
)

fun <VM : ViewModel> Fragment.createViewModelLazyOrNull(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> Factory)? = null
): Lazy<VM> {
    // If no factory is given, the fragment's own default factory is used.
    val factoryPromise = factoryProducer ?: {
        this.defaultViewModelProviderFactory
    }
    return SafeViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}

suspend fun Flow<Boolean>.bindVisibility(whenTrueView: View, whenFalseView: View) {
    // Exactly one of the two views is visible after each value: true shows whenTrueView, false
    // shows whenFalseView. This suspends until the flow completes.
    collect {
        whenTrueView.visibility = if (it) View.VISIBLE else View.GONE
        whenFalseView.visibility = if (!it) View.VISIBLE else View.GONE
    }
}

fun CoroutineScope.launchOnIdle(block: suspend () -> Unit) {
    launch {
        // Waits for idle on the queue of the thread the scope's dispatcher runs this coroutine on.
        awaitIdle()
        block.invoke()
    }
}

fun <T: Any> MutableList<T>.addIfNotNull(item: T?) {
    if (item == null) {
        return
    }
    add(item)
}

/**
 * Each part that is present is prefixed with ", ". For example, code 3 with no message and no
 * exception gives ", errorCode = 3", and all nulls give an empty string.
 */
fun buildErrorMessage(errorCode: Int?, errorMsg: String?, e: Throwable?): String {
    return StringBuilder()
        .apply {
            if (errorCode != null) {
                append(", errorCode = $errorCode")
            }
            if (errorMsg != null) {
                append(", errorMsg = $errorMsg")
            }
            if (e != null) {
                append(", exception = ${e.message}")
            }
        }
        .toString()
}

fun <T> Result.Companion.toFailureResult(msg: String): Result<T> {
    return Result.failure(Exception(msg))
}

/**
 * The list is always empty after a normal return, so anything the block adds is discarded. If the
 * block throws, the list is not cleared.
 */
fun <T> MutableList<T>.mutateListAndClear(block: MutableList<T>.() -> Unit) {
    this.apply(block)
    this.clear()
}

fun <K, V> MutableMap<K, V>.mutateMapAndClear(block: MutableMap<K, V>.() -> Unit) {
    // Clearing happens only if the block returns normally.
    this.apply(block)
    this.clear()
}
