package com.belrozo.videobox

import com.belrozo.videobox.ptapp.ZmPTApp

/**
 * 前线功能开关
 */
internal object FrontLineEnabledProvider : () -> Boolean {

    override fun invoke(): Boolean {
        // This is read on every call rather than cached when the object is created.
        return ZmPTApp.getInstance().commonApp.isFrontLineEnabled
    }
}
