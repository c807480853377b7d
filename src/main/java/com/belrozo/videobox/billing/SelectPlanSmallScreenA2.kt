/*
 * A singleton no-argument function object whose invoke does nothing.
 */
package com.belrozo.videobox.billing

internal object SelectPlanSmallScreenA2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
