/*
 * Declares two text styling attributes, underline and bold, with no behavior attached.
 */
package com.brivitra.patientengagement.core.compose

enum class MyChartTextSegmentAttribute {
    UNDERLINE,
    BOLD
}
