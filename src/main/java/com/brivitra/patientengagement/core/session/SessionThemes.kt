package com.brivitra.patientengagement.core.session

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry

/**
 * The theme that applies now: the current organization's, else the application's default.
 */
object SessionThemes {
    @JvmStatic
    fun getCurrentPETheme(): IPETheme? = SessionManager.getThemeForCurrentOrganization()
        ?: ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.getDefaultTheme()

    /**
     * As [getCurrentPETheme], for screens that only open once the application has registered.
     */
    @JvmStatic
    fun getCurrentTheme(): IPETheme = getCurrentPETheme()
        ?: throw IllegalStateException("No theme: the Application component is not registered")
}
