/*
 * Enables today whenever the common app reports frontline on, read on each call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.ptapp.ZmPTApp

internal object FlwTodayEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return ZmPTApp.getInstance().commonApp.isFrontLineEnabled
    }
}
