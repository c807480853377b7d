/*
 * Reports the Settings navigation entry as enabled, returning true unconditionally.
 */
package com.belrozo.videobox

/**
 * 判断是否显示 Settings
 */
object SettingsEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }
}
