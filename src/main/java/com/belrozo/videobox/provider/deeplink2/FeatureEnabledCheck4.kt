/*
 * Wraps FeatureUtils.i() as a no-argument boolean check evaluated per call.
 */
package com.belrozo.videobox.provider.deeplink2

import com.belrozo.videobox.utils.FeatureUtils

private val FeatureEnabledCheck4: () -> Boolean = {
    FeatureUtils.i()
}
