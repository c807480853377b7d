package us.zoom.zapp.helper

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.uicommon.fragment.FragmentResultHelper

/**
 * Closes an apps page.
 */
object ZappFragmentHelper {

    /** The app's name in the result an apps page sends to its opener. */
    const val RESULT_APP_NAME = "zapp_app_name"

    /** Closes [fragment]: the page is taken off its fragment manager. */
    @JvmStatic
    fun dismiss(fragment: Fragment) {
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /** Sends [appName] to the opener [resultTarget] (none: no result), then closes [fragment]. */
    @JvmStatic
    fun dismiss(fragment: Fragment, appName: String, resultTarget: String?) {
        if (resultTarget != null) {
            FragmentResultHelper.sendResult(fragment, Bundle().apply { putString(RESULT_APP_NAME, appName) })
        }
        dismiss(fragment)
    }
}
