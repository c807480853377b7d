package com.brivitra.patientengagement.core.component

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the component APIs by key. A key registered again replaces the earlier API.
 */
class ComponentAPIProvider {
    private val apis = ConcurrentHashMap<ComponentAPIKey, Any>()

    fun register(key: ComponentAPIKey, api: Any) {
        apis[key] = api
    }

    /**
     * The API registered under [key], or null when none is, or when it is not a [type].
     */
    fun <T> get(key: ComponentAPIKey, type: Class<T>): T? {
        val api = apis[key] ?: return null
        return if (type.isInstance(api)) type.cast(api) else null
    }
}
