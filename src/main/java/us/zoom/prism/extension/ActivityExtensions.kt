package us.zoom.prism.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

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
}

fun Context.findActivity(): Activity? = ActivityExtensions.findActivity(this)
