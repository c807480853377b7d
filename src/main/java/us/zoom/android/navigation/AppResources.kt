package us.zoom.android.navigation

import android.content.Context
import us.zoom.libtools.utils.DensityUtils

/**
 * The application context of the navigation framework (set when the supervisor is made) and dp
 * conversion.
 */
object AppResources {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getContext(): Context = appContext

    fun context(): Context = appContext

    fun dpToPx(dp: Int): Int = dp.toPx()
}

/** This many dp in pixels, on the screen's density. */
fun Int.toPx(): Int = DensityUtils.dpToPx(this.toFloat())
