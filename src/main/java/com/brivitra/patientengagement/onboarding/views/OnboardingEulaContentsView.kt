/*
 * Shows a full-screen page with either a bundled EULA asset or the privacy policy URL from the
 * application component, chosen by the boolean intent extra "USE_PRIVACY_URL". onCreate reads that
 * flag, builds both candidate URLs, then passes the chosen one to NavigationItem.EulaContent
 * inside an edge-to-edge padded Surface. The accept and close callbacks come from
 * ContentViewActions.
 */
package com.brivitra.patientengagement.onboarding.views

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper

/**
 * Where a request for EULA content will be rendered.
 */
class OnboardingEulaContentsView : CoreActivity() {
    /**
     * Stays false when the intent has no extras, so the EULA asset is shown by default.
     */
    private var usePrivacyUrl: Boolean = false

    /**
     * Can be null, in which case privacyPolicyUrl is null too.
     */
    private val applicationComponent =
        ComponentRegistry.componentAPIProvider.get(
            ComponentAPIKey.Application,
            ApplicationComponent::class.java
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EdgeToEdgeHelper.applyThemeToSystemBars(this)

        // getBoolean yields false when the key is absent.
        intent.extras?.let { extras ->
            usePrivacyUrl = extras.getBoolean("USE_PRIVACY_URL")
        }

        val privacyPolicyUrl = applicationComponent?.privacyPolicyURL
        // Points into the app's assets folder, using the name NavigationItem.assetName returns for
        // this context.
        val assetUrl = "file:///android_asset/${NavigationItem.assetName(this)}.html"

        setContent {
            Surface(
                modifier = with(EdgeToEdgeHelper) {
                    Modifier
                        .fillMaxSize()
                        .addEdgeToEdgePadding()
                },
                color = MaterialTheme.colors.background
            ) {
                NavigationItem.EulaContent(
                    isPrivacyPolicy = usePrivacyUrl,
                    url = if (usePrivacyUrl) privacyPolicyUrl else assetUrl,
                    accept = ContentViewActions::acceptEULAFromContentView,
                    acceptPrivacy = ContentViewActions::acceptPrivacyPolicyFromContentView,
                    close = ContentViewActions::returnFromEULAOrPrivacyPolicy
                )
            }
        }
    }
}
