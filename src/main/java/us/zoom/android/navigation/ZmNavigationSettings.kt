package us.zoom.android.navigation

import android.content.SharedPreferences

/**
 * Gives the navigation framework the preferences file of a name, where its settings are kept.
 */
fun interface ZmNavigationSettings {
    fun getPreferences(name: String): SharedPreferences
}
