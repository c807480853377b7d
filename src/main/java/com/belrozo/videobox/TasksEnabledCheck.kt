/*
 * Enables the Tasks entry exactly when the feature utilities report the tasks feature enabled.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * 判断是否显示 Tasks
 */
object TasksEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isZoomTasksEnabled()
    }
}
