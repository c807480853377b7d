/*
 * Hides the ZRA entry whenever the runtime flag "meta" is set, and otherwise follows the common
 * app's ZRA setting.
 */
package com.belrozo.videobox

import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.utils.RuntimeFlagUtils

/**
 * 判断是否显示 ZRA
 */
object ZraEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return if (RuntimeFlagUtils.hasFlag("meta")) {
            false;
        } else {
            ZmPTApp.getInstance().commonApp.isZRAEnabled;
        }
    }
}
