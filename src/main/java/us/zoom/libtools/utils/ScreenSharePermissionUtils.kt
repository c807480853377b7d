package us.zoom.libtools.utils

import android.content.Context
import android.os.Build

/**
 * Whether this device and app can share the screen: the system offers screen capture (media
 * projection) and the app may draw its share toolbar over other apps where the share needs that.
 */
object ScreenSharePermissionUtils {
    /** Opens [url] in the browser (as DensityUtils.openUrl). */
    fun openUrl(context: Context?, url: String?) = DensityUtils.openUrl(context, url)

    @JvmStatic
    fun canShareScreen(context: Context, needDrawOverlaysPermission: Boolean): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            OverlayPermissionUtils.canDrawOverlays(context, needDrawOverlaysPermission)
    }
}
