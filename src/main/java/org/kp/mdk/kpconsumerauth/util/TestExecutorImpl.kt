/*
 * Implements Executor the same way for both entry points. Each call launches the task in a new
 * CoroutineScope on its own fresh TestCoroutineDispatcher, and no dispatcher is shared between
 * calls.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestCoroutineDispatcher

class TestExecutorImpl : Executor {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun launchIO(function: suspend () -> Unit) {
        CoroutineScope(TestCoroutineDispatcher()).launch {
            function()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun launchMain(function: suspend () -> Unit) {
        CoroutineScope(TestCoroutineDispatcher()).launch {
            function()
        }
    }
}
