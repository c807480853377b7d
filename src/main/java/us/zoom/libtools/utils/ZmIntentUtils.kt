package us.zoom.libtools.utils

import android.content.Context
import android.content.Intent

object ZmIntentUtils {
    /** Whether some activity on the device can take the intent. */
    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
}
