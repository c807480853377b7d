package com.brivitra.patientengagement.onboarding.views

import androidx.compose.runtime.Composable

/**
 * Content lambda used inside the composition of [OrgTermsConditionsView].
 */
internal class ContentLambda(private val view: OrgTermsConditionsView) {

    /**
     * Renders the view's composable content.
     */
    @Composable
    fun renderContent() {
        // Delegates entirely to the view. This class keeps no state of its own.
        view.HideFullTermsConditionsContentView()
    }
}
