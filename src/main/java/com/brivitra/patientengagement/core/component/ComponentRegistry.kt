/*
 * Gives the whole process one shared provider; lookups forward to it and yield null when nothing
 * fits.
 */
package com.brivitra.patientengagement.core.component

/**
 * The process-wide registry of component APIs.
 */
object ComponentRegistry {
    @JvmStatic
    val componentAPIProvider: ComponentAPIProvider = ComponentAPIProvider()

    @JvmStatic
    fun <T> get(key: ComponentAPIKey, type: Class<T>): T? = componentAPIProvider.get(key, type)
}
