/*
 * Runs a block on the thread picked by an IZmBusinessLineThreadMode ordinal, either waiting for
 * its result or returning at once. Main maps to Dispatchers.Main, while Worker and any unknown
 * value map to Dispatchers.Default. Unspecified runs the block inline.
 */
package us.zoom.component.blbase.blcore.utils

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.core.helper.Logger2

fun <T> runInThreadModeBlocked(
    threadMode: Int,
    block: () -> T
): T? {
    // Unspecified, or Main when already on the main thread, runs block inline on the caller's thread, with no timeout.
    return if (threadMode == IZmBusinessLineThreadMode.Unspecified.ordinal ||
        (threadMode == IZmBusinessLineThreadMode.Main.ordinal && Looper.myLooper() == Looper.getMainLooper())
    ) {
        block()
    } else {
        val dispatcher = when (threadMode) {
            IZmBusinessLineThreadMode.Main.ordinal -> Dispatchers.Main
            IZmBusinessLineThreadMode.Worker.ordinal -> Dispatchers.Default
            else -> Dispatchers.Default
        }
        // The block starts in its own scope, so runBlocking only waits on it and does not run it.
        val deferred = CoroutineScope(dispatcher).async {
            block()
        }
        // 指定线程执行
        return runBlocking {
            try {
                // 设置超时时间
                withTimeout(300) { deferred.await() }
            } catch (t: TimeoutCancellationException) {
                // A null result here looks the same to callers as a block that returned null.
                Logger2.e("runInThreadModeBlocked", "Waiting timeout, maxExecTime=300ms")
                // Since block does not suspend, cancel only stops it if it has not started yet.
                deferred.cancel()
                return@runBlocking null
            }
        }
    }
}

/**
 * Returns before the block finishes unless the mode is Unspecified, and never reports its result.
 */
fun <T> runInThreadModeNonBlocked(
    threadMode: Int,
    block: () -> T
) {
    if (threadMode == IZmBusinessLineThreadMode.Unspecified.ordinal) {
        block()
    } else {
        val dispatcher = when (threadMode) {
            IZmBusinessLineThreadMode.Main.ordinal -> Dispatchers.Main
            IZmBusinessLineThreadMode.Worker.ordinal -> Dispatchers.Default
            else -> Dispatchers.Default
        }
        CoroutineScope(dispatcher).launch {
            block()
        }
    }
}
