package com.brivitra.patientengagement.core.ui.buttons

/**
 * Enumeration for the tone of a button: The indicator of the outcome of pressing that button.
 * For example, using POSITIVE would be for a button that continues the workflow,
 * while NEGATIVE would be for a button that cancels the workflow.
 */
enum class ButtonTone {
    /**
     * Ordinals follow declaration order, from POSITIVE at 0 to CUSTOM at 3.
     */
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    CUSTOM
}
