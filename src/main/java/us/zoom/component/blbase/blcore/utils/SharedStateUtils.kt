package us.zoom.component.blbase.blcore.utils

import android.content.Context

/**
 * The state that the business lines' processes share: string values by key, in one preferences
 * file of the app.
 */
object SharedStateUtils {
    private const val FILE = "zm_bl_shared_state"

    @Suppress("DEPRECATION")
    private fun prefs(context: Context) =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    /**
     * The writer of a key that another process sets (the main side sets "meeting_legal" before it
     * starts the meeting's service); that writer is not in the tree, so only tests call this.
     */
    fun putString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }
}
