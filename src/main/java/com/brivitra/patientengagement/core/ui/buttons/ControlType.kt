package com.brivitra.patientengagement.core.ui.buttons

/**
 * Enumeration for control type
 */
enum class ControlType {
    /**
     * Ordinals follow declaration order: BUTTON is 0, LINK is 1.
     */
    BUTTON,
    LINK
}
