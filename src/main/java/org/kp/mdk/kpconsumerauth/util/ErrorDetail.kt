/*
 * Immutable record of an error's system, message and code strings.
 */
package org.kp.mdk.kpconsumerauth.util

data class ErrorDetail(val system: String, val message: String, val code: String)
