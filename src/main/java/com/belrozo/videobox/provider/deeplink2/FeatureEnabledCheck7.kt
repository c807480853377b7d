/*
 * Returns the common app's ZRA flag, but false whenever the runtime flag "meta" is set.
 */
package com.belrozo.videobox.provider.deeplink2

import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.utils.RuntimeFlagUtils

private val FeatureEnabledCheck7: () -> Boolean = {
    if (RuntimeFlagUtils.hasFlag("meta")) {
        false
    } else {
        ZmPTApp.getInstance().commonApp.isZRAEnabled
    }
}
