package us.zoom.libtools.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2

/** Starting other apps' screens. */
object IntentUtils {

    /** Starts [intent] for a result to [fragment]; false when no app takes it. */
    @JvmStatic
    fun startActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int): Boolean =
        try {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
            true
        } catch (e: ActivityNotFoundException) {
            Logger2.e("IntentUtils", "no app for $intent")
            false
        }
}
