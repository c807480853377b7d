/*
 * A check that returns true on every call, with no condition read.
 */
package com.belrozo.videobox.provider.deeplink2

private val FeatureEnabledCheck8: () -> Boolean = {
    true
}
