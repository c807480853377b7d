package us.zoom.unifywebview

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

object WebViewUtils {

    /**
     * The context of a container: an activity itself, a fragment's (null when detached), a view's.
     */
    @JvmStatic
    fun getContext(lifecycleOwner: LifecycleOwner?): Context? {
        return when (lifecycleOwner) {
            is Activity -> lifecycleOwner
            is Fragment -> lifecycleOwner.context
            is View -> lifecycleOwner.context
            else -> null
        }
    }

    /**
     * The language the app shows, as a language tag (e.g. "en-US").
     */
    @JvmStatic
    fun getLanguage(context: Context?): String {
        val locale = context?.resources?.configuration?.locales?.takeIf { !it.isEmpty }?.get(0)
            ?: Locale.getDefault()
        return locale.toLanguageTag()
    }
}
