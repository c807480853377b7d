/*
 * True only when front line and its shifts tab are both enabled; the tab flag is not read when
 * front line is off.
 */
package com.belrozo.videobox.provider.deeplink2

import com.belrozo.videobox.ptapp.ZmPTApp

private val FeatureEnabledCheck2: () -> Boolean = {
    ZmPTApp.getInstance().commonApp.run {
        isFrontLineEnabled && isFrontLineShiftsTabEnabled
    }
}
