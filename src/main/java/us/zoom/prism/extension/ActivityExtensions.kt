package us.zoom.prism.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/** The activity a view's context stands for, through any context wrappers; null for none. */
object ActivityExtensions {

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    /** The decor view of the window of the activity [context] stands for; null for none. */
    @JvmStatic
    fun getDecorView(context: Context?): ViewGroup? = findActivity(context)?.window?.decorView as? ViewGroup
}

fun Context.findActivity(): Activity? = ActivityExtensions.findActivity(this)
