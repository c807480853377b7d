/*
 * Pairs the English and Spanish text of one message in a serializable value.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class LocalizableString(
    val englishString : String,
    val spanishString : String
) : Serializable
