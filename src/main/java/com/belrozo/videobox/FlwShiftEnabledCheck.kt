/*
 * Enables shifts only when the common app reports frontline and its shifts tab both on.
 */
package com.belrozo.videobox

import com.belrozo.videobox.ptapp.ZmPTApp

internal object FlwShiftEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return ZmPTApp.getInstance().commonApp.isFrontLineEnabled &&
                ZmPTApp.getInstance().commonApp.isFrontLineShiftsTabEnabled
    }
}
