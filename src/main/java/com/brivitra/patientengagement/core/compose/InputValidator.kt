package com.brivitra.patientengagement.core.compose

/**
 * A rule that text typed into a field must meet before it is taken.
 */
interface InputValidator {
    fun validateText(text: String): Boolean
}
