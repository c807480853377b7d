/*
 * Starts each suspend block in a new coroutine on the IO or main dispatcher and returns without
 * waiting for it.
 */
package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Interface Implementation of Coroutine Context Methods
 */
class ExecutorImpl : Executor {
    override fun launchIO(function: suspend () -> Unit) {
        // Each call makes a fresh scope, and no Job is returned.
        CoroutineScope(Dispatchers.IO).launch {
            function()
        }
    }

    override fun launchMain(function: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            function()
        }
    }
}
