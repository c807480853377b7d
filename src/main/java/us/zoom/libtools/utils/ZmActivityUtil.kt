package us.zoom.libtools.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts activities without throwing: an intent that nothing can take, or that the app may not
 * send, is not started and the call answers false.
 */
object ZmActivityUtil {

    /** From a context that is not an activity, the activity starts in a new task. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return tryStart { context.startActivity(intent) }
    }

    @JvmStatic
    fun startActivity(fragment: Fragment, intent: Intent): Boolean = tryStart { fragment.startActivity(intent) }

    @JvmStatic
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int): Boolean =
        tryStart { activity.startActivityForResult(intent, requestCode) }

    private inline fun tryStart(start: () -> Unit): Boolean =
        try {
            start()
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
}
