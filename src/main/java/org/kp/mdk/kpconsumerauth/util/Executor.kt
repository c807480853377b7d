/*
 * Declares how work is started on the IO or main coroutine dispatcher, with default accessors that
 * return the standard Dispatchers.IO and Dispatchers.Main.
 */
package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Interface to hold Coroutine Context Implementations
 */
interface Executor {
    fun launchIO(function: suspend () -> Unit)
    fun launchMain(function: suspend () -> Unit)

    fun getIoContext(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun getMainContext(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }
}
