package com.brivitra.patientengagement.core.ui.buttons

/**
* Represents the orientation of a button; whether horizontal or vertical.
*/
enum class ButtonOrientation
{
    // Ordinals follow declaration order: VERTICAL is 0, HORIZONTAL is 1.
    VERTICAL,
    HORIZONTAL
}
