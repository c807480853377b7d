/*
 * A no-argument Unit function that does nothing, usable wherever an action is required but none
 * should run.
 */
package com.belrozo.videobox

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
