package com.brivitra.patientengagement.core.compose

/**
 * The rule for a sign-in passcode: exactly four digits.
 */
class AuthCodePreferences : InputValidator {
    override fun validateText(text: String): Boolean =
        text.length == PASSCODE_LENGTH && text.all { it in '0'..'9' }

    private companion object {
        const val PASSCODE_LENGTH = 4
    }
}
