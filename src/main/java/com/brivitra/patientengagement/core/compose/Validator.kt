/*
 * Each entry holds one InputValidator or null; Passcode's AuthCodePreferences is created once and
 * shared.
 */
package com.brivitra.patientengagement.core.compose

enum class Validator(val validator: InputValidator?) {
    None(null),
    Passcode(AuthCodePreferences())
}
