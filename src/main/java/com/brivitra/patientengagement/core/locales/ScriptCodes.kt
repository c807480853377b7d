/*
 * Pairs each writing-script constant with its four-letter, title-case script code string.
 */
package com.brivitra.patientengagement.core.locales

@Suppress("MemberVisibilityCanBePrivate")
enum class ScriptCodes(val code: String) {

    LATIN("Latn"),
    SIMPLIFIEDCHINESE("Hans"),
    ARABIC("Arab");
}
