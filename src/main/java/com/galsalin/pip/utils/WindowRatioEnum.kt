package com.galsalin.pip.utils

/**
 * Enum class for window ratio. It will be used to switch portrait or landscape mode.
 */
enum class WindowRatioEnum {
    /**
     * Exactly two values, so a `when` over this enum must handle both LANDSCAPE and PORTRAIT.
     */
    LANDSCAPE,
    PORTRAIT
}
