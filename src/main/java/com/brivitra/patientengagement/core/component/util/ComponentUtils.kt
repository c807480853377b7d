package com.brivitra.patientengagement.core.component.util

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry

/**
 * Shortcuts to the registered component APIs.
 */
object ComponentUtils {
    @JvmStatic
    fun getApplicationApi(): ApplicationComponent? =
        ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
}
