/*
 * Enables the WhiteBoard entry when the feature utilities report whiteboard enabled.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * 判断是否显示 WhiteBoard
 */
object WhiteBoardEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isWhiteboardEnabled()
    }
}
