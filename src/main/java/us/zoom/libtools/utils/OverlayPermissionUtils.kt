package us.zoom.libtools.utils

import android.content.Context
import android.provider.Settings

/** Whether the app may draw over other apps, where the share needs it. */
object OverlayPermissionUtils {
    @JvmStatic
    fun canDrawOverlays(context: Context, needDrawOverlaysPermission: Boolean): Boolean {
        return !needDrawOverlaysPermission || Settings.canDrawOverlays(context)
    }
}
