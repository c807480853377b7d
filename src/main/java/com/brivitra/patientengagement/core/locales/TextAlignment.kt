/*
 * Lists the two text directions: left-to-right and right-to-left.
 */
package com.brivitra.patientengagement.core.locales

enum class TextAlignment {
    LEFTTORIGHT,
    RIGHTTOLEFT
}
