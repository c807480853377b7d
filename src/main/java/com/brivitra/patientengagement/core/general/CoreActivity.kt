package com.brivitra.patientengagement.core.general

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.SessionThemes
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper

/**
 * Base class for all core activities.
 * Also extends AppCompatActivity.
 *
 *
 * Subclassing this is important becuase it manages the locale using the ApplicationComponent.
 *
 */
open class CoreActivity : AppCompatActivity() {

    /**
     * The original context attached to this activity, before the locale aware context replaced it.
     */
    var originalBaseContext: Context? = null

    /**
     * Modify the base context here so that we can set the locale and/or direction of the app.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Kept as passed in, so the context from before the locale-aware swap stays reachable.
        originalBaseContext = newBase
        val applicationComponent = ComponentRegistry.componentAPIProvider.get(
            ComponentAPIKey.Application,
            ApplicationComponent::class.java
        )
        // If newBase is null, no Application component is registered, or it returns null, the
        // unchanged newBase is attached.
        val newContext = newBase?.let { applicationComponent?.getCurrentLocaleAwareContext(newBase) } ?: newBase
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // System bars are set up before super.onCreate. The theme is applied to them whether or
        // not edge-to-edge is enabled.
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled()) {
            enableEdgeToEdge()
        }
        EdgeToEdgeHelper.applyThemeToSystemBars(this, SessionThemes.getCurrentPETheme())
        super.onCreate(savedInstanceState)
    }

}
