package com.brivitra.patientengagement.core.ui.buttons

/**
 * Enumeration for Button Priority
 */
enum class ButtonPriority {
    /**
     * Ordinals follow declaration order, from PRIMARY at 0 to TERTIARY at 2.
     */
    PRIMARY,
    SECONDARY,
    TERTIARY
}
