package us.zoom.libtools.utils

import android.content.Context
import android.os.Build

/**
 * Whether this device and app can share the screen: the system offers screen capture (media
 * projection) and the app may draw its share toolbar over other apps where the share needs that.
 */
object ScreenSharePermissionUtils {
    /** Opens [url] in the browser; nothing without a context or a url. */
    fun openUrl(context: android.content.Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun canShareScreen(context: Context, needDrawOverlaysPermission: Boolean): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            OverlayPermissionUtils.canDrawOverlays(context, needDrawOverlaysPermission)
    }
}
