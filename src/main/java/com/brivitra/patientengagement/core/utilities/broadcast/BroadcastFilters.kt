package com.brivitra.patientengagement.core.utilities.broadcast

import android.content.Intent
import android.content.IntentFilter

/**
 * Builds the intent filters of the local broadcasts and reads their actions back.
 */
object BroadcastFilters {
    @JvmStatic
    fun intentFilterOf(action: String): IntentFilter = IntentFilter(action)

    @JvmStatic
    fun intentFilterOf(actions: Collection<String>): IntentFilter {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        return filter
    }

    /**
     * The intent's action, or an empty string when it has none.
     */
    @JvmStatic
    fun unwrapAction(intent: Intent?): String = intent?.action ?: ""
}
