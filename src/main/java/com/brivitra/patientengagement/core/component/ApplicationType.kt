package com.brivitra.patientengagement.core.component

/**
 * Adding a constant makes any exhaustive when expression over this type fail to compile until the
 * new case is handled.
 */
enum class ApplicationType {
    /**
     * The MyChart application.
     */
    MyChart,

    /**
     * The Bedside application.
     */
    Bedside
}
