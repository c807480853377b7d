package us.zoom.libtools.storage

import android.content.Context
import android.content.SharedPreferences
import us.zoom.core.helper.AppContextHelper

/** The app's shared preference files by name, as [PreferenceUtil] reads its own. */
object ZmSharePreferenceHelper {

    /** The app's private file [name], or null while no app context is set. */
    @JvmStatic
    fun getSharedPreferences(name: String): SharedPreferences? =
        AppContextHelper.getAppContext()?.getSharedPreferences(name, Context.MODE_PRIVATE)
}
