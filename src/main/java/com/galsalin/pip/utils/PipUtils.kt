package com.galsalin.pip.utils

import android.content.Context
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmPermissionUtil

/**
 * What the picture-in-picture window asks of the device: whether it may be shown (the app may draw
 * over other apps, the permission the meeting screen asks for it) and the screen's width, which
 * sizes it.
 */
class PipUtils(private val context: Context) {

    fun isPipEnabled(): Boolean = ZmPermissionUtil.canDrawOverlays(context)

    fun getScreenWidth(): Int = DensityUtils.getScreenWidth(context)
}
