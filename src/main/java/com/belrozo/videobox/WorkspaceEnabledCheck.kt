/*
 * Enables the Workspace entry when the feature utilities report workspace enabled.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * 判断是否显示 Workspace
 */
object WorkspaceEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isWorkspaceEnabled()
    }
}
