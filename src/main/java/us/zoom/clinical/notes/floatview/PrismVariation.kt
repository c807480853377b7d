package us.zoom.clinical.notes.floatview

import android.content.Context
import us.zoom.libtools.utils.ZmPermissionUtil

/** The float entrance's permission check. */
object PrismVariation {

    /** Whether the app may draw over other apps (the float window needs it); false without a context. */
    fun hasDrawOverlaysPermission(context: Context?): Boolean = ZmPermissionUtil.canDrawOverlays(context)
}
