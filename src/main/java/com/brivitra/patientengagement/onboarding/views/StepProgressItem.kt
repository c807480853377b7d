/*
 * Renders one progress dot for a step of a lazy list, passing true only for the
 * ORG_TERMS_CONDITIONS step.
 */
package com.brivitra.patientengagement.onboarding.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI.MidLoginOnboardingStep
import com.brivitra.patientengagement.core.compose.capturedworkflow.ProgressDot

class StepProgressItem(private val steps: List<MidLoginOnboardingStep>) {
    @Composable
    fun renderStep(item: LazyItemScope, index: Int) {
        // index must lie within steps, or this access throws.
        val step = steps[index]
        ProgressDot(step.ordinal == MidLoginOnboardingStep.ORG_TERMS_CONDITIONS.ordinal)
    }

}
