/*
 * Wraps registry lookups for three often-used APIs. Each one passes its key together with the
 * interface it expects. A caller gets null both when nothing is registered and when the registered
 * object is of another type, so every result must be null-checked.
 */
package com.brivitra.patientengagement.core.component.util

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI

/**
 * Shortcuts to the registered component APIs.
 */
object ComponentUtils {
    /**
     * The Compose bar menu uses this to sign the user out.
     */
    @JvmStatic
    fun getApplicationApi(): ApplicationComponent? =
        ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)

    @JvmStatic
    fun getAuthenticationApi(): IAuthenticationComponentAPI? =
        ComponentRegistry.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)

    @JvmStatic
    fun getRefApi(): IMyChartRefComponentAPI? =
        ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
}
