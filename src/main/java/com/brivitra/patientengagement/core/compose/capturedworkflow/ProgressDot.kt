package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot of a step indicator: dark for the step being shown, light for the others.
 */
@Composable
fun ProgressDot(isCurrentStep: Boolean) {
    Box(
        Modifier
            .padding(horizontal = 4.dp)
            .size(8.dp)
            .background(if (isCurrentStep) Color(0xFF1565C0) else Color(0xFFB0BEC5), CircleShape)
    )
}
